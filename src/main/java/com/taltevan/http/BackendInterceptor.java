/*
 * Rebuilds each request with a rewritten URL and a forwarded-host header, then passes it down the
 * chain; the public redirect method does the URL rewrite.
 */
package com.taltevan.http;

import com.taltevan.common.BaseApiConstant;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request to the backend named by BaseApiConstant.getBackendUrl(): the scheme, host
 * and port are replaced, the path and query stay, and the original host goes in
 * X-Forwarded-Host. Installed in every OkHttpClient the app builds.
 */
public class BackendInterceptor implements Interceptor {

    public static final String FORWARDED_HOST = "X-Forwarded-Host";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The host is read from the original URL, before rewriting, and header() replaces any
        // value already present instead of adding a second one.
        return chain.proceed(request.newBuilder()
                .url(redirect(request.url()))
                .header(FORWARDED_HOST, request.url().host())
                .build());
    }

    /**
     * The backend URL is read on every call, so a changed value applies to the next request. When
     * no port is written, port() returns the scheme default, and that default replaces the
     * original port. HttpUrl.get throws IllegalArgumentException if the configured value is not a
     * valid http or https URL.
     */
    public static HttpUrl redirect(HttpUrl url) {
        HttpUrl backend = HttpUrl.get(BaseApiConstant.getBackendUrl());
        return url.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build();
    }
}
