/*
 * Drives the password login screen. It checks for an 11-digit phone number and a password, sends
 * both Base64-encoded through CommonEncryptionUtils to queryUserLogin, and on success caches the
 * user, posts EventBus login events and finishes the host activity. Every login path is gated on
 * isChecked, which taps on user_agreement toggle: the login text, the login image, the keyboard
 * Done key and the WeChat button. WeChat login only sends an auth request and shows spdialog,
 * which Event closes when a "WCISLOGIN" MessageEvent is delivered. The other buttons forward with
 * performClick, post events or start the ShanYan one-key flow.
 */
package com.solladex.lorvivo.ui.activity.personal.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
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
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.personal.login.ForgetAct;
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
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.StringUtils;
import com.taltevan.util.ToastUtils;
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
 * finishCreateView goes straight into initView, which reads every bound view field, so the
 * generated binding must already have filled them in.
 */
public class LoginByPwdFragment extends BaseLazyFragment {

    @BindView(R.id.et_fg_login_by_pwd_phone)
    EditText etFgLoginByPwdPhone;
    @BindView(R.id.et_fg_login_by_pwd_pwd)
    EditText etFgLoginByPwdPwd;
    @BindView(R.id.tv_fg_login_by_pwd_login)
    TextView tvFgLoginByPwdLogin;
    @BindView(R.id.tv_fg_login_by_pwd_forget)
    TextView tvFgLoginByPwdForget;
    @BindView(R.id.tv_fg_login_by_pwd_register)
    TextView tvFgLoginByPwdRegister;
    @BindView(R.id.iv_fg_login_by_pwd_wechat)
    ImageView ivFgLoginByPwdWechat;
    @BindView(R.id.user_agreement)
    TextView user_agreement;
    @BindView(R.id.user_agreement_two)
    TextView user_agreement_two;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    @BindView(R.id.tv_login_wechat)
    TextView tv_login_wechat;
    @BindView(R.id.tv_login_code)
    TextView tv_login_code;
    @BindView(R.id.tv_login_phone)
    TextView tv_login_phone;
    @BindView(R.id.iv_login_btn)
    ImageView iv_login_btn;

    /**
     * isClick and isChecked always hold opposite values, because each tap on user_agreement flips
     * both. isChecked starts false, so the agreement must be ticked once before any login is sent.
     */
    private boolean isClick = true;
    private boolean isChecked =false;
    /**
     * Replaced with a new instance on every wxLogin call.
     */
    private IWXAPI iwxapi;
    /**
     * Created in initView and shown before each network login. onFail dismisses it, onSuccess
     * cancels it, and after a WeChat request only a "WCISLOGIN" event cancels it.
     */
    private SpotsDialog spdialog;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_login_by_pwd;
    }

    @Override
    public void finishCreateView(Bundle state) {
        initView();
    }

    private void initView() {
        // Caps input at 11 characters, the exact length doServerLogin requires.
        etFgLoginByPwdPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        spdialog = new SpotsDialog(getActivity(), BaseApplication.getInstance().getString(R.string.lg_loading));
        // Makes the keyboard action the Done code that the editor listener below waits for.
        etFgLoginByPwdPwd.setImeOptions(EditorInfo.IME_ACTION_DONE);
        LorvivoGetUtil.setUserAgreement(getActivity(), user_agreement_two, false);

        tvFgLoginByPwdForget.setOnClickListener(view -> startActivity(new Intent(getActivity(), ForgetAct.class)));
        ivFgLoginByPwdWechat.setOnClickListener(view -> {
                // The vendor report runs on every tap, before the agreement check, so it still
                // runs when login is refused. A value of 1 calls initOppoData, 2 calls sendXiaoMi,
                // and any other value does nothing.
                if(MyUtils.isOppoOrXiaoMi==1) {
                    MyUtils.initOppoData(mContext);
                }else if(MyUtils.isOppoOrXiaoMi==2) {
                    sendXiaoMi();
                }
                if(!isChecked){
                    ToastUtils.showShort("请确认勾选我已阅读条款");
                } else {
                    wxLogin();

                }


        });
        tvFgLoginByPwdLogin.setOnClickListener(view -> {
                if(MyUtils.isOppoOrXiaoMi==1) {
                    MyUtils.initOppoData(mContext);
                }else if(MyUtils.isOppoOrXiaoMi==2) {
                    sendXiaoMi();
                }

                if(!isChecked){
                    ToastUtils.showShort("请确认勾选我已阅读条款");
                }else {
                    doServerLogin();
                }


        });

        // Both images get bounds from their intrinsic size, because setCompoundDrawables draws
        // nothing for a drawable without bounds.
        Drawable drawableLeft = getResources().getDrawable(
                R.drawable.one_key_uncheck_img);
        drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());

        Drawable drawableLeft_1 = getResources().getDrawable(
                R.drawable.one_key_check_img);
        drawableLeft_1.setBounds(0, 0, drawableLeft_1.getIntrinsicWidth(), drawableLeft_1.getIntrinsicHeight());

        // The first tap shows the checked image and sets isChecked. The next tap restores the
        // unchecked image and clears it.
        user_agreement.setOnClickListener(view -> {
            if(isClick){
                isClick = false;
                user_agreement.setCompoundDrawables( drawableLeft_1,null, null, null);
                isChecked = true;
            } else{
                isClick= true;
                user_agreement.setCompoundDrawables( drawableLeft,null, null, null);
                isChecked = false;
            }

        });

        // The Done key hides the keyboard and goes through the same agreement gate as the login
        // button. Returning true consumes the action, and any other action returns false so the
        // default handling runs.
        etFgLoginByPwdPwd.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {             //判断是否是“完成”键
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                if(!isChecked){
                    ToastUtils.showShort("请确认勾选我已阅读条款");
                } else {
                    doServerLogin();
                }
                return true;
            }
            return false;
        });

        tv_back.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                if(getActivity()!=null){
                    getActivity().finish();
                }
            }
        });

        // The view is hidden but still wired: a click forwards to tvFgLoginByPwdForget, which
        // opens ForgetAct.
        tv_forget_pwd.setVisibility(View.GONE);
        tv_forget_pwd.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                tvFgLoginByPwdForget.performClick();
            }
        });

        // Forwards to the WeChat image so that the vendor report and the agreement check apply
        // here too.
        tv_login_wechat.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                ivFgLoginByPwdWechat.performClick();
            }
        });

        tv_login_code.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Only posts an event. The event type string must match the subscriber's spelling
                // exactly.
                EventBus.getDefault().post(new MessageEvent("switchLoglinCode"));
            }
        });

        tv_login_phone.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                //判断是否能进行一键登录
                //闪验-获取一键登录号码
                if (ACacheUtil.getInstance().getAccount() == null || ACacheUtil.getInstance().getDeftCourse() == null) {

                        // One-key login starts only when either the cached account or the default
                        // course is null. Otherwise the tap does nothing.
                        ShanYanLoginUtil.getInstance().shanYanLogin(getActivity(), new ShanYanLoginUtil.ShanYanCallBack() {
                            @Override
                            public void callback(boolean isSuccess, String code) {
                                // A success with a non-empty code goes on to login-and-register.
                                // Any other result is parsed as JSON, and its innerDesc is shown
                                // unless it is empty or "cancel", so a user cancel stays silent. A
                                // parse error is rethrown unchecked.
                                if (isSuccess && !TextUtils.isEmpty(code)) {
                                    //一键登录并注册
                                    ShanYanLoginUtil.getInstance().loginAndRegisterWithPhonenum(getActivity(), code);
                                } else{
                                    try {
                                        JSONObject jsonObject = new JSONObject(code);
                                        if (jsonObject.has("innerDesc")) {
                                            String innerDesc = jsonObject.optString("innerDesc");
                                            if (!StringUtils.isEmpty(innerDesc)) {
                                                if(!innerDesc.equals("cancel")){
                                                    showToast(innerDesc);
                                                }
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
                // Forwards to the login text, so it shares that button's vendor report and
                // agreement gate.
                tvFgLoginByPwdLogin.performClick();
            }
        });
    }

    /**
     * Fire-and-forget: the request runs on the io scheduler and the result is only logged on the
     * main thread. Errors are only printed and logged, and nothing on screen changes.
     */
    private void sendXiaoMi() {
        HttpManager.getCkApi().xiaomiGlobal(MyUtils.sendXiaoMi(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((xiaoMiGlobal) -> {
                    Log.d("TAG", "sendXiaoMi: "+xiaoMiGlobal.toString());
                }, (throwable) -> {
                    throwable.printStackTrace();
                    Log.d("TAG", "OnBannerClick: " + throwable.getMessage());
                });
    }

    /**
     * Creates and registers the API on each call. The auth request, with scope snsapi_userinfo,
     * goes out only when StaticUtils reports WeChat installed; otherwise the call does nothing and
     * shows no message. The dialog shown here stays up until a "WCISLOGIN" event cancels it.
     */
    public void wxLogin() {
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        if(StaticUtils.isWeixinAvilible(getActivity())) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_xkw_crgk";
            spdialog.show();
            iwxapi.sendReq(req);
        }
    }
    private void doServerLogin() {
        // getActivity() is used without a null check, so this must run only while the fragment is
        // attached.
        if (getActivity().getCurrentFocus() != null) {
            ((InputMethodManager) getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        //用户点击登录按钮，收起键盘
        String password = etFgLoginByPwdPwd.getText().toString().trim();
        String phone = etFgLoginByPwdPhone.getText().toString().trim();
        // trim removes only outer spaces, so "138 0000 000" counts as 12 characters and is
        // rejected with eg_number_error, like any length other than 11.
        if (phone.length() != 11) {
            ToastUtils.showShort(getString(R.string.eg_number_error));
            return;
        }
        // The network check comes before the password check. When checkPwd returns false, nothing
        // more happens here and the dialog is never shown.
        if (LorvivoGetUtil.isNetWorkConnected(getActivity())) {
            if (LorvivoGetUtil.checkPwd(getActivity(), password)) {
                Map<String, Object> map = new HashMap<>();
                // Base64.DEFAULT adds a line break to each encoded value. The whole map, including
                // tag, appTag and deviceToken, then passes through getEncryptionMap before it is
                // sent.
                map.put("account", Base64.encodeToString(phone.getBytes(), Base64.DEFAULT));
                map.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
                map.put("tag", "xkw490");
                map.put("appTag", "490");
                map.put("deviceToken", MMKVUtils.getInstance().getDeviceToken());
                // handleResult is composed before subscribeWith, and spdialog.show() only runs
                // after the subscription starts. Each callback below must therefore close the
                // dialog.
                CommonSubscriber subscriber = HttpManager.getCkApi().queryUserLogin(
                        CommonEncryptionUtils.getEncryptionMap(map))
                        .compose(CkRxSchedulerHepler.handleResult())
                        .subscribeWith(new CommonSubscriber<User>() {
                            @Override
                            protected void onFail(String errorMsg, int status, boolean isNetError) {
                                // Status 99005 shows the fixed lg_failure_user_delete text instead
                                // of the server's message. Every failure dismisses the dialog.
                                if (status == 99005) {
                                    ToastUtils.showShort(R.string.lg_failure_user_delete);
                                } else {
                                    ToastUtils.showShort(errorMsg);
                                }
                                if (spdialog != null) {
                                    spdialog.dismiss();
                                }
                            }

                            @Override
                            protected void onSuccess(User user) {
                                ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.lg_success));
                                // The id is stored as a string next to the token, followed by the
                                // account and password strings, the whole User and the
                                // LOGIN_TYPE_PASSWORD flag. Both events are posted before the
                                // activity finishes, and getNewerWelfare receives the user last.
                                ACacheUtil.getInstance().saveUserToken(user.getId() + "", user.getToken());
                                ACacheUtil.getInstance().setValueForApplication("USER_ACCOUNT", user.getAccount());
                                ACacheUtil.getInstance().setValueForApplication("USER_PASSWORDT", user.getPassword());
                                ACacheUtil.getInstance().setAccount(user);
                                SharedPreferencesUtil.SaveBoolean(mContext, "LOGIN_TYPE_PASSWORD", true);
                                EventBus.getDefault().post(new MessageEvent("ISlOGIN", null));
                                EventBus.getDefault().post(new MessageEvent("LOGIN_DOWN_LOAD", null));
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                                if (spdialog != null) {
                                    spdialog.cancel();
                                }
                                MyUtils.getNewerWelfare(user);
                            }
                        });
                spdialog.show();
            }
        } else {
            ToastUtils.showShort(getString(R.string.main_no_internet));
        }
    }
    /**
     * Runs on the main thread once delivered. Only "WCISLOGIN" is handled: it cancels the dialog
     * if it is showing and calls getNewerWelfare with null. A null type or any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        if (messageEvent.getEventType() != null) {
            if ("WCISLOGIN".equals(messageEvent.getEventType())) {
                if (spdialog != null && spdialog.isShowing()) {
                    spdialog.cancel();
                }
                MyUtils.getNewerWelfare(null);
            }
        }

    }
}
