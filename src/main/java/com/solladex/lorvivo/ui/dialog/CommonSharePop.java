/*
 * A centered share sheet with two targets: a friend chat and the friends circle. Title, URL and
 * content start from built-in defaults, and the four-argument constructor replaces each one that
 * is not empty. Either share button first checks that the app is installed through UMShareAPI,
 * then calls ShareUtils, marks a task as done and dismisses. finishShareTask reads and clears task
 * state held in static fields on BaseApplication.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.util.ShareUtils;
import com.solladex.lorvivo.util.TaskSucDialogUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lxj.xpopup.core.CenterPopupView;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CommonSharePop extends CenterPopupView {

    private Context mContext;

    private TextView mTvShareClose;
    private TextView mTvShareWxCircle;
    private TextView mTvShareWxFriend;

    /**
     * Defaults used by the one-argument constructor, and for any constructor argument that is
     * empty.
     */
    private String mShareTitle = "成人高考";
    private String mShareUrl = "http://m.sample.example/appdown.html?mediaType=1&amp;subCourse=&amp;area=";
    private String mShareContent = "【示例网】成人高考成考，免费直播课程，学习资料领取，海量练习题库，请点击下载";

    public CommonSharePop(Context context) {
        super(context);
        mContext = context;
    }

    public CommonSharePop(Context context, String shareTitle, String shareUrl, String shareContent) {
        super(context);
        mContext = context;
        if (!StringUtils.isEmpty(shareTitle)) {
            mShareTitle = shareTitle;
        }
        if (!StringUtils.isEmpty(shareUrl)) {
            mShareUrl = shareUrl;
        }
        if (!StringUtils.isEmpty(shareContent)) {
            mShareContent = shareContent;
        }
    }

    /**
     * Views are looked up in initPopupContent rather than onCreate, so the listeners are bound
     * when the popup content is set up.
     */
    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        mTvShareClose = findViewById(R.id.share_close);
        mTvShareWxCircle = findViewById(R.id.wx_py);
        mTvShareWxFriend = findViewById(R.id.wx_hy);

        mTvShareClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mTvShareWxFriend.setOnClickListener(view -> shareWxFriend());
        mTvShareWxCircle.setOnClickListener(view -> shareWxCircle());
        Log.e("分享链接", mShareUrl);
    }

    /**
     * 分享微信好友
     */
    private void shareWxFriend() {
        // The context is cast to Activity, so the popup must be built with an Activity context or
        // this line throws ClassCastException.
        boolean isInstall = UMShareAPI.get(getContext()).isInstall((Activity) getContext(), SHARE_MEDIA.WEIXIN);
        if (isInstall) {
            // Share type 0 is passed for a friend chat; shareWxCircle passes 1 for the circle.
            startShare(0);
        } else {
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.toast_insert_wechat));
        }
    }

    /**
     * 分享微信朋友圈
     */
    private void shareWxCircle() {
        boolean isInstall = UMShareAPI.get(getContext()).isInstall((Activity) getContext(), SHARE_MEDIA.WEIXIN);
        if (isInstall) {
            startShare(1);
        } else {
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.toast_insert_wechat));
        }
    }

    /**
     * The task is reported as done right after the share call returns, without waiting for any
     * share result.
     */
    private void startShare(int shareType) {
        ShareUtils.wechatShare(mContext, shareType, mShareUrl, mShareTitle, mShareContent);
        finishShareTask();
        dismiss();
    }

    /**
     * Does nothing when no account is cached. A pending "share" or "invite" task is completed with
     * its stored id and requirement, then XBTask is cleared so the next share takes the default
     * branch. Otherwise task 11 is completed.
     */
    public void finishShareTask() {
        if (ACacheUtil.getInstance().getAccount() == null) {
            return;
        }
        if ("share".equals(BaseApplication.XBTask)) {// 分享
            TaskSucDialogUtil.missionAccomplished(BaseApplication.XBTaskId, BaseApplication.XBrequried);
            BaseApplication.XBTask = "";
        } else if ("invite".equals(BaseApplication.XBTask)) {// 邀请
            TaskSucDialogUtil.missionAccomplished(BaseApplication.XBTaskId, BaseApplication.XBrequried);
            BaseApplication.XBTask = "";
        } else {
            TaskSucDialogUtil.missionAccomplished(11);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.common_share_pop;
    }
}
