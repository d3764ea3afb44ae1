/*
 * Glide data fetcher that loads a URL asynchronously over OkHttp and hands the response body to
 * Glide as an InputStream. loadData builds the request with the model's headers, stores the Glide
 * callback and enqueues the call with this object as the OkHttp callback. onResponse or onFailure
 * then reports back through that stored callback. The stream and body kept from a response stay
 * open until cleanup closes them, and cancel stops the call in flight.
 */
package network.okhttp;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public class OkHttpFetcher implements DataFetcher<InputStream>, Callback {
  public static final String TAG = "OkHttpFetcher";
  public final Call.Factory callFactory;
  public final GlideUrl model;
  public InputStream stream;
  public ResponseBody responseBody;
  public DataCallback<? super InputStream> callback;

  /**
   * Volatile so that cancel, which copies it into a local before use, sees the call assigned by
   * loadData on another thread.
   */
  public volatile Call call;

  public OkHttpFetcher(Call.Factory callFactory, GlideUrl model) {
    this.callFactory = callFactory;
    this.model = model;
  }

  @Override
  public void loadData(@NonNull Priority priority,
      @NonNull final DataCallback<? super InputStream> callback) {
    Request.Builder requestBuilder = new Request.Builder().url(model.toStringUrl());
    for (Map.Entry<String, String> headerEntry : model.getHeaders().entrySet()) {
      String key = headerEntry.getKey();
      requestBuilder.addHeader(key, headerEntry.getValue());
    }
    Request request = requestBuilder.build();
    // Stored before enqueueing so the asynchronous handlers find it set when the response arrives.
    this.callback = callback;

    call = callFactory.newCall(request);
    call.enqueue(this);
  }

  @Override
  public void cleanup() {
    // A failure to close the stream is swallowed so the body is still closed and the callback
    // still cleared.
    try {
      if (stream != null) {
        stream.close();
      }
    } catch (IOException e) {
      // Ignored
    }
    if (responseBody != null) {
      responseBody.close();
    }
    callback = null;
  }

  @Override
  public void cancel() {
    Call local = call;
    if (local != null) {
      local.cancel();
    }
  }

  @NonNull
  @Override
  public Class<InputStream> getDataClass() {
    return InputStream.class;
  }

  @NonNull
  @Override
  public DataSource getDataSource() {
    return DataSource.REMOTE;
  }

  @Override
  public void onFailure(@NonNull Call call, @NonNull IOException e) {
    Log.isLoggable(TAG, Log.DEBUG);

    callback.onLoadFailed(e);
  }

  @Override
  public void onResponse(@NonNull Call call, @NonNull Response response) {
    responseBody = response.body();
    if (response.isSuccessful()) {
      // Wraps the body stream with its declared length; checkNotNull throws if a successful
      // response has no body.
      long contentLength = Preconditions.checkNotNull(responseBody).contentLength();
      stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
      callback.onDataReady(stream);
    } else {
      // Statuses outside 200–299 are reported as an HttpException carrying the status message and
      // code.
      callback.onLoadFailed(new HttpException(response.message(), response.code()));
    }
  }
}
