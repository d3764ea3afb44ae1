/*
 * Retrofit converter factory that never declines a type: every request body goes to
 * HttpFastReqConverter and every response to HttpFastResConverter. Because Retrofit uses the first
 * factory that returns a converter, any factory registered after this one is not reached.
 */
package com.evtedex.api.converter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public  class HttpFastConverterFactory extends Converter.Factory {
    public static HttpFastConverterFactory create() {
        return new HttpFastConverterFactory();
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new HttpFastReqConverter<>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The declared return type is kept so JsonUtil can parse into it.
        return new HttpFastResConverter<>(type);
    }
}
