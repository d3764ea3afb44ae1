/*
 * Response converter that reads the whole body as UTF-8 text, then lets JsonUtil.parsData turn it
 * into the declared type.
 */
package com.evtedex.api.converter;

import retrofit2.Converter;

import com.evtedex.utils.JsonUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public class HttpFastResConverter<T> implements Converter<ResponseBody, T> {
    private Type type;

    public HttpFastResConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        //这里是字符串变统一格式的bean
        BufferedSource bufferedSource = Okio.buffer(value.source());
        String resonseStr = bufferedSource.readUtf8();
        // The text is fully read before closing, so parsing works on an in-memory string and not
        // on the stream.
        bufferedSource.close();
        return JsonUtil.parsData(resonseStr, type);
    }
}
