/*
 * Retrofit converter that turns a response body into T through the given Gson adapter; for the
 * secret type it first reads the body as CkResponseData, AES-decrypts its data string with
 * decryptAES, and parses that plaintext instead.
 */
package com.taltevan.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.taltevan.http.ck.CkResponseData;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class DecodeResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public static int TYPE_SECERT = 1;
    private TypeAdapter<T> adapter;
    private int type;

    public DecodeResponseBodyConverter(TypeAdapter<T> adapter, int type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        if (type == TYPE_SECERT) {
            Gson gson = new Gson();
            //解析CkResponseData
            CkResponseData ckResponseData = gson.fromJson(value.string(), CkResponseData.class);
            Log.d("OkHttp_Encode", "decrypting response data");
            return adapter.fromJson(CommonEncryptionUtils.decryptAES((String) ckResponseData.getData(), type));
        } else {
            //返回data数据直接解析
            return adapter.fromJson(value.string());
        }
    }
}
