/*
 * Runs one-key phone login through the ShanYan SDK: shanYanLogin requests phone info,
 * openLoginAuth opens the authorization page, dataProcessing pulls the token from the result and
 * getPhone sends it to the backend. Each of these steps reports through the callback stored on the
 * singleton. loginAndRegisterWithPhonenum logs in with a phone number and caches the user, and
 * wxLogin sends a WeChat authorization request. A new shanYanLogin call replaces the callback of
 * any flow still running.
 */
package com.solladex.lorvivo.util.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.activity.personal.login.LoginAct;
import com.solladex.lorvivo.util.SdkUtils;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.solladex.lorvivo.util.data.OffLineQuestionDataUtil;
import com.solladex.lorvivo.util.data.SharedPreferencesUtil;
import com.solladex.lorvivo.util.image.StaticUtils;
import com.solladex.lorvivo.util.ui.ConfigUtils;
import com.lorvivo.greendao.entity.User;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.AppManager;
import com.taltevan.util.CommonEncryptionUtils;
import com.taltevan.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ShanYanLoginUtil {
    private static ShanYanLoginUtil instance;
    private ShanYanCallBack callBack;

    /**
     * Created lazily on first use; every later call returns the same instance and therefore shares
     * its stored callback.
     */
    public static ShanYanLoginUtil getInstance() {
        if (instance == null) {
            instance = new ShanYanLoginUtil();
        }
        return instance;
    }

    public void shanYanLogin(final Activity activity, final ShanYanCallBack callBack) {
        this.callBack = callBack;
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                // Only code 1022 from the phone-info request leads on to the authorization page;
                // any other code ends the flow with success false and the SDK's result text.
                if (code == 1022) {
                    openLoginAuth(activity);
                } else {
                    if (callBack != null) {
                        callBack.callback(false, result);
                    }
                }
            }
        });
    }

    private void openLoginAuth(final Activity activity) {
        try {
            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getAuthThemeConfig(activity.getApplicationContext(), callBack));
            // The first listener gets the page-opening result and reports failure with a null
            // response for any code but 1000; the second gets the login result and hands it to
            // dataProcessing.
            OneKeyLoginManager.getInstance().openLoginAuth(true, (code, result) -> {
                if (code != 1000) {
                    if (callBack != null) {
                        callBack.callback(false, null);
                    }
                }
            }, (code, result) -> {
                Log.e("闪验", "code=" + code);
                dataProcessing(code, result);
            });
        } catch (Throwable e) {
            if (callBack != null) {
                callBack.callback(false, null);
            }
        }
    }

    private void dataProcessing(int code, String result) {
        Log.e("闪验Token", "code=" + code);
        // Code 1000 means the result is JSON whose token field is sent on; a parse error reports
        // failure with null, and any other code reports failure with the SDK's result text.
        if (code == 1000) {
            try {
                // optString gives an empty string when the token field is missing, and that empty
                // token is still sent to the backend.
                getPhone(new JSONObject(result).optString("token"));
            } catch (Exception e) {
                callBack.callback(false, null);
            }
        } else {
            callBack.callback(false, result);
        }
    }

    private void getPhone(String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("appId", BaseApplication.getInstance().getString(R.string.shanyan_id));
        // The token and the app id from resources go through getEncryptionMap before the request,
        // and the reply passes through handleResult before reaching the subscriber.
        CommonSubscriber<String> commonSubscriber = HttpManager.getCkApi().queryShanYanPhone(CommonEncryptionUtils.getEncryptionMap(params))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                        ToastUtils.showShort("获取手机号码失败");
                        callBack.callback(false, null);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        callBack.callback(true, response);
                    }
                });
    }

    /**
     * 注册并登录
     */
    public void loginAndRegisterWithPhonenum(final Activity activity, final String phone) {
        // When offline or given a bad number, only a toast is shown and no request is made.
        if (!LorvivoGetUtil.isNetWorkConnected(activity)) {
            ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.main_no_internet));
            return;
        }
        // Only the length is checked, so any 11-character string passes, digits or not.
        if (phone == null || phone.length() != 11) {
            ToastUtils.showShort(activity.getString(R.string.eg_number_error));
            return;
        }
        final String hobby = LorvivoGetUtil.getShrotName();
        final String phoneType = Build.MANUFACTURER; // 手机厂商
        final String appType = LorvivoGetUtil.getChannel(BaseApplication.getInstance(), SdkUtils.getUmengChannel()) + "_com.solladex.lorvivo";
        final String tag = "xkw" + (BaseApplication.getInstance().getString(R.string.xkw_id));
        final String appTag = BaseApplication.getInstance().getString(R.string.xkw_id);
        Map<String, Object> params = new HashMap<>();
        params.put("state", "4");
        params.put("hobby", hobby);
        params.put("phoneType", phoneType);
        params.put("appType", appType);
        params.put("tag", tag);
        params.put("appTag", appTag);
        params.put("account", phone);

        CommonSubscriber<User> ckSubscriber = HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .queryShanYanLogin(CommonEncryptionUtils.getEncryptionMap(params))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<User>() {

                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                        // Failure only shows a toast; nothing is cached and the login screen stays
                        // open.
                        ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.logo_failure));
                    }

                    @Override
                    protected void onSuccess(User loginInfo) {
                        ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.lg_success));
                        // The token keyed by user id, the account and the whole user object are
                        // all cached before the login event is posted.
                        ACacheUtil.getInstance().saveUserToken("" + loginInfo.getId(), loginInfo.getToken());
                        ACacheUtil.getInstance().setValueForApplication("USER_ACCOUNT", loginInfo.getAccount());
                        ACacheUtil.getInstance().setAccount(loginInfo);
                        EventBus.getDefault().post(new MessageEvent("ISlOGIN", null));
                        SharedPreferencesUtil.SaveBoolean(activity, "LOGIN_TYPE_PASSWORD", false);
                        // After downloadUserRecord is called for this user id, the LoginAct screen
                        // is closed and getNewerWelfare runs with the user.
                        OffLineQuestionDataUtil.getInstance().downloadUserRecord(loginInfo.getId(), 490); // 同步用户记录表
                        AppManager.getAppManager().finishActivity(LoginAct.class);
                        MyUtils.getNewerWelfare(loginInfo);
                    }
                });

    }

    public void wxLogin(Context context) {
        String appId = "WECHAT_APP_ID";
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appId, true);
        iwxapi.registerApp(appId);
        // Registration with WeChat happens first; if WeChat is not installed no request is sent
        // and nothing else happens.
        if (StaticUtils.isWeixinAvilible(context)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_xkw_crgk";
            iwxapi.sendReq(req);
        }
    }

    /**
     * Within this class, success true comes only from the backend phone query, with its string as
     * response; failures pass the SDK's result text or null.
     */
    public interface ShanYanCallBack {
        void callback(boolean success, String response);
    }
}
