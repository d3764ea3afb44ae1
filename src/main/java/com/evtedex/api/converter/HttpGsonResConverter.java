/*
 * Reads the whole response body as UTF-8, writes the raw text to the debug log, then parses it
 * with Gson into the declared type.
 */
package com.evtedex.api.converter;

import retrofit2.Converter;

import com.evtedex.utils.log.MLog;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

/**
 * 返回数据自己转化的对象
 */
public class HttpGsonResConverter<T> implements Converter<ResponseBody, T> {
    private Gson gson;
    private Type type;

    public HttpGsonResConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        //这里是字符串变统一格式的bean
        BufferedSource bufferedSource = Okio.buffer(value.source());
        String resonseStr = bufferedSource.readUtf8();
        bufferedSource.close();
        // The full response text is logged on every call, so large bodies produce large log
        // entries.
        MLog.d(HttpGsonResConverter.class.getSimpleName(), resonseStr);
        return gson.fromJson(resonseStr, type);


    }
}
