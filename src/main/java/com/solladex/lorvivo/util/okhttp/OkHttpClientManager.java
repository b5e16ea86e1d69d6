/*
 * Runs three kinds of asynchronous request on one lazily created OkHttp 2 client and reports each
 * outcome on the main thread. GET and upload deliver the response text, while download streams the
 * body to a file and delivers its path. All three share enqueue, where a network failure, a
 * non-2xx status or a read failure each reach onError. Before sending, an interceptor rewrites
 * every request's URL through BackendInterceptor and records the original host in a header.
 */
package com.solladex.lorvivo.util.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.taltevan.http.BackendInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asynchronous GET, file upload and download on OkHttp 2; callbacks run on the main thread.
 */
public class OkHttpClientManager {

    private static OkHttpClient client;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever OkHttp thread
     * finished the call.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
            // Sends every request to the backend, as BackendInterceptor does for OkHttp 3.
            client.interceptors().add(chain -> {
                Request request = chain.request();
                // The OkHttp 2 URL is converted into an OkHttp 3 HttpUrl because
                // BackendInterceptor.redirect works on that type; the result goes back as a
                // string, and the header holds the host from before rewriting.
                okhttp3.HttpUrl url = BackendInterceptor.redirect(okhttp3.HttpUrl.get(request.urlString()));
                return chain.proceed(request.newBuilder().url(url.toString())
                        .header(BackendInterceptor.FORWARDED_HOST, request.httpUrl().host()).build());
            });
        }
        return client;
    }

    /**
     * Delivers the body text.
     */
    public static void getAsyn(String url, ResultCallback<String> callback) {
        enqueue(new Request.Builder().url(url).build(), callback, null);
    }

    /**
     * Posts file as the multipart part fileKey and delivers the body text.
     */
    public static void postAsyn(String url, ResultCallback<String> callback, File file, String fileKey) {
        // The file is sent as application/octet-stream under its local name.
        RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        enqueue(new Request.Builder().url(url).post(body).build(), callback, null);
    }

    /**
     * Saves the body in destFileDir under the last segment of url and delivers the file's path.
     */
    public static void downloadAsyn(String url, String destFileDir, ResultCallback<String> callback) {
        Request request = new Request.Builder().url(url).build();
        // The file name is the URL's last path segment; for example, ".../files/report.pdf" saves
        // as report.pdf inside destFileDir.
        enqueue(request, callback, new File(destFileDir, request.httpUrl().pathSegments().get(request.httpUrl().pathSize() - 1)));
    }

    private static void enqueue(Request request, ResultCallback<String> callback, File target) {
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                // The failed request is passed on so the caller can tell which call failed.
                HANDLER.post(() -> callback.onError(failed, e));
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // Turning an error status into an IOException sends it through the same
                    // onError path as read failures.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body is fully read or saved on the OkHttp thread before posting, so the
                    // callback only receives finished data.
                    String result = target == null ? response.body().string() : save(response.body().byteStream(), target);
                    HANDLER.post(() -> callback.onResponse(result));
                } catch (IOException e) {
                    // On this path the request comes from the response, so an error status still
                    // reports the request that produced it.
                    HANDLER.post(() -> callback.onError(response.request(), e));
                }
            }
        });
    }

    private static String save(InputStream in, File target) throws IOException {
        // The result of mkdirs is not checked, so a folder that cannot be made surfaces as an
        // IOException when the file opens.
        target.getParentFile().mkdirs();
        // try-with-resources closes both the response stream and the file, even when a write
        // fails.
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            // Copies 8 KB at a time until read signals end of stream.
            for (int n; (n = input.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return target.getAbsolutePath();
    }

    /**
     * The methods here only ever use the String form.
     */
    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
