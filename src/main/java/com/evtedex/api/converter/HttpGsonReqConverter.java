/*
 * Serializes a request body to JSON with the adapter chosen by the factory, then wraps the bytes
 * as an application/json UTF-8 RequestBody.
 */
package com.evtedex.api.converter;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

/**
 * convert 之后的 返回值是 最终 RequestBody 的 body 源码
 * 自动带上上了请求，最终结果。设置到 RequestBody 里面
 */
public class HttpGsonReqConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private Gson gson;
    /**
     * Must be the adapter for T, as looked up from the parameter type in HttpGsoConverterFactory.
     */
    private TypeAdapter<T> adapter;

    public HttpGsonReqConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {

        Buffer buffer = new Buffer();
        // The writer encodes into the in-memory okio buffer, so the body is built fully before it
        // is sent.
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the writer into the buffer; if the buffer were read before this,
        // trailing bytes could be missing.
        jsonWriter.close();

        //readByteString 用来就是拿道取出的缓冲区 自己创建 rbody；
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
