/*
 * Resets an account password by phone number, using a login layout set up for this purpose. On
 * start it fetches a server token and public key into the application's pService, then waits for
 * clicks. The code button checks for an 11-character phone and requests a verification code, after
 * which a 60-second countdown locks the button. The submit button, or the keyboard's done action
 * on the code field, validates phone, password and code and posts the new password. On success the
 * phone and password are cached, the saved code is cleared and the screen closes; onDestroy
 * cancels any running countdown.
 */
package com.solladex.lorvivo.ui.activity.personal.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.personal.NewServerToken;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.anim.TouchDark;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.xkw.XkwRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetAct extends BaseActivity {

    @BindView(R.id.login_ipnumber)
    EditText forget_input;
    @BindView(R.id.login_pwd)
    EditText forget_pwd;
    @BindView(R.id.regist_code)
    EditText forget_code;
    @BindView(R.id.rg_getiponenum)
    TextView forget_getiponenum;
    @BindView(R.id.login)
    TextView login_view;
    @BindView(R.id.login_back)
    TextView login_back;
    @BindView(R.id.login_title)
    TextView login_title;
    @BindView(R.id.regist_codeview)
    View regist_codeview;
    @BindView(R.id.forget_regist)
    RelativeLayout forget_regist;
    @BindView(R.id.login_pwd_checkbox)
    CheckBox login_pwd_checkbox;
    @BindView(R.id.btn_old_user)
    TextView btn_old_user;
    @BindView(R.id.user_agreement_new)
    TextView user_agreement_new;

    /**
     * The countdown is created only after a code is sent successfully and is null until then,
     * which is why onDestroy checks it.
     */
    private CountDownTimer timer;
    private SpotsDialog spdialog;
    private String token;//密钥
    private String publicKey;

    @Override
    protected int getResViewId() {
        return R.layout.personal_login_activity_1;
    }

    /**
     * Runs the base setup call, then wires listeners, then adjusts the layout and starts the token
     * request.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        initView();
        initData();
    }

    private void initView() {
        login_view.setOnTouchListener(new TouchDark(R.color.lorvivo_bgcolor));
        // Pressing done on the code field hides the keyboard and submits as if the main button
        // were tapped; returning true consumes that action, and other actions fall through to
        // default handling.
        forget_code.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    ((InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(v.getWindowToken(), 0);
                    forGetpwd();
                    return true;
                }
                return false;
            }
        });
        LorvivoGetUtil.setUserAgreement(this, user_agreement_new, false);
    }

    /**
     * The login layout is reused here: the code row is shown, the forget_regist block is hidden,
     * and the button and title are relabelled for the reset.
     */
    private void initData() {
        regist_codeview.setVisibility(View.VISIBLE);
        forget_regist.setVisibility(View.GONE);
        btn_old_user.setVisibility(View.VISIBLE);
        login_view.setText(getString(R.string.forget_btn_1));
        login_title.setText(getString(R.string.forget_btn_1));
        // Sets the code field's keyboard action to done so the listener from initView receives
        // IME_ACTION_DONE.
        forget_code.setImeOptions(EditorInfo.IME_ACTION_DONE);
        spdialog = new SpotsDialog(this, BaseApplication.getInstance().getString(R.string.rgs_loading));
        login_pwd_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)
                    forget_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                else
                    forget_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Keeps the cursor at the end of the password text after the display mode changes.
                forget_pwd.setSelection(forget_pwd.getText().toString().length());
            }
        });
        // Fetches the encrypt token and public key and stores them in pService under publicKey and
        // encryptToken; a failure is ignored and leaves both fields null.
        HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                .queryServerToken(new HashMap<>())
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<NewServerToken>() {
                    @Override
                    protected void onFail(String msg, int status, boolean isNetError) {

                    }

                    @Override
                    protected void onSuccess(NewServerToken response) {
                        token = response.getEncryptToken();
                        publicKey = response.getPublicKey();
                        BaseApplication.getInstance().pService.put("publicKey", publicKey);
                        BaseApplication.getInstance().pService.put("encryptToken", token);
                    }
                });
    }

    /**
     * The four bound buttons route here; btn_old_user opens LoginAct for a result with request
     * code 1.
     */
    @OnClick({R.id.btn_old_user, R.id.rg_getiponenum, R.id.login, R.id.login_back})
    void Clicked(View view) {
        switch (view.getId()) {
            case R.id.btn_old_user:
                Intent intent = new Intent(this, LoginAct.class);
                startActivityForResult(intent, 0x01);
                break;
            case R.id.rg_getiponenum:
                // Only a trimmed number of exactly 11 characters requests a code; anything else
                // shows the number error toast.
                String et = forget_input.getText().toString().trim();
                if (et != null && et.length() == 11) {
                    sendVCode(et);
                } else
                    ToastUtils.showShort(getString(R.string.eg_number_error));
                break;
            case R.id.login:
                forGetpwd();
                break;
            case R.id.login_back:
                finish();
                break;
        }
    }

    /**
     * 獲取驗證碼
     */
    private void sendVCode(String phone) {
        // The timestamp is in whole seconds, so a clock value of 1234567 ms gives "1234"; the sign
        // is derived from the phone and that string.
        String timestampstr = "" + System.currentTimeMillis() / 1000;
        String sign = LorvivoGetUtil.dealMessageLoginSign(phone, timestampstr);
        // This local token hides the field of the same name, so the server token from initData is
        // not used in this request.
        String token = LorvivoGetUtil.getTimeStampToMd5();

        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("timestamp", timestampstr);
        map.put("sign", sign);
        map.put("xkwPhone", "xkwphone");
        map.put("token", token);

        HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                .queryVerifyMessage(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {

                    @Override
                    protected void onFail(String msg, int status, boolean isNetError) {
                        // Status 1003 puts a fixed six-character code into the field, which passes
                        // forGetpwd's length check, and hides the code row; the server message is
                        // shown if present, otherwise a local string.
                        if (status == 1003) {
                            forget_code.setText("666666");
                            regist_codeview.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(msg))
                                ToastUtils.showShort(msg);
                            else
                                ToastUtils.showShort(getString(R.string.forget_automatic_test));
                        } else if (status == 1004) {
                            // Status 1004 makes the code button clickable again; any status other
                            // than 1003, 1004 or 0 shows nothing.
                            forget_getiponenum.setClickable(true);
                            if (!TextUtils.isEmpty(msg))
                                ToastUtils.showShort(msg);
                            else
                                ToastUtils.showShort(getString(R.string.forget_sent_often));
                        } else if (status == 0) {
                            if (!TextUtils.isEmpty(msg))
                                ToastUtils.showShort(msg);
                            else
                                ToastUtils.showShort(getString(R.string.forget_sent_failed));
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        ToastUtils.showShort(getString(R.string.forget_sent_success));
                        // Runs for 60 seconds with one tick per second; each tick keeps the button
                        // disabled, shrinks it to 13sp and shows the remaining whole seconds, so
                        // 45500 ms left reads as 45 followed by S.
                        timer = new CountDownTimer(1000 * 60, 1000) {
                            public void onTick(long millisUntilFinished) {
                                forget_getiponenum.setClickable(false);
                                forget_getiponenum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                                forget_getiponenum.setTextColor(getResources().getColor(R.color.edu_fbu_text, null));
                                forget_getiponenum.setBackground(getResources().getDrawable(R.drawable.rf_get_ver_code_bg, null));

                                forget_getiponenum.setText(getString(R.string.forget_sent_again_time) + millisUntilFinished / 1000 + "S");
                            }

                            // At the end the button is enabled again and its size, color,
                            // background and label are restored.
                            public void onFinish() {
                                forget_getiponenum.setClickable(true);
                                forget_getiponenum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                                forget_getiponenum.setTextColor(getResources().getColor(R.color.personal_report_analysis, null));
                                forget_getiponenum.setBackground(null);

                                forget_getiponenum.setText(BaseApplication.getInstance().getString(R.string.rgs_code));
                            }
                        };
                        timer.start();
                    }
                });
    }

    /**
     * 保存新的密码
     */
    private void forGetpwd() {
        String iphone = forget_input.getText().toString().trim();
        String rpwd = forget_pwd.getText().toString().trim();
        String code = forget_code.getText().toString().trim();

        // The code is cached before any check, so even input rejected below is stored.
        ACacheUtil.getInstance().setUserSmsData(code);
        // Checks run in the order phone, password, code and stop at the first failure; if checkPwd
        // returns false the submit ends with no toast from this method.
        if (StringUtils.isEmpty(iphone) || iphone.length() != 11) {
            ToastUtils.showShort(getString(R.string.eg_number_error));
            return;
        }
        if (!LorvivoGetUtil.checkPwd(this, rpwd))
            return;
        // The code must be exactly 6 characters after trimming.
        if (code.length() != 6) {
            ToastUtils.showShort("验证码错误！");
            return;
        }
        // The dialog is shown only once all checks pass, and both callbacks dismiss it.
        spdialog.show();
        String timestampstr = "" + System.currentTimeMillis() / 1000;
        Map<String, Object> map = new HashMap<>();
        map.put("phone", iphone);
        map.put("newPassword", rpwd);
        map.put("checksms", code);
        // The sign uses the same phone-plus-seconds scheme as sendVCode.
        map.put("sign", LorvivoGetUtil.dealMessageLoginSign(iphone, timestampstr));
        map.put("token", LorvivoGetUtil.getTimeStampToMd5());
        map.put("xkwPhone", "xkwphone");
        HttpManager.getXkwApi(BaseApiConstant.TYPE_SECERT)
                .postEduFegetGetData(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(XkwRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String msg, int status, boolean isNetError) {
                        spdialog.dismiss();
                        // Status 0 and 1003 show the same failure text; every other status is
                        // reported as a wrong code.
                        if (status == 0)
                            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.forget_failure));
                        else if (status == 1003)//修改失败
                            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.forget_failure));
                        else
                            ToastUtils.showShort("验证码错误！");
                    }

                    @Override
                    protected void onSuccess(String response) {
                        spdialog.dismiss();
                        // The phone and new password are saved under USER_ACCOUNT and
                        // USER_PASSWORDT, and the cached code under smsdata is removed before the
                        // screen closes.
                        ACacheUtil.getInstance().setValueForApplication("USER_ACCOUNT", iphone);
                        ACacheUtil.getInstance().setValueForApplication("USER_PASSWORDT", rpwd);
                        ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.forget_sucess));
                        //清空保存的验证码
                        ACacheUtil.getInstance().clear("smsdata");
                        finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (timer != null)
            timer.cancel();
    }
}
