package com.evtedex.net.http;

import com.evtedex.utils.log.MLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Makes the Retrofit service T for any base URL (the domain may change while the app runs): one
 * service per base URL, sending the headers of getHeaderMap and reading replies with the
 * converter of createConverterFactory. Each request is logged with its tokens redacted.
 */
public abstract class BaseDynamicApiServiceHelp<T> {

    private final Map<String, T> mServices = new HashMap<>();

    public abstract Converter.Factory createConverterFactory();

    public abstract Map<String, String> getHeaderMap();

    public synchronized T getApiService(Class<T> service, String baseUrl) {
        T api = mServices.get(baseUrl);
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(createClient())
                    .addConverterFactory(createConverterFactory())
                    .build()
                    .create(service);
            mServices.put(baseUrl, api);
        }
        return api;
    }

    protected OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    Map<String, String> headers = getHeaderMap();
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            builder.header(header.getKey(), header.getValue());
                        }
                    }
                    Request request = builder.build();
                    MLog.d("Http", HttpLogSanitizer.sanitize(request.method() + " " + request.url()));
                    return chain.proceed(request);
                })
                .build();
    }
}
