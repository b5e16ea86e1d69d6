/*
 * Screen that binds a phone account to an `OpenId`/`unionid` pair passed in through the starting
 * intent. A new user enters a phone number, password and SMS code, while an old user skips the
 * code. The `btn_old_user` click toggles the `oldUser` flag and hides or shows the code views. A
 * fresh public key and encrypted token are stored in `pService` on start and again after a failed
 * SMS send. A successful binding caches the user's id, token, account and password, posts login
 * events, may open `HomeMainActivity`, then finishes.
 */
package com.solladex.lorvivo.ui.activity.personal.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseActivity;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.personal.NewServerToken;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.home.HomeMainActivity;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.TaskSucDialogUtil;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lorvivo.greendao.entity.User;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.ruffian.library.RTextView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WCLgoinAct extends BaseActivity {
    @BindView(R.id.login_wc_code)
    TextView login_wc_code;
    @BindView(R.id.btn_old_user)
    TextView btn_old_user;
    @BindView(R.id.rg_getiponenum)
    RTextView rg_getiponenum;
    @BindView(R.id.login_wc_pwd_edit)
    EditText login_wc_pwd_edit;
    @BindView(R.id.login_wc_phone_edit)
    EditText login_wc_phone_edit;
    @BindView(R.id.login_wc_code_edit)
    EditText login_wc_code_edit;
    @BindView(R.id.regist_codeview)
    LinearLayout regist_codeview;
    @BindView(R.id.login_pwd_checkbox)
    CheckBox login_pwd_checkbox;
    /**
     * Progress dialog; both binding callbacks cancel it.
     */
    private SpotsDialog spdialog;
    /**
     * Extras read once in `initData`; `dealPhoneBinding` refuses to send anything when `OpenId` is
     * empty.
     */
    private String OpenId;
    private String unionid;
    /**
     * When false, an SMS code is required and the code views are visible; the `btn_old_user` click
     * flips this flag together with that visibility.
     */
    private boolean oldUser = false;//老用户初始化false为新用户

    @Override
    protected int getResViewId() {
        return R.layout.personal_login_wc_activity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initLightStatus();
        Intent intent = getIntent();
        OpenId = intent.getStringExtra("OpenId");
        unionid = intent.getStringExtra("unionid");
        // The checkbox toggles between showing the password as plain text and masking it.
        login_pwd_checkbox.setOnCheckedChangeListener(changeListener);
        spdialog = new SpotsDialog(this, BaseApplication.getInstance().getString(R.string.main_data_commit));
        // Fetches the key and token as the screen opens, before any request is sent.
        dealQueryToken();
    }
    CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                login_wc_pwd_edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                login_wc_pwd_edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the cursor back to the end of the text after the transformation change.
            login_wc_pwd_edit.setSelection(login_wc_pwd_edit.getText().toString().length());
        }
    };

    /**
     * 绑定手机号（新用户需验证码）
     **/
    private void BindPhoneOldUser() {
        // Inputs are trimmed; for an old user the code stays "", and it is sent that way.
        String pwd = login_wc_pwd_edit.getText().toString().trim();
        String phone = login_wc_phone_edit.getText().toString().trim();
        String code = "";
        if (!oldUser)
            code = login_wc_code_edit.getText().toString().trim();
        // The phone must be exactly 11 characters after trimming; anything else, including empty
        // input, only shows an error toast.
        if (phone.length() != 11) {
            ToastUtils.showShort(getString(R.string.eg_number_error));
        } else {
            if (!oldUser) {
                // A new user with an empty code gets a toast and no request; an old user goes
                // straight to binding.
                if (TextUtils.isEmpty(code))
                    ToastUtils.showShort("验证码不能为空");
                else
                    dealPhoneBinding(pwd, phone, code);
            } else {
                dealPhoneBinding(pwd, phone, code);
            }

        }

    }

    /**
     * 获取新的publicKey、加密Token
     **/
    private void dealQueryToken() {
        // Same request as in `LoginAct`: it stores "publicKey" and "encryptToken" in `pService` on
        // success and ignores failures.
        CommonSubscriber<NewServerToken> subscriber = HttpManager.getCkApi()
                .queryNormalToken()
                .compose(CkRxSchedulerHepler.<NewServerToken>handleResult())
                .subscribeWith(new CommonSubscriber<NewServerToken>() {
                    @Override
                    protected void onSuccess(NewServerToken data) {
                        BaseApplication.getInstance().pService.put("publicKey", data.getPublicKey());
                        BaseApplication.getInstance().pService.put("encryptToken", data.getEncryptToken());
                    }

                    @Override
                    protected void onFail(String errMsg, int status, boolean isNetError) {

                    }
                });

    }

    /**
     * 发送验证短信
     */
    private void dealSendMessage() {
        String phoneStr = login_wc_phone_edit.getText().toString().trim();
        // Uses the same 11-character rule as binding; shorter or longer input only shows the error
        // toast.
        if (phoneStr.length() == 11) {
            // The timestamp is in seconds and is sent as a string; the same string is passed to
            // `dealMessageLoginSign`, so the signature and the "timestamp" field match.
            long timestamp = System.currentTimeMillis() / 1000;
            String sign = LorvivoGetUtil.dealMessageLoginSign(phoneStr, timestamp + "");
            String token = LorvivoGetUtil.getTimeStampToMd5();
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phoneStr);
            map.put("timestamp", timestamp + "");
            map.put("sign", sign);
            map.put("xkwPhone", "xkwphone");
            map.put("token", token);

            // The whole parameter map passes through `CommonEncryptionUtils.getEncryptionMap`
            // before it is sent.
            CommonSubscriber<String> subscriber = HttpManager.getCkApi()
                    .queryVerifyMessage(CommonEncryptionUtils.getEncryptionMap(map))
                    .compose(CkRxSchedulerHepler.<String>handleResult())
                    .subscribeWith(new CommonSubscriber<String>() {
                        @Override
                        protected void onSuccess(String result) {
                            // Each callback checks the view field first, so nothing runs against a
                            // view field that has already been cleared.
                            if (rg_getiponenum != null) {
                                // The button stays unclickable for the whole countdown, so a
                                // second SMS cannot be requested until `onFinish` re-enables it.
                                rg_getiponenum.setClickable(false);
                                ToastUtils.showShort(getString(R.string.forget_sent_success));
                                // Counts down 90 seconds in one-second ticks.
                                new CountDownTimer(90000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        if (rg_getiponenum != null) {
                                            // The label is the retry prefix plus the whole seconds
                                            // left plus ")". For example, at 45,500 ms remaining,
                                            // 45500 / 1000 gives 45, because the division is on
                                            // integers.
                                            rg_getiponenum.setText(getString(R.string.forget_retrieve_ver) + millisUntilFinished / 1000 + ")");
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        // When the count ends, the button becomes clickable again
                                        // and its original label is restored.
                                        if (rg_getiponenum != null) {
                                            rg_getiponenum.setClickable(true);
                                            rg_getiponenum.setText(BaseApplication.getInstance().getString(R.string.rgs_code));
                                        }

                                    }
                                }.start();

                            }
                        }

                        @Override
                        protected void onFail(String errMsg, int status, boolean isNetError) {
                            if (rg_getiponenum != null) {
                                // After a failed send, a new key and token are fetched before the
                                // user retries, and the button is re-enabled right away.
                                dealQueryToken();
                                ToastUtils.showShort("验证码发送失败,请稍后重试...");
                                rg_getiponenum.setClickable(true);
                            }
                        }
                    });
        } else {
            ToastUtils.showShort(getString(R.string.eg_number_error));
        }

    }

    /**
     * 手机绑定作业
     **/
    private void dealPhoneBinding(String pwd, String phone, String chesSms) {
        // Nothing is sent without an `OpenId`; with no network, only a toast is shown.
        if (!TextUtils.isEmpty(OpenId)) {
            if (LorvivoGetUtil.isNetWorkConnected(this)) {
                String hobby = LorvivoGetUtil.getShrotName();
                String phoneType = Build.MANUFACTURER;
                Map<String, Object> map = new HashMap<>();
                map.put("openId", OpenId);
                map.put("account", phone);
                map.put("password", pwd);
                map.put("unionid", unionid);
                map.put("checksms", chesSms);
                map.put("hobby", hobby);
                map.put("phoneType", phoneType);
                // Fixed fields are sent along with the user input; the token comes from
                // `LorvivoGetUtil.getTimeStampToMd5`, like the SMS request.
                map.put("appType", "android_com.solladex.lorvivo");
                map.put("xkwphone", "app");
                map.put("token", LorvivoGetUtil.getTimeStampToMd5());
                CommonSubscriber<User> subscriber = HttpManager.getCkApi()
                        .queryWechatBinding(CommonEncryptionUtils.getEncryptionMap(map))
                        .compose(CkRxSchedulerHepler.<User>handleResult())
                        .subscribeWith(new CommonSubscriber<User>() {
                            @Override
                            protected void onSuccess(User user) {
                                spdialog.cancel();
                                // Caches the user's id and token, plus the phone and password as
                                // entered, before the events are posted.
                                ACacheUtil.getInstance().saveUserToken(user.getId() + "", user.getToken());
                                ACacheUtil.getInstance().setValueForApplication("USER_ACCOUNT", phone);
                                ACacheUtil.getInstance().setValueForApplication("USER_PASSWORDT", pwd);
                                // Posts "WCISLOGIN" before `setAccount` and "ISlOGIN" after it,
                                // then "SELECT_WX_BIND".
                                EventBus.getDefault().post(new MessageEvent("WCISLOGIN", null));
                                ACacheUtil.getInstance().setAccount(user);
                                EventBus.getDefault().post(new MessageEvent("ISlOGIN", null));
                                EventBus.getDefault().post(new MessageEvent("SELECT_WX_BIND", null));
                                // `HomeMainActivity` opens only when `BaseApplication.XBTask` is
                                // not "wx_bind"; either way, the activity finishes after
                                // `TaskSucDialogUtil.missionAccomplished(8)`.
                                if (!"wx_bind".equals(BaseApplication.XBTask)) {
                                    startActivity(new Intent(WCLgoinAct.this, HomeMainActivity.class));
                                }
                                TaskSucDialogUtil.missionAccomplished(8);
                                // Clears the shared `XBTask`, so a later binding starts the home
                                // screen again unless something sets it back.
                                BaseApplication.XBTask = "";
                                WCLgoinAct.this.finish();
                            }

                            @Override
                            protected void onFail(String errMsg, int status, boolean isNetError) {
                                // Each listed status code gets its own toast, and any other status
                                // gets the generic failure toast; the dialog is cancelled in every
                                // case.
                                if (status == 99006) {
                                    ToastUtils.showShort("绑定失败,手机号码错误...");
                                } else if (status == 20003) {
                                    ToastUtils.showShort("账号或密码错误");
                                } else if (status == 10012) {
                                    ToastUtils.showShort("数据已绑定，请勿重复操作");
                                } else if (status == 101) {
                                    ToastUtils.showShort("账号密码错误！");
                                } else {
                                    ToastUtils.showShort("绑定失败！");
                                }
                                spdialog.cancel();
                            }
                        });

            } else {
                ToastUtils.showShort(getString(R.string.crash_toast));
            }

        } else {
            ToastUtils.showShort("绑定失败,参数异常...");
        }

    }

    /**
     * Shared handler for the four clickable views, wired by the view binding class.
     */
    @OnClick({R.id.bind_wc, R.id.btn_old_user, R.id.login_top_view, R.id.rg_getiponenum})
    void Clicked(View view) {
        switch (view.getId()) {
            case R.id.login_top_view:
                finish();
                break;
            case R.id.rg_getiponenum:
                //拿到验证码
                dealSendMessage();
                break;
            case R.id.bind_wc:
                BindPhoneOldUser();
                break;
            case R.id.btn_old_user:
                // Switches between old-user mode (code views hidden) and new-user mode (code views
                // visible), and relabels the button to offer the other mode.
                if (oldUser) {
                    oldUser = false;
                    login_wc_code.setVisibility(View.VISIBLE);
                    regist_codeview.setVisibility(View.VISIBLE);
                    btn_old_user.setText(R.string.login_input_old_user);
                } else {
                    oldUser = true;
                    login_wc_code.setVisibility(View.GONE);
                    regist_codeview.setVisibility(View.GONE);
                    btn_old_user.setText(R.string.login_input_new_user);
                }
                break;
        }

    }

}
