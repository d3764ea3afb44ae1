package com.evtedex.api.converter;

import bq.e_2;
import bq.m_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class HttpNoJsonConverterFactory extends e_2.a_2 {
    public static HttpNoJsonConverterFactory create() {
        return new HttpNoJsonConverterFactory();
    }


    /**
     * 收到返回数据
     */
    @Override
    public e_2<ResponseBody, ?> responseBodyConverter(Type type,
                                                      Annotation[] annotations,
                                                      m_2 retrofit) {
        return new HttpNoJsonConverter<>(type);
    }
}
