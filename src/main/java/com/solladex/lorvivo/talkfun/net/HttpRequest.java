/*
 * Sends one GET through the shared OkHttpClient and reports the outcome to a single listener. The
 * body is read on OkHttp's worker thread and the response is closed before anything else happens.
 * Only then is the result posted to the main thread, where whichever listener is set at that
 * moment receives either the text or an error message.
 */
package com.solladex.lorvivo.talkfun.net;

import android.os.Handler;
import android.os.Looper;

import com.solladex.lorvivo.http.RetrofitFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One GET through the app's HTTP client; the listener hears the body text or the error on the
 * main thread.
 */
public class HttpRequest {

    public interface IHttpRequestListener {
        void onRequestCompleted(String strResult);

        void onIOError(String strError);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read when each result is delivered, not when the request is sent, so setting it to null
     * before delivery drops the result.
     */
    private IHttpRequestListener requestListener;

    public void setRequestListener(IHttpRequestListener listener) {
        this.requestListener = listener;
    }

    public void sendRequestWithGET(String url) {
        // enqueue returns at once, and both callbacks run on an OkHttp thread.
        RetrofitFactory.getClient().newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // e.getMessage() can be null; String.valueOf turns that into the text null.
                mainHandler.post(() -> {
                    if (requestListener != null)
                        requestListener.onIOError(String.valueOf(e.getMessage()));
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // Read here, off the main thread, because a body can be read only once and the
                    // connection should be released before posting.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    // A failure while reading the body is reported like a network failure, through
                    // this callback's own onFailure.
                    onFailure(call, e);
                    return;
                }
                // The status is captured before close, so the posted runnable needs nothing from
                // the response: a 404 reaches the listener as onIOError("HTTP 404") and the body
                // is discarded.
                boolean ok = response.isSuccessful();
                int code = response.code();
                response.close();
                mainHandler.post(() -> {
                    if (requestListener == null)
                        return;
                    if (ok)
                        requestListener.onRequestCompleted(body);
                    else
                        requestListener.onIOError("HTTP " + code);
                });
            }
        });
    }
}
