/*
 * Wraps the converter Retrofit would pick next for the same type, so this factory must be
 * registered before the converters it is meant to wrap.
 */
package com.solladex.lorvivo.ui.activity.work.ui.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gives null for an empty body and hands any other body to the next converter.
 */
public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        // Only a declared length of 0 yields null; a body whose length is unknown (-1) still
        // reaches the delegate.
        return body -> body.contentLength() == 0 ? null : delegate.convert(body);
    }
}
