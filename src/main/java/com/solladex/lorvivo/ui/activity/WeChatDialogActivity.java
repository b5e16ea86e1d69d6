/*
 * Presents a share dialog backed by a ShareUtil built from the index share title, link and content
 * strings. Tapping a share option starts sharing to friends or to the moments feed and then
 * closes. The two dismiss views just close.
 */
package com.solladex.lorvivo.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.push.DialogActivity;
import com.solladex.lorvivo.util.ShareUtil;

public class WeChatDialogActivity extends DialogActivity implements View.OnClickListener {

    private ShareUtil shareUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_wechat_dialog);
        // The cast assumes mContext, provided by DialogActivity, holds an Activity; the three
        // strings are read once here and fixed for the life of this dialog.
        shareUtil = new ShareUtil(
                (Activity) mContext,
                mContext
                        .getResources()
                        .getString(R.string.index_share_title),
                mContext.getString(R.string.index_share_url),
                mContext.getString(R.string.index_share_content));
        shareUtil.setShareType(1);
        findViewById(R.id.layout_dismiss).setOnClickListener(this);
        findViewById(R.id.layout_share).setOnClickListener(this);
        findViewById(R.id.tv_share_wx).setOnClickListener(this);
        findViewById(R.id.tv_share_pyq).setOnClickListener(this);
        findViewById(R.id.tv_dismiss).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each share case calls finish() right after starting the share, so the dialog never stays
        // open after a choice.
        switch (v.getId()) {
            case R.id.layout_dismiss:
                finish();
                break;
            case R.id.tv_dismiss:
                finish();
                break;
            case R.id.tv_share_pyq:
                shareUtil.shareCircleOfFriends();
                finish();
                break;
            case R.id.tv_share_wx:
                shareUtil.shareFriend();
                finish();
                break;

        }
    }
}
