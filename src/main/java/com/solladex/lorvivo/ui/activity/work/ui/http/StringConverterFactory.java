/*
 * Handles only the exact type String; for any other type it returns null, which tells Retrofit to
 * ask the next registered factory.
 */
package com.solladex.lorvivo.ui.activity.work.ui.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a String response as the body's text.
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // ResponseBody.string reads the whole body into memory at once and decodes it with the
        // charset from Content-Type, or UTF-8 if there is none.
        return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
    }
}
