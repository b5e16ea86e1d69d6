/*
 * Shows a full-screen share panel and turns a tapped platform button into a share call with a
 * listener that reports task completion. A constructor that calls init builds the inner
 * popupWindow and wires the buttons, and one of the show methods stores the share fields and
 * displays it. A click checks that the platform client is installed, logs an analytics count
 * event, records the target in share_media and calls shareAction. shareAction reads the stored
 * fields to pick a link or video share and its image and text. The listener dismisses the panel
 * when sharing starts and calls XkbRtu on success.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.util.TaskSucDialogUtil;
import com.solladex.lorvivo.util.anim.TouchDark;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class SharePop extends PopupWindow implements View.OnClickListener {

    /**
     * Prefix for the analytics event value; stays empty when the one-argument constructor is used.
     */
    private String mTag = "";
    Activity context;
    /**
     * All show and dismiss calls in this class go through this inner window, built in init, rather
     * than through the SharePop instance itself.
     */
    PopupWindow popupWindow;
    TextView share_close;
    TextView wx_py;
    TextView wx_hy;
    TextView qq;
    TextView qq_zone;
    TextView wbsina;
    /**
     * Starts as ALIPAY; every platform case in onClick overwrites it before calling shareAction,
     * which is the only reader.
     */
    SHARE_MEDIA share_media = SHARE_MEDIA.ALIPAY;
    /**
     * Read only by shareAction, in the typefrom branch, when the link fields are incomplete.
     */
    Bitmap shareBitmap;
    /**
     * Passed to every share call below, so each platform gets the same dismiss, task-report and
     * toast behaviour.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            popupWindow.dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            XkbRtu();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The throwable's localized message is appended to the failure text.
            Toast.makeText(context, " 分享失败啦" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };



    /**
     * Set by the show methods and never cleared, so a value from an earlier show call stays and
     * can steer shareAction on a later one.
     */
    String TargetUrl;
    String Mediaurl;
    String Title;
    String Content;

    public SharePop() {
        super();
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    public void setShareBitmap(Bitmap shareBitmap) {
        this.shareBitmap = shareBitmap;
    }

    /**
     * Only constructors that call init give a usable panel; the no-argument constructor leaves
     * context and popupWindow null.
     */
    public SharePop(Activity mContext) {
        super(mContext);
        init(mContext);
    }

    /**
     * 需要返回页面统计用
     */
    public SharePop(Activity mContext, String tag) {
        super(mContext);
        this.mTag = tag;
        init(mContext);
    }

    @SuppressWarnings({"static-access", "deprecation"})
    private void init(Activity context) {
        this.context = context;
        // Used only to read the display size for the window below.
        WindowManager manager = (WindowManager) context
                .getSystemService(context.WINDOW_SERVICE);
        View padpopwindow = View.inflate(context, R.layout.share_pop, null);
        share_close = padpopwindow.findViewById(R.id.share_close);
        wx_py = padpopwindow.findViewById(R.id.wx_py);
        wx_hy = padpopwindow.findViewById(R.id.wx_hy);
        qq = padpopwindow.findViewById(R.id.qq);
        wbsina = padpopwindow.findViewById(R.id.wbsina);
        qq_zone = padpopwindow.findViewById(R.id.qq_zone);

        wx_py.setOnClickListener(this);
        wx_hy.setOnClickListener(this);
        qq.setOnClickListener(this);
        qq_zone.setOnClickListener(this);
        wbsina.setOnClickListener(this);

        // Gives the close button its pressed-state tint; its click listener is set separately.
        share_close.setOnTouchListener(new TouchDark(R.color.zt_select_text));
        share_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The window covers the full display width and height, so the panel overlays the whole
        // screen.
        popupWindow = new PopupWindow(padpopwindow,
                manager.getDefaultDisplay().getWidth(), manager
                .getDefaultDisplay().getHeight());
        popupWindow.setAnimationStyle(R.style.PopXkb);
        // A background drawable lets the outside-touch setting in the show methods dismiss the
        // window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View v) {
        // Each case follows the same steps: it checks that the client is installed, logs a
        // "share_entrance" event valued mTag plus a platform label, sets share_media and shares;
        // otherwise it shows an install toast.
        switch (v.getId()) {
            case R.id.qq:
                if (UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.QQ)) {
                    JAnalyticsInterface.onEvent(context, new CountEvent("share_entrance").addKeyValue("share_entrance", mTag + "_QQ_分享"));
                    share_media = SHARE_MEDIA.QQ;
                    shareAction();
                } else {
                    ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.toast_insert_qq));
                }
                break;
            case R.id.qq_zone:
                // QZONE also checks for the QQ client and shows the same QQ install toast.
                if (UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.QQ)) {
                    JAnalyticsInterface.onEvent(context, new CountEvent("share_entrance").addKeyValue("share_entrance", mTag + "_空间_分享"));
                    share_media = SHARE_MEDIA.QZONE;
                    shareAction();
                } else {
                    ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.toast_insert_qq));
                }
                break;
            case R.id.wx_hy:
                if (UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN)) {
                    JAnalyticsInterface.onEvent(context, new CountEvent("share_entrance").addKeyValue("share_entrance", mTag + "_微信好友_分享"));
                    share_media = SHARE_MEDIA.WEIXIN;
                    shareAction();
                } else {
                    ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.toast_insert_wechat));
                }
                break;
            // wx_py maps to WEIXIN_CIRCLE, while wx_hy above maps to WEIXIN.
            case R.id.wx_py:
                if (UMShareAPI.get(context).isInstall(context, SHARE_MEDIA.WEIXIN)) {
                    JAnalyticsInterface.onEvent(context, new CountEvent("share_entrance").addKeyValue("share_entrance", mTag + "_微信朋友圈_分享"));
                    share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    shareAction();
                } else {
                    ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.toast_insert_wechat));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Set only by the six-argument show method.
     */
    private String share_context;

    /**
     * Picks the first matching branch. Branches in the typefrom block test with TextUtils.isEmpty,
     * which treats null and "" alike; later branches test only for null, so an empty string passes
     * them.
     */
    private void shareAction() {
        // typefrom is null until the six-argument show runs, and equals(null) is false, so control
        // then falls through to the null checks.
        if (context.getString(R.string.hd_share_type).equals(typefrom)) {
            if (!TextUtils.isEmpty(TargetUrl) && !TextUtils.isEmpty(Title) && !TextUtils.isEmpty(share_context)) {
                if (!TextUtils.isEmpty(Mediaurl)) {
                    LorvivoGetUtil.ShareActionforlink(share_media, context, new UMImage(BaseApplication.getInstance(), Mediaurl), TargetUrl, Title, share_context, umShareListener);
                } else {
                    LorvivoGetUtil.ShareActionforlink(share_media, context, new UMImage(BaseApplication.getInstance(), R.drawable.ic_launcher), TargetUrl, Title, share_context, umShareListener);
                }
                return;
            } else if (getShareBitmap() != null) {
                LorvivoGetUtil.ShareActionforlink(share_media, context,
                        new UMImage(BaseApplication.getInstance(), getShareBitmap()), TargetUrl, Title, share_context,
                        umShareListener);
                return;

            }
        }

        // Example: showAsLiveDown(parent, url, title) with Content and Mediaurl still null skips
        // the first two branches and takes the third, sharing the launcher icon with
        // share_content2 as text.
        if (TargetUrl != null && Title != null && Content != null) {
            LorvivoGetUtil.ShareActionforvideo(share_media, context, new UMImage(context, R.drawable.ic_launcher),
                    TargetUrl, Title, Content, umShareListener);
            return;
        } else if (TargetUrl != null && Mediaurl != null && Title != null) {
            LorvivoGetUtil.ShareActionforvideo(share_media, context,
                    new UMImage(context, Mediaurl), TargetUrl, Title, Title + BaseApplication.getInstance().getString(R.string.share_download_content2), umShareListener);
        } else if (TargetUrl != null && Title != null) {
            LorvivoGetUtil.ShareActionforvideo(share_media, context, new UMImage(context, R.drawable.ic_launcher),
                    TargetUrl, Title, BaseApplication.getInstance().getString(R.string.share_content2), umShareListener);
        } else if (TargetUrl != null) {
            LorvivoGetUtil.ShareActionforvideo(share_media, context,
                    new UMImage(context, R.drawable.ic_launcher), TargetUrl,
                            BaseApplication.getInstance().getString(R.string.share_download_title1), BaseApplication.getInstance().
                            getString(R.string.share_content2), umShareListener);
        } else {
            LorvivoGetUtil.ShareActionforlink(share_media, context, new UMImage(context, R.drawable.ic_launcher),
                    BaseApplication.getInstance().getString(R.string.share_download_url), BaseApplication.getInstance().getString(R.string.share_download_content1),
                    BaseApplication.getInstance().getString(R.string.share_content2), umShareListener);
        }
    }


    /**
     * Runs only when an account is cached. For an XBTask of "share" or "invite" it reports
     * XBTaskId and XBrequried, then clears XBTask so a later share does not report that task
     * again; any other value reports with the fixed argument 11 and leaves XBTask unchanged.
     */
    public void XkbRtu() {
        if (ACacheUtil.getInstance().getAccount() != null) {
            if ("share".equals(BaseApplication.XBTask)) {
                TaskSucDialogUtil.missionAccomplished
                        (BaseApplication.XBTaskId,
                                BaseApplication.XBrequried);
                BaseApplication.XBTask = "";
            } else if ("invite".equals(BaseApplication.XBTask)) {
                TaskSucDialogUtil.missionAccomplished
                        (BaseApplication.XBTaskId,
                                BaseApplication.XBrequried);
                BaseApplication.XBTask = "";
            } else {
                TaskSucDialogUtil.missionAccomplished(11);
            }
        }
    }


    /**
     * The flags are set after showAtLocation, and update() applies them to the window that is
     * already showing. Content and typefrom keep any earlier values.
     */
    public void showAsDropDown(View parent, String Title, String TargetUrl, String Mediaurl) {
        this.TargetUrl = TargetUrl;
        this.Mediaurl = Mediaurl;
        this.Title = Title;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.update();
    }


    /**
     * Also sets Content, which lets shareAction take its first video branch when TargetUrl and
     * Title are non-null.
     */
    public void showAsDropDown(View parent, String Title, String TargetUrl, String Content, String Mediaurl) {
        this.TargetUrl = TargetUrl;
        this.Mediaurl = Mediaurl;
        this.Title = Title;
        this.Content = Content;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.update();
    }

    private String typefrom;

    /**
     * The only show method that sets share_context and typefrom, which enable the link branches at
     * the top of shareAction.
     */
    public void showAsDropDown(View parent, String Title, String TargetUrl, String Mediaurl, String share_context, String typefrom) {
        this.TargetUrl = TargetUrl;
        this.Mediaurl = Mediaurl;
        this.Title = Title;
        this.share_context = share_context;
        this.typefrom = typefrom;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.update();
    }

    /**
     * Sets only TargetUrl and Title; Mediaurl and Content keep their earlier values.
     */
    public void showAsLiveDown(View parent, String TargetUrl, String Title) {
        this.TargetUrl = TargetUrl;
        this.Title = Title;
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.update();
    }

}
