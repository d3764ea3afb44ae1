package com.almenia.android.ui.function.ai.buy;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Server-sent events client of the AI shopping search: one stream at a time. Each event hands its
 * id (or, without one, its data) to the listener; the end of the stream reports disconnect, a
 * failed request or a non-2xx answer reports fail. close() ends the stream without reporting.
 */
public class SseClient {

    public interface Listener {
        void connect();

        void disconnect();

        void event(@Nullable String lastEventId);

        void fail(@Nullable String errorMsg);
    }

    private static final SseClient INSTANCE = new SseClient();
    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
    private Call call;

    public static SseClient getInstance() {
        return INSTANCE;
    }

    public synchronized void connect(String url, Listener listener) {
        close();
        Request request = new Request.Builder().url(url).header("Accept", "text/event-stream").build();
        final Call current = client.newCall(request);
        call = current;
        current.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!c.isCanceled()) listener.fail(e.getMessage());
            }

            @Override
            public void onResponse(Call c, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        listener.fail("HTTP " + r.code());
                        return;
                    }
                    listener.connect();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(r.body().byteStream(), "UTF-8"));
                    String line, id = null, data = null;
                    while ((line = reader.readLine()) != null) {
                        if (line.isEmpty()) {
                            if (id != null || data != null) listener.event(id != null ? id : data);
                            id = null;
                            data = null;
                        } else if (line.startsWith("id:")) {
                            id = line.substring(3).trim();
                        } else if (line.startsWith("data:")) {
                            data = line.substring(5).trim();
                        }
                    }
                    if (!c.isCanceled()) listener.disconnect();
                } catch (IOException e) {
                    if (!c.isCanceled()) listener.fail(e.getMessage());
                }
            }
        });
    }

    public synchronized void close() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }
}
