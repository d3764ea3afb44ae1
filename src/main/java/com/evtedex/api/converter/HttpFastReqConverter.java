package com.evtedex.api.converter;

import com.evtedex.utils.JsonUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Writes a @Body parameter as JSON (JsonUtil), the twin of HttpFastResConverter.
 */
public class HttpFastReqConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T value) throws IOException {
        return RequestBody.create(MEDIA_TYPE, JsonUtil.toJson(value));
    }
}
