package com.evtedex.api.converter;

import bq.e_2;
import bq.m_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public  class HttpFastConverterFactory extends e_2.a_2 {
    public static HttpFastConverterFactory create() {
        return new HttpFastConverterFactory();
    }


    @Override
    public e_2<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, m_2 retrofit) {
        return new HttpFastReqConverter<>();
    }

    @Override
    public e_2<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, m_2 retrofit) {
        return new HttpFastResConverter<>(type);
    }
}
