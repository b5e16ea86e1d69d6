/*
 * Bottom XPopup sheet from pop_invite_friend with three buttons. Two of them share through one
 * ShareUtil, which onCreate builds from the share title, URL and content string resources with
 * share type 1. The third only closes the sheet. Each share button calls its ShareUtil method and
 * then dismisses.
 */
package com.solladex.lorvivo.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.util.ShareUtil;
import com.lxj.xpopup.core.BottomPopupView;

public class InviteFriendPop extends BottomPopupView {
    private Context mContext;

    public InviteFriendPop(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_invite_friend;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initListener();
    }

    private void initListener() {
        // The cast means the context passed in must be an Activity; any other context fails here
        // with a ClassCastException.
        ShareUtil mShareUtil = new ShareUtil((Activity) mContext, mContext.getResources().getString(R.string.index_share_title), mContext.getString(R.string.index_share_url), mContext.getString(R.string.index_share_content));
        mShareUtil.setShareType(1);

        // 分享给好友
        findViewById(R.id.tv_share_wx).setOnClickListener(view -> {
            // Shares to a friend through ShareUtil, then closes the sheet.
            mShareUtil.shareFriend();
            dismiss();

        });

        // 分享到朋友圈
        findViewById(R.id.tv_share_pyq).setOnClickListener(view -> {
            // Shares to the circle of friends through ShareUtil, then closes the sheet.
            mShareUtil.shareCircleOfFriends();
            dismiss();
        });

        // 取消
        findViewById(R.id.tv_dismiss).setOnClickListener(view -> dismiss());
    }
}
