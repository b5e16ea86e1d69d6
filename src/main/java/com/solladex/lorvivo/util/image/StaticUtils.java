/*
 * Static helpers for the UI: toggling ImageView drawables by comparing constant states, loading
 * remote images through Universal Image Loader with settings from ImageLoaderOptionsUtil,
 * detecting WeChat and opening a mini program through its SDK, checking for an AppCompat theme,
 * comparing lists, and splitting HTML into image sources and text. The drawable helpers load
 * resources from the BaseApplication instance rather than from the view's own context. The HTML
 * helpers work as a chain: getTextFromHtml splits the input with cutStringByImgTag and passes each
 * tag piece to getImgSrc.
 */
package com.solladex.lorvivo.util.image;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.CommonCenterPopup;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.lxj.xpopup.XPopup;
import com.taltevan.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StaticUtils {
    /**
     * Any Context used with the Design Library needs an AppCompat theme
     * (or a descendant) applied; checked in checkAppCompatTheme.
     * uikit组件必须为AppCompat 设立，容错处理
     */
    private static final int[] APPCOMPAT_CHECK_ATTRS = {
            R.attr.colorPrimary
    };

    /**
     * 设置图片状态切换
     *
     * @param view
     * @param int1
     * @param int2
     */
    public static void setImageDrawabltwo(ImageView view, int int1, int int2) {

        // Toggle: the drawable on screen is compared with int1 through getConstantState, which
        // drawables loaded from the same resource share. On a match int2 is shown; any other
        // drawable, int2 included, switches back to int1. The view must already hold a drawable.
        if (view.getDrawable().getCurrent().getConstantState().equals(BaseApplication.getInstance().getResources().getDrawable(int1).getConstantState())) {

            //若图片和当前的一样，是一个状态
            view.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(int2));
        } else {

            view.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(int1));
        }

    }

    /**
     * 设置图片状态  设置图片1
     *
     * @param view
     * @param int1
     */
    public static void setImageDrawablone(ImageView view, int int1) {

        // Sets int1 only when something else is shown, so a view already showing it is left alone.
        if (!view.getDrawable().getCurrent().getConstantState().equals(BaseApplication.getInstance().getResources().getDrawable(int1).getConstantState())) {
            //若当前图片不是图片1，则设置为图片1
            view.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(int1));
        }

    }

    /**
     * 设置图片
     *
     * @param view
     * @param int1
     */
    public static void setImageDrawabl(ImageView view, int int1) {

        // A null view is ignored.
        if (view != null) {

            view.setImageDrawable(BaseApplication.getInstance().getResources().getDrawable(int1));
        }
    }

    public static void setImageBackground(ImageView view, int mipmap) {

        if (view != null) {
            view.setBackground(BaseApplication.getInstance().getResources().getDrawable(mipmap));
        }
    }

    public static void setImageViewimg(ImageView iv, String img) {
        if (iv != null) {
            // img is a relative path appended to the fixed host prefix and shown with options(),
            // which caches in memory and on disk.
            ImageLoader.getInstance().displayImage("https://tk.image-host.example/" + img, iv, ImageLoaderOptionsUtil.options());
        }
    }


    public static void setImageViewimgForUrlImgs(ImageView iv, String img) {

        if (iv != null) {
            // Same as setImageViewimg but against a different host prefix.
            ImageLoader.getInstance().displayImage("https://img.image-host.example/" + img, iv, ImageLoaderOptionsUtil.options());
        }
    }
    public static void setImageViewimgForAvatar(CircleImageView iv, String img) {

        if (iv != null) {
            // Values beginning with "http", which also covers https, are used as full URLs.
            // Anything else, empty included, is treated as a path on the prefix host, and a null
            // img is concatenated as the text "null".
            if (!TextUtils.isEmpty(img) && img.startsWith("http")) {
                ImageLoader.getInstance().displayImage(img, iv, ImageLoaderOptionsUtil.optionsAvatar());

            } else {
                ImageLoader.getInstance().displayImage("https://tk.image-host.example/" + img, iv, ImageLoaderOptionsUtil.optionsAvatar());

            }
        }

    }
    public static void setSocialImgForAvatar(CircleImageView iv, String img) {

        if (iv != null) {
            if (!TextUtils.isEmpty(img) && img.startsWith("http")) {
                // Same routing as setImageViewimgForAvatar, but with socialOptionsAvatar, which
                // caches the image.
                ImageLoader.getInstance().displayImage(img, iv, ImageLoaderOptionsUtil.socialOptionsAvatar());

            } else {
                ImageLoader.getInstance().displayImage("https://tk.image-host.example/" + img, iv, ImageLoaderOptionsUtil.socialOptionsAvatar());

            }
        }

    }



    /**
     * 微信登陆头像
     */
    public static void setImageViewimgForWxAvatar(CircleImageView iv, String img) {

        if (iv != null) {
            // The value is always used as a complete URL, with the uncached avatar options.
            ImageLoader.getInstance().displayImage(img, iv, ImageLoaderOptionsUtil.optionsAvatar());
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        // The SDK check runs first. If it reports no install, the installed package list is
        // scanned for the package name, compared ignoring case, and false is returned only when
        // neither check finds it.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

        boolean isInstalled = api.isWXAppInstalled();
        if (isInstalled) {
            return true;
        }

        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查是否使用了AppCompat主题，否则抛出异常
     *
     * @param context
     */
    public static void checkAppCompatTheme(Context context) {
        // The array holds one attribute, so index 0 is colorPrimary, which a theme not based on
        // AppCompat leaves unset. recycle runs before the throw, so the TypedArray is released in
        // both outcomes.
        TypedArray a = context.obtainStyledAttributes(APPCOMPAT_CHECK_ATTRS);
        final boolean failed = !a.hasValue(0);
        a.recycle();
        if (failed) {
            throw new IllegalArgumentException("You need to use a Theme.AppCompat theme (or descendant) with the design library.");
        }
    }

    /**
     * 调起微信小程序
     *
     * @param context
     * @param path
     */
    public static void startForAppleNoDialog(Context context, String path) {
        // Availability is checked through LorvivoGetUtil, not through isWeixinAvilible in this
        // class.
        if (LorvivoGetUtil.isWeixinAvilible(context)) {
            // WeChat is brought to the foreground first, and the mini program request is sent 50
            // ms later. new Handler() binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            PackageManager manager = context.getPackageManager();
            Intent intent = manager.getLaunchIntentForPackage("com.tencent.mm");
            context.startActivity(intent);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
                    req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                }
            }, 50);
        }
    }

    /**
     * 弹窗确认后调起微信小程序
     *
     * @param context
     * @param path
     */
    public static void startForApple(Context context, String path) {
        // Nothing is launched until the popup's right button is clicked; the click then runs the
        // same launch-then-delayed-request steps as startForAppleNoDialog.
        new XPopup.Builder(context).asCustom(new CommonCenterPopup(context)
                .setTitle("温馨提示")
                .setContent("即将跳转《示例课堂》小程序")
                .setCloseImgGone().setRightButtomClick(() -> {
                    if (LorvivoGetUtil.isWeixinAvilible(context)) {
                        PackageManager manager = context.getPackageManager();
                        Intent intent = manager.getLaunchIntentForPackage("com.tencent.mm");
                        context.startActivity(intent);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
                                req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                                api.sendReq(req);
                            }
                        }, 50);

                    }
                })).show();

    }


    /**
     * Compares two lists.
     *
     * @param list1 one list
     * @param list2 another list
     * @return true is two lists are same, otherwise false
     */
    public static boolean isListEqual(List list1, List list2) {
        if (list1 == list2) {
            //lists are reference same, so equal.
            return true;
        }

        if (list1 == null && list2 == null) {
            //special case, two null list, also meats success.
            return true;
        }

        if (list1 != null && list2 != null) {
            // Equality here is by membership, ignoring order and counts: [a, a, b] and [a, b, b]
            // have the same size and each contains every element of the other, so they compare
            // equal. Each contains call is a linear scan, so the two passes cost about n² equals
            // checks.
            if (list1.size() != list2.size()) {
                //size is different, lists are not same.
                return false;
            }

            //size is same, compare every;
            for (Object k1 : list1) {
                if (!list2.contains(k1)) {
                    return false;
                }
            }

            for (Object k2 : list2) {
                if (!list1.contains(k2)) {
                    return false;
                }
            }

            return true;
        } else {
            // Exactly one list is null at this point, which counts as unequal.
            return false;
        }
    }


    /**
     * 利用正则表达式对html中的img标签进行分组，得到img标签和其余文本片段
     *
     * @param strText
     * @return List<String>
     */
    public static List<String> cutStringByImgTag(String strText) {
        // Pieces come back in document order, with text and whole img tags alternating. For a<img
        // src="x.png">b the result is a, then the tag, then b. Only lowercase tags whose src uses
        // double quotes are split out; any other tag stays inside a text piece. Empty input gives
        // an empty list.
        List<String> list = new ArrayList<String>();
        // 指定正则
        String p_img = "<img.*?src=\"(.*?)\".*?>";
        // 验证正则
        Pattern compileImg = Pattern.compile(p_img);
        Matcher matchImg = compileImg.matcher(strText);
        // 记录上次匹配 末尾位置
        int lastIndex = 0;
        while (matchImg.find()) {
            // Skips the empty text that would sit between two adjacent tags or before a tag at the
            // very start.
            if (matchImg.start() > lastIndex) {
                list.add(strText.substring(lastIndex, matchImg.start()));
            }
            list.add(strText.substring(matchImg.start(), matchImg.end()));
            lastIndex = matchImg.end();
        }
        // Adds the text after the last tag, or the whole input when no tag matched.
        if (lastIndex != strText.length()) {
            String str = strText.substring(lastIndex, strText.length());
            list.add(str);
        }
        return list;
    }

    /**
     * 在网页代码中，可以看到图片部分的格式是: < img src="xxxxxx" ... />,这样需要取出其中的src的值，
     * 来获取图片链接；有多个img标签时返回最后一个的src。
     *
     * @param htmlText
     * @return String
     */
    public static String getImgSrc(String htmlText) {
        // 获取img标签正则
        String IMGURL_REG = "<(img|IMG)(.*?)(/>|></img>|>)";
        // 获取src路径的正则
        String IMGSRC_REG = "(src|SRC)=(\"|')(.*?)(\"|')";

        Matcher matcherImg = null;
        Matcher matcherSrc = null;
        String img = null;
        String imgSrc = null;
        // 创建 Pattern 对象并编译正则表达式
        Pattern pattern = Pattern.compile(IMGURL_REG);
        // 现在创建 matcher 对象
        matcherImg = pattern.matcher(htmlText);
        // Group 2 of each tag, its attribute text, is searched for a src value in either quote
        // style and either case. Later tags overwrite earlier results, so for two tags with src a
        // and then b the result is b. With no tag, or no src, the result is null.
        boolean result = matcherImg.find();
        if (result) {
            while (result) {
                img = matcherImg.group(2);
                // 匹配<img>中的src数据
                Pattern patternSrc = Pattern.compile(IMGSRC_REG);
                matcherSrc = patternSrc.matcher(img);
                if (matcherSrc.find()) {
                    imgSrc = matcherSrc.group(3);
                }
                result = matcherImg.find();
            }
        }
        return imgSrc;
    }


    /**
     * 中文关键字高亮
     *
     * @param allstr
     * @param searchstr
     * @return
     */
    public static SpannableStringBuilder highlight(String allstr, String searchstr) {
        SpannableStringBuilder semHigh = new SpannableStringBuilder(allstr);
        // 关键字按原文匹配，不作为正则解析
        Pattern name = Pattern.compile(Pattern.quote(searchstr));
        Matcher phone = name.matcher(allstr);// 这个方法可以尽量的去找与searchstr相符的字串，并存到phone中
        // Each non-overlapping occurrence gets its own span over the exact match range. Matching
        // is case-sensitive, and the text itself is not changed.
        while (phone.find()) {
            semHigh.setSpan(new ForegroundColorSpan(Color.parseColor("#EE5C42")), phone.start(),
                    phone.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return semHigh;
    }

    /**
     * isGetImage only chooses which of the two lists is returned; both lists are filled on every
     * call.
     */
    public static ArrayList<String> getTextFromHtml(String htmlStr, boolean isGetImage) {
        //过滤出含有img标签的元素。
        ArrayList<String> contentImage = new ArrayList<String>();
        ArrayList<String> contentText = new ArrayList<String>();
        List<String> array = StaticUtils.cutStringByImgTag(htmlStr);
        // 利用下标进行数组的遍历(按顺序遍历)
        for (int i = 0; i < array.size(); i++) {
            String str = array.get(i);
            // A piece counts as an image when it contains both markers. Its src comes from
            // getImgSrc, which can return null, and in that case a null is added to the image
            // list.
            if (str.contains("<img") && str.contains("src=")) {
                contentImage.add(StaticUtils.getImgSrc(str));
            } else {
                contentText.add(str);
            }
        }

        if (isGetImage) {
            return contentImage;
        } else {
            return contentText;
        }

    }


}
