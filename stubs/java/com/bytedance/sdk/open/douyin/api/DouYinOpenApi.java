// Stand-in for DouYinOpenApi of the Douyin open SDK (com.bytedance.sdk.open, not served by Maven
// Central): sends a sign-in request and reads answers out of Intents.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

public interface DouYinOpenApi {

    /** Hands the request or answer in intent to handler; false, after onErrorIntent, if it holds none. */
    boolean handleIntent(Intent intent, IApiEventHandler handler);

    boolean authorize(Authorization.Request request);
}
