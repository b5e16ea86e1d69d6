/*
 * Sets up the Umeng common and push SDKs and handles the messages they deliver. preInit runs
 * first: outside the main process it goes straight on to init, and in the main process it does not
 * call init. init registers the device, saves its token and aliases it to the current user id. It
 * also installs the handlers: a custom message whose extra actionState is "1" logs a signed-in
 * user out, and tapping a notification whose actionState is "3" posts an EventBus event. Login
 * state comes from CommonUtils, and the token is kept through MMKVUtils.
 */
package com.solladex.lorvivo.umhelper;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.ui.dialog.LoginOutDialogAct;
import com.solladex.lorvivo.util.CommonUtils;
import com.solladex.lorvivo.util.MMKVUtils;
import com.solladex.lorvivo.util.SdkUtils;
import com.solladex.lorvivo.util.common.MyUtils;
import com.solladex.lorvivo.util.data.JsonData;
import com.taltevan.util.AppManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.framework.UMFrUtils;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

public class PushHelper {
    private static final String TAG = PushHelper.class.getSimpleName();

    public static void preInit(Context context) {
        //这里只做了普通预置函数，建议走push的产品化授权出来的函数
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "Umeng");
        // In the main process preInit stops here, so init has to be called separately there.
        if (!isMainProcess(context)) {
            init(context);
        }
    }

    public static void init(final Context context) {
        UMConfigure.setLogEnabled(true);
        //这里只做了普通初始化函数，建议走push的产品化授权出来的函数
        UMConfigure.init(
                context,
                "YOUR_UMENG_APP_KEY",
                SdkUtils.getUmengChannel(),
                UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_MESSAGE_SECRET");
        // Push setup continues only in the main process or in a process whose name ends in
        // ":channel"; any other process stops after the common SDK init.
        if (!shouldInitPush(context)) {
            return;
        }
        final PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setPackageListenerEnable(false);
        pushAgent.setSmartEnable(false);
        pushAdvancedFunction(context);
        //注册推送服务，每次调用register方法都会回调该接口
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The token is saved on each successful registration, and then an alias of type
                // "uid" is set to the user id, which is "0" when nobody is logged in.
                MMKVUtils.getInstance().setDeviceToken(deviceToken);
                pushAgent.setAlias(String.valueOf(CommonUtils.getUserId()), "uid", new UPushAliasCallback() {
                    @Override
                    public void onMessage(boolean b, String s) {
                    }
                });
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
        if (isMainProcess(context)) {
            registerDeviceChannel(context);
        }
    }

    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

    private static boolean shouldInitPush(Context context) {
        if (isMainProcess(context)) {
            return true;
        }
        String processName = UMFrUtils.getCurrentProcessName(context);
        // A null process name counts as not matching.
        if (processName != null && processName.endsWith(":channel")) {
            return true;
        } else {
            return false;
        }
    }

    private static void registerDeviceChannel(Context context) {
    }

    private static void loginOut(Context context, UMessage msg) {
        // The raw message JSON is parsed for extra.actionState; only "1" acts, and if no user is
        // logged in the method returns without logging out or showing the toast.
        String isLoginOut = getMessageType(msg.getRaw().toString());
        //当接到信息为1时为异常退出
        if ("1".equals(isLoginOut)) {
            if (!CommonUtils.isLogin())
                return;
            exitLogin(context);
            ToastUtils.showLong("下线通知！您的账号在其他设备登录！");
        }
    }

    private static void exitLogin(Context context) {
        // Clears the login through MyUtils first, then opens LoginOutDialogAct from whichever
        // activity AppManager reports as current.
        MyUtils.LoginOut();
        Activity currentActivity = AppManager.getAppManager().currentActivity();
        currentActivity.startActivity(new Intent(currentActivity, LoginOutDialogAct.class));
    }

    private static void pushAdvancedFunction(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setDisplayNotificationNumber(0);
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            /**
             * 通知的回调方法（通知送达时会回调）
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                //调用super，会展示通知，不调用super，则不展示通知。

                super.dealWithNotificationMessage(context, msg);
            }

            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // super runs before loginOut, so the SDK's default handling of a custom message
                // happens whatever its type.
                super.dealWithCustomMessage(context, msg);
                loginOut(context, msg);
            }

            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                return super.getNotification(context, msg);
            }
        });
        /**
         * 通知点击行为的回调处理
         */
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                // This override does not call super; its only action is posting
                // EVENT_SELECT_BETTING_MATERIALS when the extra actionState is "3".
                if ("3".equals(msg.getExtra().get("actionState"))) {
                    EventBus.getDefault().post(new MessageEvent("EVENT_SELECT_BETTING_MATERIALS"));
                }
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                super.dealWithCustomAction(context, msg);
            }
        });
    }

    private static String getMessageType(String msg) {
        // Returns "-1" for null or empty input; otherwise it parses the JSON into UMPushBean and
        // reads extra.actionState, so a message whose extra has actionState "1" yields "1".
        String actionState = "-1";
        if (!StringUtils.isEmpty(msg)) {
            UMPushBean umPushBean = (UMPushBean) new JsonData().jsonToBean(msg, UMPushBean.class);
            actionState = umPushBean.getExtra().getActionState();
        }
        return actionState;
    }
}
