/*
 * Drives an SMS-code login screen: the user ticks an agreement toggle, enters an 11-digit phone
 * number, requests a code, then submits phone and code to the server, with WeChat authorization
 * and one-tap phone login as other routes. Click listeners set up in initView gate each route on
 * the isChecked flag, while sendNewMessage and dealUserLogin build plain parameter maps, pass them
 * through CommonEncryptionUtils.getEncryptionMap and subscribe via addSubscribe. After a failed
 * code request, or a failed login with any code other than 302 or 99005, queryNewToken refreshes
 * publicKey and encryptToken in the application's pService. A successful SMS login caches the
 * User, posts EventBus events and finishes the host activity. A WeChat login instead reports back
 * later as a WCISLOGIN event, which Event handles.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.base.BaseLazyFragment;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.personal.NewServerToken;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.personal.NewerWelfareActivity;
import com.solladex.lorvivo.ui.dialog.SpotsDialog;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.OnSafeClickListener;
import com.solladex.lorvivo.util.common.LorvivoGetUtil;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.common.ShanYanLoginUtil;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.SharedPreferencesUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.lorvivo.greendao.entity.User;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
import com.ruffian.library.RTextView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短信登录：Fragment
 */
public class LoginBySMSFragment extends BaseLazyFragment {

    /**
     * These view fields are filled in by LoginBySMSFragment_ViewBinding and set back to null by
     * its unbind, which is why the network callbacks check rtvFgLoginBySmsGetCode against null
     * before touching views.
     */
    @BindView(R.id.et_fg_login_by_sms_phone)
    EditText etFgLoginBySmsPhone;
    @BindView(R.id.et_fg_login_by_sms_code)
    EditText etFgLoginBySmsCode;
    @BindView(R.id.rtv_fg_login_by_sms_get_code)
    RTextView rtvFgLoginBySmsGetCode;
    @BindView(R.id.tv_fg_login_by_sms_login)
    TextView tvFgLoginBySmsLogin;
    @BindView(R.id.tv_fg_login_by_sms_register)
    TextView tvFgLoginBySmsRegister;
    @BindView(R.id.iv_fg_login_by_sms_wechat)
    ImageView ivFgLoginBySmsWechat;
    @BindView(R.id.user_agreement)
    TextView user_agreement;
    @BindView(R.id.user_agreement_two)
    TextView user_agreement_two;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_login_wechat)
    TextView tv_login_wechat;
    @BindView(R.id.tv_login_pwd)
    TextView tv_login_pwd;
    @BindView(R.id.tv_login_phone)
    TextView tv_login_phone;
    @BindView(R.id.iv_login_btn)
    ImageView iv_login_btn;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    /**
     * Loading dialog built in initView; wxLogin shows it, Event cancels it on WCISLOGIN, and a
     * generic login failure dismisses it.
     */
    private SpotsDialog dialog;
    /**
     * Resend countdown, created only after a successful code request; it stays null until then,
     * hence the null check in onDestroy.
     */
    private CountDownTimer timer;

    //用户协议同意
    private boolean isChecked = false;
    /**
     * Always the inverse of isChecked: true means the next tap on user_agreement will tick the
     * box; both start in the unticked state.
     */
    private boolean isClick = true;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_login_by_sm;
    }

    /**
     * All listeners and view setup happen here, once the views are bound.
     */
    @Override
    public void finishCreateView(Bundle state) {
        initView();
    }

    private void initView() {
        // Code request needs the agreement ticked first, then LorvivoGetUtil.checkIphone must
        // accept the trimmed number before sendNewMessage runs.
        rtvFgLoginBySmsGetCode.setOnClickListener(v -> {
            //先判断是否同意
            if (!isChecked) {
                ToastUtils.showShort("请确认勾选我已阅读条款");
                return;
            }
            if (LorvivoGetUtil.checkIphone(getActivity(), etFgLoginBySmsPhone.getText().toString().trim())) {
                sendNewMessage();
            }
        });
        tvFgLoginBySmsLogin.setOnClickListener(v -> {
            // MyUtils.isOppoOrXiaoMi picks a side call before any validation: 1 runs initOppoData,
            // 2 fires sendXiaoMi, other values do neither; it runs even when the checks below
            // reject the tap.
            if (MyUtils.isOppoOrXiaoMi == 1) {
                MyUtils.initOppoData(mContext);
            } else if (MyUtils.isOppoOrXiaoMi == 2) {
                sendXiaoMi();
            }
            // The empty-code check comes before the agreement check, so a user missing both sees
            // only the code prompt.
            if (TextUtils.isEmpty(etFgLoginBySmsCode.getText().toString().trim())) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            if (!isChecked) {
                ToastUtils.showShort("请确认勾选我已阅读条款");
                return;
            }
            dealUserLogin();
        });
        // WeChat route: same isOppoOrXiaoMi side call, then the agreement must be ticked before
        // wxLogin is called.
        ivFgLoginBySmsWechat.setOnClickListener(v -> {
            if (MyUtils.isOppoOrXiaoMi == 1) {
                MyUtils.initOppoData(mContext);
            } else if (MyUtils.isOppoOrXiaoMi == 2) {
                sendXiaoMi();
            }

            if (MyUtils.isOppoOrXiaoMi == 1) {
                MyUtils.initOppoData(mContext);
            } else if (MyUtils.isOppoOrXiaoMi == 2) {
                sendXiaoMi();
            }

            if (!isChecked) {
                ToastUtils.showShort("请确认勾选我已阅读条款");
                return;
            }
            wxLogin();
        });
        // Caps typed input at 11 characters, the exact length dealUserLogin requires.
        etFgLoginBySmsPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        dialog = new SpotsDialog(getActivity(), BaseApplication.getInstance().getString(R.string.lg_loading));
        etFgLoginBySmsCode.setImeOptions(EditorInfo.IME_ACTION_DONE);
        LorvivoGetUtil.setUserAgreement(getActivity(), user_agreement_two, false);
        //未选中
        Drawable drawable = getResources().getDrawable(
                R.drawable.one_key_uncheck_img);
        // setCompoundDrawables draws a drawable within its existing bounds, so both icons get
        // their intrinsic size here before use.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());// 设置边界

        //选中
        Drawable drawable1 = getResources().getDrawable(
                R.drawable.one_key_check_img);
        drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(),
                drawable1.getIntrinsicHeight());// 设置边界

        // The two drawables are prepared once above and reused on every tap; each tap flips
        // isClick and isChecked together and swaps the left icon.
        user_agreement.setOnClickListener(v -> {
            if (isClick) {
                isClick = false;
                user_agreement.setCompoundDrawables(drawable1, null, null, null);
                isChecked = true;
            } else {
                isClick = true;
                user_agreement.setCompoundDrawables(drawable, null, null, null);
                isChecked = false;
            }
        });

        etFgLoginBySmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Auto-submits by simulating a login tap, so every check in that click listener
                // still applies; typing the sixth character, e.g. going from "12345" to "123456",
                // triggers it.
                if (s.length() == 6) {
                    tvFgLoginBySmsLogin.performClick();
                }
            }
        });

        iv_bg.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                startActivity(new Intent(getActivity(), NewerWelfareActivity.class));
            }
        });

        tv_back.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // getActivity() is null when the fragment is detached, so the finish call is
                // skipped then.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        tv_login_wechat.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Delegates to the WeChat icon so the same side call and agreement check run.
                ivFgLoginBySmsWechat.performClick();
            }
        });

        tv_login_pwd.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Asks the host to switch to password login; this fragment's own Event handler
                // ignores switchLoglinPwd.
                EventBus.getDefault().post(new MessageEvent("switchLoglinPwd"));
            }
        });

        tv_login_phone.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // One-tap login starts only when no account or no default course is cached;
                // otherwise the tap does nothing.
                if (ACacheUtil.getInstance().getAccount() == null
                        || ACacheUtil.getInstance().getDeftCourse() == null) {
                    ShanYanLoginUtil.getInstance().shanYanLogin(getActivity(), new ShanYanLoginUtil.ShanYanCallBack() {
                        @Override
                        public void callback(boolean isSucess, String phonneNum) {
                            // On success phonneNum carries the phone number; on failure the same
                            // string is parsed as JSON, and its innerDesc is toasted unless it is
                            // empty or "cancel".
                            if (isSucess && !TextUtils.isEmpty(phonneNum)) {
                                //一键登录成功
                                ShanYanLoginUtil.getInstance().loginAndRegisterWithPhonenum(getActivity(), phonneNum);
                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject(phonneNum);
                                    if (jsonObject.has("innerDesc")) {
                                        String msg = jsonObject.optString("innerDesc");
                                        if (!StringUtils.isEmpty(msg) && !msg.equals("cancel")) {
                                            showToast(msg);
                                        }
                                    }
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    });
                }
            }
        });

        iv_login_btn.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Proxy for the login text button, so both controls share one validation path.
                tvFgLoginBySmsLogin.performClick();
            }
        });
    }


    /**
     * Result is only logged; the call is not passed to addSubscribe, so it is not collected with
     * the fragment's other subscriptions.
     */
    private void sendXiaoMi() {
        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).xiaomiGlobal(MyUtils.sendXiaoMi(mContext)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(success -> {
                    Log.d("TAG", "sendXiaoMi: " + success.isSuccess());
                }, throwable -> {
                    throwable.printStackTrace();
                    Log.d("TAG", "OnBannerClick: " + throwable.getMessage());
                });
    }

    /**
     * 调起微信登录
     */
    public void wxLogin() {
        //获得微信api
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // If StaticUtils.isWeixinAvilible returns false, nothing is sent and no dialog appears.
        if (StaticUtils.isWeixinAvilible(getActivity())) {
            //调用微信的登录接口
            SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope requests user-info authorization, and the WeChat SDK
            // returns state unchanged in its response.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_xkw_crgk";
            // The dialog stays up until Event receives WCISLOGIN.
            dialog.show();
            api.sendReq(req);

        }
    }

    /**
     * 发送验证码
     */
    private void sendNewMessage() {

        Log.d("TAG", "sendNewMessage: " + MMKVUtils.getInstance().getDeviceToken());
        // Disabled for the whole request; onFail re-enables it at once, and on success the
        // countdown's onFinish re-enables it.
        rtvFgLoginBySmsGetCode.setEnabled(false);
        final String phone = etFgLoginBySmsPhone.getText().toString().trim();
        // Whole seconds as a string, e.g. 1700000000123 ms becomes "1700000000"; the same value is
        // signed with the phone and sent, so both must match.
        String timestamp = (System.currentTimeMillis() / 1000) + "";
        String sign = LorvivoGetUtil.dealMessageLoginSign(phone, timestamp);

        String token = LorvivoGetUtil.getTimeStampToMd5();

        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("xkwPhone", "xkwphone");
        params.put("deviceToken", MMKVUtils.getInstance().getDeviceToken());
        params.put("token", token);
        Log.e("sendNewMessage", params.keySet().toString());
        // The plain map is encrypted by CommonEncryptionUtils.getEncryptionMap before sending.
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryVerifyMessage(CommonEncryptionUtils.getEncryptionMap(params)).compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onSuccess(String nothing) {
                        // Skips all UI work if the views were unbound before the response arrived.
                        if (rtvFgLoginBySmsGetCode != null) {
                            ToastUtils.showShort("验证码发送成功,请注意查收");
                            rtvFgLoginBySmsGetCode.setTextColor(getActivity().getResources().getColor(R.color.black, null));
                            // 60-second countdown ticking every second; the label shows whole
                            // seconds left, e.g. 45000 ms remaining displays 还剩45s.
                            timer = new CountDownTimer(1000 * 60, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    rtvFgLoginBySmsGetCode.setText("还剩" + (millisUntilFinished / 1000) + "s");
                                }

                                @Override
                                public void onFinish() {
                                    rtvFgLoginBySmsGetCode.setEnabled(true);
                                    rtvFgLoginBySmsGetCode.setText("重新获取");
                                    rtvFgLoginBySmsGetCode
                                            .setTextColor(getActivity().getResources().getColor(R.color.personal_report_analysis, null));
                                }
                            };
                            timer.start();
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetWorkError) {
                        if (rtvFgLoginBySmsGetCode != null) {
                            Log.d("TAG", code + "HttpManageronFail: " + errorMsg);
                            ToastUtils.showShort("验证码发送失败，请重试");
                            rtvFgLoginBySmsGetCode.setEnabled(true);
                            // Refreshes the encryption token so the next attempt can use fresh
                            // values.
                            queryNewToken();
                        }
                    }
                }));
    }

    /**
     * 提交登录
     */
    private void dealUserLogin() {

        // Hides the keyboard only when some view holds focus, since its window token is needed.
        if (getActivity().getCurrentFocus() != null) {
            //隐藏键盘
            ((InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        final String smsCode = etFgLoginBySmsCode.getText().toString().trim();
        final String inputNumber = etFgLoginBySmsPhone.getText().toString().trim();
        // Exactly 11 characters is required; the input filter already blocks longer input, so this
        // catches shorter numbers.
        if (inputNumber.length() != 11) {
            ToastUtils.showShort(getString(R.string.eg_number_error));
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort("请输入验证码...");
            return;
        }
        // Offline devices get a toast and no request is made.
        if (LorvivoGetUtil.isNetWorkConnected(getActivity())) {
            if (dialog != null && dialog.isShowing()) {
                dialog.show();
            }
        } else {
            showToast(getString(R.string.main_no_internet));
            return;
        }
        String shortName = LorvivoGetUtil.getShrotName();
        String phoneType = android.os.Build.MANUFACTURER;
        Map<String, Object> params = new HashMap<>();
        params.put("phone", inputNumber);
        params.put("smscode", smsCode);
        params.put("hobby", shortName);
        params.put("state", "4");
        params.put("phoneType", phoneType);
        params.put("appType", "android_com.solladex.lorvivo");
        params.put("tag", "xkw490");
        params.put("appTag", "490");
        params.put("deviceToken", MMKVUtils.getInstance().getDeviceToken());
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryVerifyLogin(CommonEncryptionUtils.getEncryptionMap(params)).compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<User>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetWorkError) {
                        Log.d("TAG", code + "onFail: " + errorMsg);
                        // Codes 302 and 99005 get dedicated messages and leave the dialog as it
                        // is; every other code refreshes the token, shows the server message and
                        // dismisses the dialog.
                        if (code == 302) {
                            showToast(getString(R.string.logo_code_fail));
                        } else if (code == 99005) {
                            showToast(getString(R.string.lg_failure_user_delete));
                        } else {
                            queryNewToken();
                            showToast(errorMsg);
                            dialog.dismiss();
                        }
                    }

                    @Override
                    protected void onSuccess(User user) {
                        Log.d("TAG", user.getTikuVipEndTime() + "onSuccess: " + user.getIfTikuVip());
                        ToastUtils.showShort(R.string.lg_success);
                        // The token is stored under the user id string before the account and
                        // events go out; finish() runs before getNewerWelfare, which receives the
                        // logged-in user.
                        ACacheUtil.getInstance().saveUserToken(user.getId() + "", user.getToken());
                        //保存用户登录信息
                        ACacheUtil.getInstance().setValueForApplication("USER_ACCOUNT", inputNumber);
                        ACacheUtil.getInstance().setAccount(user);
                        EventBus.getDefault().post(new MessageEvent("ISlOGIN", null));
                        SharedPreferencesUtil.SaveBoolean(getActivity(), "LOGIN_TYPE_PASSWORD", false);
                        EventBus.getDefault().post(new MessageEvent("LOGIN_DOWN_LOAD", null));
                        getActivity().finish();
                        MyUtils.getNewerWelfare(user);
                    }
                }));
    }


    /**
     * Stores a fresh publicKey and encryptToken in the application's pService; a failure is
     * ignored and the old values remain.
     */
    private void queryNewToken() {
        addSubscribe(HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT).queryNormalToken().compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<NewServerToken>() {
                    @Override
                    protected void onSuccess(NewServerToken newServerToken) {
                        BaseApplication.getInstance().pService.put("publicKey", newServerToken.getPublicKey());
                        BaseApplication.getInstance().pService.put("encryptToken", newServerToken.getEncryptToken());
                    }

                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetWorkError) {
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        // Only WCISLOGIN is handled: it cancels the loading dialog and calls getNewerWelfare with
        // null, since this path has no User object.
        if (messageEvent.getEventType() != null && "WCISLOGIN".equals(messageEvent.getEventType())) {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
            //登录成功
            MyUtils.getNewerWelfare(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from running against the fragment after it is
        // destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

}
