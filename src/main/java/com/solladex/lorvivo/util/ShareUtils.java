/*
 * Builds WeChat share requests for mini-program cards, web pages and images, and sends them
 * through the WeChat open SDK. WXMiniProgramShare runs on a new background thread because it may
 * fetch its cover with a blocking Glide call. The other two share methods run on the calling
 * thread and use the IWXAPI instance held by BaseApplication. The bitmap helpers below turn images
 * into byte payloads, shrink an oversized cover, or draw a view into a bitmap.
 */
package com.solladex.lorvivo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import com.bumptech.glide.Glide;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareUtils {

    public static String SHARE_WEB_URL_TO_BUY = "https://a.app.qq.com/o/simple.jsp?pkgname=com.yzb.lorvivo";
    public static final String TITLE = "自考网-服务于天下有发展需求的人";
    public static final String content = "pages/home/index/page";//小程序分享首页
    public static final String PROGRAM_INDEX_PATH = "pages/home/index/page";//小程序首页
    public static final String COMPANY_PROGRAM_INDEX_PATH = "pages/find/index/page";//已登录状态
    public static final String COMPANY_PROGRAM_LOGIN_INDEX_PATH = "pages/login/index/page";//未登录状态
    /**
     * Paths ending in '?' are meant for WXMiniProgramShare, which appends 'id=' and the numeric id
     * to them.
     */
    public static final String JOB_DETAIL_PATH = "pages/position/detail/page?";//企业招聘详情
    public static final String COMPANY_DETAIL_PATH = "pages/company/indexs/page?";//企业详情
    public static final String FIND_VIDEO_PATH = "pages/findVideo/videoDetail/page?";//微课视频详情
    public static final String RESUME_PREVIEW_PATH = "pages/my/preview/page";//我的简历
    public static final String HOME_GROUP_PAGE = "pages/home/group/page";//学员圈首页
    public static final String WX_COMPANY_PROGRAM_ID = "gh_company_program_placeholder";
    public static final String WX_PROGRAM_ID = "gh_program_placeholder";


    /**
     * 分享微信小程序
     *
     * @param context 上下文
     * @param path    跳转的路径
     * @param id      拼接到页面路径上的id参数
     */
    public static void WXMiniProgramShare(Context context, String path, int id, String content, String imgurl, View view) {
        // The body blocks on an image download, so it runs on a new thread, and the method returns
        // before the request is sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", false);
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.sample-site.example/";// 兼容低版本的网页链接
                miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                miniProgramObj.userName = "gh_program_placeholder";     // 小程序原始id
                // Example: JOB_DETAIL_PATH with id 42 gives 'pages/position/detail/page?id=42'.
                // The next check keeps paths starting with the resume-preview or home-index path
                // as given, so they are sent without an id.
                miniProgramObj.path = path + "id=" + id;            //小程序页面路径;
                if (path.startsWith(RESUME_PREVIEW_PATH) || path.startsWith(PROGRAM_INDEX_PATH)) {
                    miniProgramObj.path = path;
                }
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = content;                    // 小程序消息title
                msg.description = content;               // 小程序消息desc

                // A non-empty image URL takes priority, and its downloaded bitmap becomes the
                // cover. If the download fails, the app_bg drawable scaled to 200x200 is used.
                // With no URL, the passed view is drawn into a bitmap instead.
                if (!StringUtils.isEmpty(imgurl)) {
                    Bitmap bmp = converBitmap(context, imgurl);
                    if (bmp == null) {
                        bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_bg), 200, 200, true);
                    }
                    msg.setThumbImage(bmp);   // 小程序消息封面图片，小于128k
                    // The bitmap is recycled right after setThumbImage, so it must not be used
                    // again below.
                    bmp.recycle();
                } else {
                    Bitmap bmp = convertViewToBitmap(view);
                    if (bmp == null) {
                        ToastUtils.showShort("转换图片view失败");
                        return;
                    }
                    msg.setThumbImage(bmp);   // 小程序消息封面图片，小于128k
                    // Only the view-based cover is size-checked here; above 127,000 bytes it is
                    // re-encoded by createBitmapThumbnail.
                    if (msg.thumbData.length > 127 * 1000) {
                        msg.thumbData = createBitmapThumbnail(bmp, 127);
                    }
                    bmp.recycle();

                }


                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "YzbMiniProgram";
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
                api.sendReq(req);
            }
        }).start();


    }


    /**
     * 分享微信网页
     *
     * @param flag 分享标识  WXSceneSession  WXSceneTimeline
     */
    public static void wechatShare(Context context, int flag, String url, String title, String des) {
        // The app ID is registered on the shared API instance on every call, before sending.
        final IWXAPI wxapi = BaseApplication.mWxApi;//获取实例
        wxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        WXWebpageObject webpage = null;
        // A null or empty url yields a message with no media object, carrying only the title,
        // description and logo thumbnail.
        if (!StringUtils.isEmpty(url)) {
            webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
        }
        WXMediaMessage msg = null;
        if (null != webpage) {
            msg = new WXMediaMessage(webpage);
        } else {
            msg = new WXMediaMessage();
        }
        msg.title = title;
        msg.description = des;

        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.drawable.one_key_login_logo));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // flag 0 sends to a chat session; any other value posts to the timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxapi.sendReq(req);
    }


    /**
     * 分享图片
     */
    public static void wechatPicShare(Context context, Bitmap bitmap, int flag) {
        final IWXAPI wxapi = BaseApplication.mWxApi;//获取实例
        wxapi.registerApp("WX_APP_ID_PLACEHOLDER");
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The fixed 120x71 thumbnail is scaled before the caller's bitmap is recycled, so the
        // caller must not use that bitmap after this call.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 71, true);
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction becomes 'img' followed by the current millisecond count.
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxapi.sendReq(req);
    }


    /**
     * Encodes the bitmap as PNG, where the quality value has no effect, and recycles it afterwards
     * when needRecycle is true. A failure while closing the stream is only printed.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static String buildTransaction(final String type) {
        // A null type gives just the millisecond timestamp; otherwise the type is put in front of
        // it.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static boolean isHUAWEI() {
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * view转image
     */
    public static Bitmap convertViewToBitmap(View view) {
        Bitmap bitmap = null;
        // Captures only the top half of the view: full width, half the height. The view must
        // already be laid out, since createBitmap rejects a zero width or height.
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight()/2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    private static Bitmap converBitmap(Context context, String imgurl) {

        Bitmap result = null;
        try {
            // Blocks until Glide delivers the image sized for 200x200, then returns a copy of it.
            // Any failure, such as a load error or an interruption, is printed and yields null.
            Bitmap bitmap = Glide.with(context)
                    .asBitmap()
                    .load(imgurl)
                    .submit(200, 200)
                    .get();
            result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * image 压缩
     */
    public static byte[] createBitmapThumbnail(Bitmap bitMap, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        // PNG是无损的,读取参数会被忽略,但质量参数对JPEG有效
        int options = 100;
        // The PNG pass is kept if it already fits in maxSize bytes. Otherwise it retries as JPEG
        // at quality 100, 90 and so on down to 20. When options reaches 10 the loop stops, so the
        // last encoding is returned even if it still exceeds maxSize.
        while (baos.toByteArray().length > maxSize && options != 10) {
            baos.reset();
            bitMap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;// 每次都减少10
        }
        return baos.toByteArray();
    }


}
