/*
 * Turns server result codes for registration, login, SMS sending and phone binding into analytics
 * events and sends each one through JAnalyticsInterface.onEvent. Each method builds a message of
 * the form prefix_code. A switch on the code then appends an outcome suffix, and for login and SMS
 * the suffix also depends on the login type or on caller text. Register and login events carry a
 * success flag and use the localized success or failure string as their attribute key. SMS and
 * bind events are CountEvents that use a fixed name as both the event id and the key.
 */
package com.solladex.lorvivo.util.otherutil;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;
import cn.jiguang.analytics.android.api.RegisterEvent;

import com.solladex.lorvivo.R;
import com.solladex.lorvivo.base.BaseApplication;

public class JAnalyticsUtil {
    //注册事件
    public static void onRegisterEvent(Context context, int code) {
        // The event starts as a failure; only code 1 marks it successful and switches the key to
        // the success string.
        boolean isSuc = false;
        String reg_name = BaseApplication.getInstance().getString(R.string.reg_phone_pwd);
        String result = BaseApplication.getInstance().getString(R.string.main__failed);
        // For example, code 1005 produces "<reg_name>_1005_用户已被注册".
        String message = reg_name + "_" + code;
        switch (code) {
            case 0:  //账号注册失败
                message = message + "_注册失败";
                break;
            case 1:  //账号注册成功
                isSuc = true;
                result = BaseApplication.getInstance().getString(R.string.main__sucess);
                message = message + "_注册成功";
                break;
            case 1005: //用户已被注册
                message = message + "_用户已被注册";
                break;
            // Any code other than 0, 1 or 1005 is recorded as a verification-code error, so code
            // 42 gives "<reg_name>_42_验证码错误".
            default:  //验证码错误
                message = message + "_验证码错误";
                break;
        }
        // The localized result string is the attribute key, the built message is its value, and
        // isSuc becomes the RegisterEvent's success flag.
        JAnalyticsInterface.onEvent(context, new RegisterEvent(reg_name, isSuc).addKeyValue(result, message));

    }

    //注册事件
    public static void onFirstRegisterEvent(Context context, String regType, int code) {
        // The event is a success whatever the code; the code only appears in the text, so regType
        // "wx" with code 7 gives "wx_7_注册成功".
        boolean isSuc = true;
        String result = BaseApplication.getInstance().getString(R.string.main__sucess);
        String message = regType + "_" + code + "_注册成功";
        JAnalyticsInterface.onEvent(context, new RegisterEvent(regType, isSuc).addKeyValue(result, message));
    }

    /**
     * Code 1000 is a success for any loginType, while code 0 is a success only when loginType
     * equals the login_wx string; every other case is a failure.
     */
    public static void onLoginEvent(Context context, String loginType, int code) {
        boolean isSuc = false;//登录是否成功
        String myresult = BaseApplication.getInstance().getString(R.string.main__failed);//当前登录结果
        String message = loginType + "_" + code;//登录事件上传数据
        String wechat = BaseApplication.getInstance().getString(R.string.login_wx);//微信
        String password = BaseApplication.getInstance().getString(R.string.login_phone_code);
        // loginType is matched against localized strings with equals, so callers must pass exactly
        // the R.string.login_wx or R.string.login_phone_code text to get the specific suffixes.
        switch (code) {
            case 0: //微信登录成功，其他登录失败
                if (wechat.equals(loginType)) {
                    myresult = BaseApplication.getInstance().getString(R.string.main__sucess);
                    message = message + "_登录成功";
                    isSuc = true;
                } else {
                    // For example, code 0 with the login_phone_code type gives "<type>_0_登录失败".
                    message = message + "_登录失败";
                }
                break;
            case 1:  //登录失败_未绑定手机号
                if (wechat.equals(loginType)) {
                    message = message + "_登录失败_未绑定手机号";

                } else {
                    message = message + "_登录失败";
                }
                break;
            case 1000:  //登录成功
                myresult = BaseApplication.getInstance().getString(R.string.main__sucess);
                message = message + "_登录成功";
                isSuc = true;
                break;

            case 1002:  //登录失败_用户账号错误或密码错误
                // Code 1002 gets a different failure suffix depending on whether loginType is the
                // login_phone_code text.
                if (password.equals(loginType)) {
                    message = message + "_登录失败_用户账号错误";
                } else {
                    message = message + "_登录失败_账号密码错误";
                }
                break;
            case 1003:  //登录失败_未传入账号
                if (password.equals(loginType)) {
                    message = message + "_登录失败_未传入账号";
                } else {
                    message = message + "_登录失败";
                }
                break;

            // Unlisted codes are recorded as a generic failure with no reason appended.
            default://登录失败
                message = message + "_登录失败";
                break;

        }
        // The attribute key is the localized success or failure string, so login and register
        // events share the same two keys.
        JAnalyticsInterface.onEvent(context, new LoginEvent(loginType, isSuc).addKeyValue(myresult, message));
    }

    public static void sendSMSCountEvent(Context context, String key, int code, String msg) {
        String errorKey = "SMS_sending_statistics";
        String message = key + "_" + code;
        switch (code) {
            case 0:  // 发送失败_非法请求
                // For codes 0 and 1003, non-empty caller text replaces the default suffix, so key
                // "reg", code 1003 and msg "timeout" give "reg_1003_timeout"; a null or empty msg
                // uses the default.
                if (!TextUtils.isEmpty(msg)) {
                    message = message + "_" + msg;
                } else {
                    message = message + "_发送失败_非法请求";
                }
                break;

            case 1:  // 发送成功
                message = message + "_发送成功";

                break;

            case 1003:  //发送失败_短信服务器异常
                if (!TextUtils.isEmpty(msg)) {
                    message = message + "_" + msg;
                } else {
                    message = message + "_发送失败_短信服务器异常";
                }
                break;
            case 1004:  //发送失败_发送频繁
                message = message + "_发送失败_发送频繁";
                break;

            default:   //发送失败_非法请求
                message = message + "_发送失败_非法请求";

        }
        // errorKey serves as both the CountEvent id and the attribute key, and the attribute value
        // is the built message.
        JAnalyticsInterface.onEvent(context, new CountEvent(errorKey).addKeyValue(errorKey, message));
    }

    public static void bindPhoneNum(Context context, int code) {
        String errorKey = "bind_phone_number";
        // For example, code 1004 gives "微信绑定手机号_1004_绑定失败_手机号码有误 (与发送验证码的号码不匹配)".
        String message = "微信绑定手机号" + "_" + code;
        switch (code) {
            case 1:  //绑定成功
                message = message + "_绑定成功";
                break;
            case 2000: //参数错误
                message = message + "_绑定失败" + "_参数错误";
                break;

            case 1001:  //绑定失败_该账号已绑定其他微信
                message = message + "_绑定失败_该账号已绑定其他微信";
                break;
            case 1002:  //绑定失败_密码错误
                message = message + "_绑定失败_密码错误";
                break;
            case 1003:  //绑定失败_验证码错误
                message = message + "_绑定失败_验证码错误";
                break;
            case 1004:  //绑定失败_手机号码有误 (与发送验证码的号码不匹配)
                message = message + "_绑定失败_手机号码有误 (与发送验证码的号码不匹配)";
                break;
            case 1005:  //绑定失败_绑定账号不存在
                message = message + "_绑定失败_绑定账号不存在";
                break;
            default:  //绑定失败_服务器添加新用户异常

                // Any unlisted code, including 0, is reported with this server-side failure text.
                message = message + "_绑定失败_服务器添加新用户异常";
                break;

        }
        JAnalyticsInterface.onEvent(context, new CountEvent(errorKey).addKeyValue(errorKey, message));
    }
}
