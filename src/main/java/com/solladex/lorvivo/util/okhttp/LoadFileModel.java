/*
 * Starts an asynchronous download through the Retrofit API returned by HttpManager.getXkwApi and
 * passes the raw response body to the caller.
 */
package com.solladex.lorvivo.util.okhttp;

import com.solladex.lorvivo.http.HttpManager;

import okhttp3.ResponseBody;

import retrofit2.Callback;

public class LoadFileModel {

    /**
     * Downloads the file at url; callback runs on the main thread.
     */
    public static void loadPdfFile(String url, Callback<ResponseBody> callback) {
        HttpManager.getXkwApi().loadPdfFile(url).enqueue(callback);
    }
}
