/*
 * Reports a completed task to the server. When the reply says the task is done, it broadcasts a
 * refresh event and shows a completion popup on the current activity. The request goes through
 * HttpManager with an encrypted parameter map and the result handling of CkRxSchedulerHepler.
 */
package com.solladex.lorvivo.util;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.xb.TaskCompleteInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.ui.dialog.TaskCompletePop;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.lxj.xpopup.XPopup;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.AppManager;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class TaskSucDialogUtil {

    public static void missionAccomplished(int taskId) {
        // The one-argument form sends requried as 1.
        missionAccomplished(taskId, 1);
    }

    @SuppressLint("CheckResult")
    public static void missionAccomplished(int taskId, int requried) {
        // Without a login no request is made and nothing is shown.
        if (!CommonUtils.isLogin()) {
            return;
        }
        // Every value is sent as a string, and platform is always '1'.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", String.valueOf(ACacheUtil.getInstance().getUserId()));
        params.put("taskId", String.valueOf(taskId));
        params.put("requried", String.valueOf(requried));
        params.put("platform", "1");
        HttpManager
                .getCkApi()
                .taskComplete(CommonEncryptionUtils.getEncryptionMap(params))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<TaskCompleteInfo>() {
                    // Failures are ignored, with no message, retry or event.
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean flag) {

                    }

                    @Override
                    protected void onSuccess(TaskCompleteInfo responesData) {
                        // Only userTaskState 1 counts as done; a null reply or any other state
                        // does nothing.
                        if (responesData != null && responesData.getUserTaskState() == 1) {
                            //如果任务完成  刷新数据
                            EventBus.getDefault().post(new MessageEvent("xbRefresh", null));
                            Activity activity = AppManager.getAppManager().currentActivity();
                            // The popup needs a live activity, so it is skipped when no activity
                            // is current or it is finishing. The refresh event above is posted
                            // either way.
                            if (activity != null && !activity.isFinishing()) {
                                new XPopup.Builder(activity)
                                        .hasShadowBg(false)
                                        .asCustom(new TaskCompletePop(activity, responesData.getName(), String.valueOf(responesData.getCredit())))
                                        .show();
                            }
                        }
                    }

                });

    }
}
