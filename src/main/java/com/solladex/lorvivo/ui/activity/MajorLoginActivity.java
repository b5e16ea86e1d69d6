/*
 * Shows a dialog-styled screen that first tries one-tap phone login through ShanYanLoginUtil. When
 * that returns a non-empty number, the util completes login or registration with it; otherwise
 * LoginAct is opened for manual login.
 */
package com.solladex.lorvivo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.push.DialogActivity;
import com.solladex.lorvivo.ui.activity.personal.login.LoginAct;
import com.solladex.lorvivo.util.common.ShanYanLoginUtil;

public class MajorLoginActivity extends DialogActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_major_login);
        ShanYanLoginUtil.getInstance().shanYanLogin(this, new ShanYanLoginUtil.ShanYanCallBack() {
            @Override
            public void callback(boolean success, String phone) {
                if (success && !TextUtils.isEmpty(phone)) {
                    ShanYanLoginUtil.getInstance().loginAndRegisterWithPhonenum(MajorLoginActivity.this, phone);
                } else {
                    startActivityForResult(new Intent(MajorLoginActivity.this, LoginAct.class), 10);
                }
                // Runs on both branches, so this screen closes after login takes either the
                // one-tap path or the LoginAct path.
                finish();
            }
        });

    }

}
