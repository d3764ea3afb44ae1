/*
 * Factory that only supplies response converters, giving HttpNoJsonConverter for every type.
 * Request bodies are left to other factories, because the inherited requestBodyConverter returns
 * null.
 */
package com.evtedex.api.converter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class HttpNoJsonConverterFactory extends Converter.Factory {
    public static HttpNoJsonConverterFactory create() {
        return new HttpNoJsonConverterFactory();
    }


    /**
     * 收到返回数据
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                      Annotation[] annotations,
                                                      Retrofit retrofit) {
        // Any response type gets a raw-string converter, so only String-typed service methods can
        // use this factory.
        return new HttpNoJsonConverter<>(type);
    }
}
