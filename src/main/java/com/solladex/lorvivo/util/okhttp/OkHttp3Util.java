/*
 * Builds a multipart form holding a single file part and posts it asynchronously with the shared
 * OkHttp 3 client from RetrofitFactory.
 */
package com.solladex.lorvivo.util.okhttp;

import com.solladex.lorvivo.http.RetrofitFactory;

import java.io.File;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttp3Util {

    /**
     * Posts file as the multipart part fileKey with the given MIME type; callback runs on
     * OkHttp's thread.
     */
    public static void uploadFile(String url, String fileKey, File file, String mimeType, Callback callback) {
        // The part's file name is the local file's name. The body is read from the file when the
        // request is written. MediaType.parse returns null for a malformed type string.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse(mimeType), file))
                .build();
        // Whether the status is successful is left to the callback, since OkHttp only reports I/O
        // failures through onFailure.
        RetrofitFactory.getClient().newCall(new Request.Builder().url(url).post(body).build()).enqueue(callback);
    }
}
