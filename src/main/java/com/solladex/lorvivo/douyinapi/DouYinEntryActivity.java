/*
 * Receives the Douyin open SDK's callback intent and, when the user grants authorization, sends
 * the returned auth code to the server to bind the account. onCreate hands the launching intent to
 * the SDK with this activity as the handler, which leads to onReq, onResp or onErrorIntent. A
 * granted authorization goes on to updateAuthCode, which broadcasts the request's outcome through
 * EventBus as a DouYinAuthEvent. Every path except onReq ends by finishing the activity, and it
 * sets no layout of its own, showing only toasts.
 */
package com.solladex.lorvivo.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.solladex.lorvivo.entity.event.DouYinAuthEvent;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.entity.home.xb.TaskCompleteInfo;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.common.BaseApiConstant;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DouYinEntryActivity extends Activity implements IApiEventHandler{
    private DouYinOpenApi douYinOpenApi;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        // The intent is handled only here, at creation; this class does not override onNewIntent.
        douYinOpenApi.handleIntent(getIntent(), this);

    }

    @Override
    public void onReq(BaseReq req) {
        // Only logs; unlike the other callbacks it does not finish the activity.
        LogUtils.d("抖音",req.getCallerLocalEntry()+ "onReq: " + req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d("抖音",resp.errorCode+ "onResp: " + resp.errorMsg);
        //授权信息回调
        if (resp.getType() == 2) {
            Authorization.Response aw = (Authorization.Response) resp;
            if(resp.isSuccess()){
                updateAuthCode(aw.authCode);
            }else {
                // A refused or failed authorization shows a toast but posts no DouYinAuthEvent, so
                // listeners hear only the server request's outcome.
                Toast.makeText(this,"授权失败",Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            finish();
        }

    }

    @Override
    public void onErrorIntent(Intent intent) {
        Toast.makeText(this,"intent出错啦",Toast.LENGTH_LONG).show();
        finish();

    }

    private void updateAuthCode(String authCode){
        Map<String, Object> map=new HashMap<>();
        map.put("code",authCode);
        map.put("phoneType","1");
        // A user id of 0 is sent as an empty string and any other id as its decimal text, e.g.
        // 1234 becomes "1234".
        map.put("userId",ACacheUtil.getInstance().getUserId()==0?"":(ACacheUtil.getInstance().getUserId()+""));

        HttpManager.getCkApi(BaseApiConstant.TYPE_SECERT)
                .queryBindDouYin(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<TaskCompleteInfo>() {

                    @Override
                    protected void onFail(String errorMsg, int code, boolean isNetError) {
                        EventBus.getDefault().post(new DouYinAuthEvent(false));
                        DouYinEntryActivity.this.finish();
                    }

                    @Override
                    protected void onSuccess(TaskCompleteInfo response) {
                        // The refresh message is posted before DouYinAuthEvent(true), so its
                        // subscribers receive it first.
                        EventBus.getDefault().post(new MessageEvent("xbRefresh",null));
                        EventBus.getDefault().post(new DouYinAuthEvent(true));
                        DouYinEntryActivity.this.finish();
                    }
                });
    }
}
