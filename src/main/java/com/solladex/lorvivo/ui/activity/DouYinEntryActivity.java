/*
 * Receives the callback intent from the DouYin open SDK and turns a successful authorization into
 * a server bind request. onCreate hands the launching intent to the SDK, which calls back into
 * onResp or onErrorIntent. A failed or non-authorization response closes the screen at once. On
 * success the auth code goes to updateAuthCode, and the activity stays open until the request
 * finishes, then posts the result on EventBus and closes.
 */
package com.solladex.lorvivo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.Toast;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.solladex.lorvivo.entity.event.DouYinAuthEvent;
import com.solladex.lorvivo.entity.event.MessageEvent;
import com.solladex.lorvivo.http.HttpManager;
import com.solladex.lorvivo.util.data.ACacheUtil;
import com.taltevan.http.CommonSubscriber;
import com.taltevan.http.ck.CkRxSchedulerHepler;
import com.taltevan.util.CommonEncryptionUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    private DouYinOpenApi douYinOpenApi;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API instance is created on each launch and used at once so the SDK can parse the
        // intent that started this activity.
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        douYinOpenApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 2 is the authorization response type
        if (baseResp.getType() == 2) {
            // The cast depends on the type check above; any other response type takes the outer
            // else and just closes.
            Authorization.Response response = (Authorization.Response) baseResp;
            if (baseResp.isSuccess()) {
                // Finishing is left to the request callbacks in updateAuthCode, so the activity
                // stays open until the server answers.
                updateAuthCode(response.authCode);
            } else {
                Toast.makeText(this, "授权失败", Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onErrorIntent(@Nullable Intent intent) {
        Toast.makeText(this, "intent出错啦", Toast.LENGTH_LONG).show();
        finish();
    }

    private void updateAuthCode(String authCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", authCode);
        map.put("phoneType", "1");
        // A cached user id of 0 is sent as an empty string rather than "0"; for example, id 42 is
        // sent as "42".
        map.put("userId", ACacheUtil.getInstance().getUserId() == 0 ? "" : String.valueOf(ACacheUtil.getInstance().getUserId()));
        // The params map is encrypted before sending. Failure posts only DouYinAuthEvent(false),
        // while success first posts an "xbRefresh" MessageEvent and then DouYinAuthEvent(true);
        // both paths close the activity.
        HttpManager.getCkApi()
                .queryBindDouYin(CommonEncryptionUtils.getEncryptionMap(map))
                .compose(CkRxSchedulerHepler.handleResult())
                .subscribeWith(new CommonSubscriber<String>() {
                    @Override
                    protected void onFail(String errorMsg, int errorCode, boolean requestSuccess) {
                        EventBus.getDefault().post(new DouYinAuthEvent(false));
                        finish();
                    }

                    @Override
                    protected void onSuccess(@NonNull String s) {
                        EventBus.getDefault().post(new MessageEvent("xbRefresh", null));
                        EventBus.getDefault().post(new DouYinAuthEvent(true));
                        finish();
                    }
                });
    }
}
