/*
 * Shows a notice screen after sign-out. On setup it clears the cached account and posts a
 * login-state event, then shows only the confirm button, which opens the home screen; pressing
 * back also leads home.
 */
package com.solladex.lorvivo.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.util.data.ACacheUtil;

import org.greenrobot.eventbus.EventBus;

public class LoginOutDialogAct extends BaseActivity {

    @BindView(R.id.push_msg)
    TextView push_msg;
    @BindView(R.id.to_sure)
    TextView to_sure;
    @BindView(R.id.to_close)
    ImageView to_close;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sign-out happens as soon as the screen is set up, before the user confirms anything.
        ACacheUtil.getInstance().setAccount(null);
        EventBus.getDefault().post(new MessageEvent("ISlOGIN", null));
        push_msg.setText(this.getString(R.string.push_loginout));
        // The close button is hidden, so to_sure is the only way forward besides back.
        to_close.setVisibility(View.GONE);
        to_sure.setText(this.getString(R.string.confirm));
    }

    @OnClick({R.id.to_sure, R.id.to_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_sure:
                goMain();
                break;
            case R.id.to_close:
                finish();
                break;
        }
    }

    @Override
    protected int getResViewId() {
        return R.layout.push_dialog_fragment_layout;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes this screen first, and goMain then starts the home
        // activity.
        super.onBackPressed();
        goMain();
    }

    private void goMain() {
        startActivity(new Intent(mContext, HomeMainActivity.class));
    }
}
