/*
 * Shows a centered share popup with buttons for WeChat Moments and WeChat friends. A tap checks
 * that WeChat is installed, sets share_media to the chosen target and calls sharActioin. That
 * shares a video link when title, URL and content were all given, and otherwise a download link
 * built from string resources; both use the launcher icon as the image. The share listener
 * dismisses the popup when sharing starts. On success, xkbRtu reports task completion for a
 * logged-in user, reading and clearing the pending task kept in static BaseApplication fields.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.util.TaskSucDialogUtil;
import com.solladex.lorvivo.util.anim.TouchDark;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.taltevan.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 视频分享的Dialog
 */

public class VideoSharePop extends CenterPopupView implements View.OnClickListener {

    /**
     * Together with Title and Content, all three must be non-null for the video branch; the
     * one-argument constructor leaves them null, so it always shares the download link.
     */
    private String TargetUrl;
    private String Title;
    private String Content;
    /**
     * Overwritten in onClick before each call to sharActioin, so the share target is always the
     * one just tapped.
     */
    private SHARE_MEDIA share_media = SHARE_MEDIA.ALIPAY;

    public VideoSharePop(Context context) {
        super(context);
    }


    public VideoSharePop(Context context, String title, String targetUrl, String content) {
        super(context);
        this.TargetUrl = targetUrl;
        this.Title = title;
        this.Content = content;
    }


    private TextView share_close;
    private TextView wx_py;
    private TextView wx_hy;

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        share_close = findViewById(R.id.share_close);
        wx_py = findViewById(R.id.wx_py);//微信朋友圈
        wx_hy = findViewById(R.id.wx_hy);//微信好友
        wx_py.setOnClickListener(this);
        wx_hy.setOnClickListener(this);
        share_close.setOnTouchListener(new TouchDark(R.color.zt_select_text));
        share_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * One listener is shared by both share paths and both buttons.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Dismissed as soon as sharing starts; the listener still receives the result, error
            // or cancel afterwards.
            dismiss();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Task reporting runs only on a reported success, not on error or cancel.
            xkbRtu();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The throwable's localized message is appended directly to the toast text.
            Toast.makeText(getContext(), " 分享失败啦" + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(getContext(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    private void sharActioin() {

        if (TargetUrl != null && Title != null && Content != null) {
            // getContext() is cast to Activity here and in onClick, so the popup must be built
            // with an Activity context or the cast throws ClassCastException.
            LorvivoGetUtil.ShareActionforvideo(share_media, (Activity) getContext(), new UMImage(getContext(), R.drawable.ic_launcher
            ), TargetUrl, Title, Content, umShareListener);
        } else {
            LorvivoGetUtil.ShareActionforlink(share_media, (Activity) getContext(), new UMImage(getContext(), R.drawable.ic_launcher
            ), BaseApplication.getInstance().getString(R.string.share_download_url), BaseApplication.getInstance().getString(R.string.share_download_content1),
                    BaseApplication.getInstance().getString(R.string.share_content2), umShareListener);
        }

    }

    public void xkbRtu() {
        // No task is reported when no account is cached.
        if (ACacheUtil.getInstance().getAccount() != null) {
            // Both "share" and "invite" report the stored task id and required value and then
            // clear XBTask, so that pending task is reported once; any other value reports the
            // fixed id 11 and leaves XBTask unchanged.
            if ("share".equals(BaseApplication.XBTask)) {//分享任務
                TaskSucDialogUtil.missionAccomplished(BaseApplication.XBTaskId, BaseApplication.XBrequried);
                BaseApplication.XBTask = "";
            } else if ("invite".equals(BaseApplication.XBTask)) {//邀請好友任務
                TaskSucDialogUtil.missionAccomplished(BaseApplication.XBTaskId, BaseApplication.XBrequried);
                BaseApplication.XBTask = "";
            } else {
                TaskSucDialogUtil.missionAccomplished(11);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wx_py://朋友圈
                // Both buttons check for the WEIXIN app, because Moments shares go through the
                // same app; if it is missing, the toast_insert_wechat string is shown and nothing
                // is shared.
                if (UMShareAPI.get(getContext()).isInstall(((Activity) getContext()), SHARE_MEDIA.WEIXIN)) {
                    share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    sharActioin();
                } else {
                    ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.toast_insert_wechat));
                }
                break;
            case R.id.wx_hy://微信好友
                if (UMShareAPI.get(getContext()).isInstall(((Activity) getContext()), SHARE_MEDIA.WEIXIN)) {
                    share_media = SHARE_MEDIA.WEIXIN;
                    sharActioin();
                } else {
                    ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.toast_insert_wechat));
                }
                break;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.video_share_pop;
    }
}
