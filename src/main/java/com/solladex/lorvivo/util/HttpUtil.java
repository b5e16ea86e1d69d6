/*
 * Runs a blocking GET through the shared client and returns the body text, closing the response
 * through try-with-resources. A non-2xx status or a missing body becomes an IOException carrying
 * the status code. Android rejects this network call on the main thread.
 */
package com.solladex.lorvivo.util;

import com.solladex.lorvivo.http.RetrofitFactory;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步 http 请求（需在子线程调用）
 */
public class HttpUtil {

    /**
     * GET 请求检查更新的配置，返回响应文本；请求失败时抛出 IOException
     */
    public static String GetSendUpdate(String url) throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = RetrofitFactory.getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("GET " + url + " failed: " + response.code());
            }
            return response.body().string();
        }
    }
}
