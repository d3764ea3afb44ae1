/*
 * Gson-backed Retrofit converter factory. create builds one Gson instance, and it is shared by
 * every converter this factory returns. Request converters get a type adapter looked up for the
 * parameter type, while response converters get the raw type and parse with fromJson. The
 * constructor is private, so create is the only way in.
 */
package com.evtedex.api.converter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class HttpGsoConverterFactory extends Converter.Factory {
    private Gson gson;

    private HttpGsoConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static HttpGsoConverterFactory create() {
        return new HttpGsoConverterFactory(new Gson());
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                    Annotation[] parameterAnnotations,
                                                    Annotation[] methodAnnotations, Retrofit retrofit) {
        //body 参数进行转码  获取类型适配器对象
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // The adapter is resolved once per call site here, not on every request.
        return new HttpGsonReqConverter<>(gson, adapter);
    }


    /**
     * 收到返回数据
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                      Annotation[] annotations,
                                                      Retrofit retrofit) {
        // Like requests, every response type is accepted, so factories registered after this one
        // are not consulted for responses.
        return new HttpGsonResConverter<>(gson, type);
    }
}
