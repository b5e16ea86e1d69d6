// Stand-in for DouYinOpenApiFactory of the Douyin open SDK (com.bytedance.sdk.open, not served by
// Maven Central): no Douyin app or sign-in service is reachable here, so authorize() answers at
// once "not authorised" to the request's callerLocalEntry activity, as the real app does when the
// user refuses.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {

    private static final int NOT_AUTHORISED = -4;

    public static DouYinOpenApi create(final Activity activity) {
        return new DouYinOpenApi() {
            @Override
            public boolean handleIntent(Intent intent, IApiEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                int type = extras == null ? 0 : extras.getInt(BaseReq.KEY_TYPE);
                if (type == Authorization.TYPE_REQUEST) {
                    Authorization.Request request = new Authorization.Request();
                    request.fromBundle(extras);
                    handler.onReq(request);
                    return true;
                }
                if (type == Authorization.TYPE_RESPONSE) {
                    Authorization.Response response = new Authorization.Response();
                    response.fromBundle(extras);
                    handler.onResp(response);
                    return true;
                }
                handler.onErrorIntent(intent);
                return false;
            }

            @Override
            public boolean authorize(Authorization.Request request) {
                if (TextUtils.isEmpty(request.callerLocalEntry)) {
                    return false;
                }
                Authorization.Response response = new Authorization.Response();
                response.errorCode = NOT_AUTHORISED;
                response.errorMsg = "Not authorised";
                Bundle bundle = new Bundle();
                response.toBundle(bundle);
                activity.startActivity(new Intent().setClassName(activity, request.callerLocalEntry).putExtras(bundle));
                return true;
            }
        };
    }
}
