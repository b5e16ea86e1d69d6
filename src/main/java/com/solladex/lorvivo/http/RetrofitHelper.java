/*
 * Creates the upload service on its own base address, using the shared OkHttpClient and plain Gson
 * conversion instead of the decoding converter.
 */
package com.solladex.lorvivo.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Services whose responses are plain JSON, on the shared client of RetrofitFactory.
 */
public class RetrofitHelper {

    /**
     * The upload server; paths are absolute on it.
     */
    public static UploadService getUploadService() {
        // Built anew on each call. The base address must end in a slash or Retrofit rejects it,
        // and with no callback executor set, Call callbacks use Retrofit's Android default, the
        // main thread.
        return new Retrofit.Builder()
                .baseUrl("https://upload.example/")
                .client(RetrofitFactory.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(UploadService.class);
    }
}
