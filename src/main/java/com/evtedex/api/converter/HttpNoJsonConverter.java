/*
 * Returns the response body as the raw UTF-8 string without parsing it.
 */
package com.evtedex.api.converter;

import retrofit2.Converter;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class HttpNoJsonConverter<T> implements Converter<ResponseBody, T> {
    private Type type;

    public HttpNoJsonConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        //不做解析，直接返回原始字符串
        BufferedSource bufferedSource = Okio.buffer(value.source());
        String resonseStr = bufferedSource.readUtf8();
        bufferedSource.close();
        // An unchecked cast: the declared return type must accept a String, or the caller fails
        // with a ClassCastException when it uses the value.
        return (T) resonseStr;
    }
}
