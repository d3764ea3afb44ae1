/*
 * Fetches device screenshots over a WebSocket, decodes them off the main thread and keeps them in
 * a size-bounded LRU cache keyed by device id, with optional periodic refetching per device.
 * startPolling schedules a main-thread Runnable that calls connect, which closes any earlier
 * connection for the device and opens a ScreenshotConnection. onOpen sends a 5001 request, a
 * successful 5001 reply triggers a 5007 request, and the 5007 reply is handed to a DecodeTask. The
 * task decodes the base64 payload into a Bitmap, caches it with a timestamp, delivers it to the
 * callback and then releases the connection. activeConnections and activeDecodeTasks hold at most
 * one connection and one task per device, and takeCallback hands each connection's callback out at
 * most once.
 */
package app.screenshot;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.util.LruCache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import com.alibaba.fastjson.JSON;
import com.evtedex.utils.BitmapUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.soket.WebSoketRequest;
import com.almenia.data.bean.soket.WebSoketResp;
import com.almenia.data.model.GuaGuaUserManager;

import com.evtedex.commcon.config.AppPageUrlConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.annotations.NonNull;

import io.reactivex.disposables.Disposable;

import java.net.IDN;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.java_websocket.client.WebSocketClient;

import org.java_websocket.handshake.ServerHandshake;

import io.reactivex.schedulers.Schedulers;

/**
 * 设备截图加载器
 *
 * 功能：
 * 1. 管理设备截图的获取与缓存
 * 2. 支持定时轮询，每个设备独立调度
 * 3. WebSocket 连接管理、连接失败清理、异步解码并发保护
 * 4. 使用 LruCache 实现 Bitmap 缓存
 *
 */
public class ScreenshotLoader {
  public static final String LOG_TAG = "CupimgPerf";
  /**
   * Volatile so the double-checked locking in getInstance never publishes a half-built loader to
   * another thread.
   */
  public static volatile ScreenshotLoader instance;

  // Bitmap 缓存，使用 LruCache 实现 LRU 缓存
  public final LruCache<Long, Bitmap> bitmapCache;

  // 主线程 Handler，用于定时任务
  public final Handler mainHandler;

  // 记录每个设备的定时任务
  public final Map<Long, Runnable> pollingTasks = new HashMap<>();


  // 记录每个设备最后一次更新时间
  public final Map<Long, Long> lastUpdateTimes = new HashMap<>();
  /**
   * Concurrent because connection callbacks remove entries from the WebSocket client's own thread
   * while callers add and close from theirs.
   */
  public Map<Long, ScreenshotConnection> activeConnections = new ConcurrentHashMap<>();


  // 图片最大缓存 32M
  public static final int CACHE_SIZE_KB = 32 * 1024;
  /**
   * At most one in-flight task per device; a task learns whether it is still current through
   * remove(deviceId, this) in onPostExecute.
   */
  public final Map<Long, DecodeTask> activeDecodeTasks = new ConcurrentHashMap<>();

  /**
   * 截图连接封装
   *
   * 文字说明：WebSocket 连接可能在授权、完成、异常等多个回调链路上被关闭。
   * 这里用 released 标记连接是否已经完成归属，避免同一个连接被重复释放，
   * 也避免资源释放后的旧消息继续创建解码任务。
   */
  public class ScreenshotConnection extends WebSocketClient {
    // 文字说明：记录连接创建时间，用于统计建连耗时和连接存活时长。
    public final long createdAt = SystemClock.elapsedRealtime();
    // 标记连接资源是否已经释放
    public volatile boolean released;
    // 标记是否已经把截图回调交给后台解码链路
    public volatile boolean decodeStarted;

    public ScreenshotConnection(URI serverUri, String deviceToken, long deviceId, BitmapCallback callback) {
      super(serverUri);
      // TLS only for a wss address: a TLS socket to a ws:// peer would wait forever for its handshake
      if ("wss".equals(serverUri.getScheme())) {
        setupSsl();
      }
      this.callback = callback;
      this.deviceToken = deviceToken;
      this.deviceId = deviceId;
    }
    /**
     * Cleared by takeCallback or markReleased, so the callback receives at most one result for
     * this connection.
     */
    public BitmapCallback callback;

    /**
     * A null bitmap is how callers learn that this fetch produced no screenshot.
     */
    private void notifyEmpty(BitmapCallback notifyCallback) {
      notifyCallback.onBitmap(null, deviceId);
    }

    /**
     * 关闭连接，关闭失败时只记录日志。
     */
    public void closeSocket() {
      MLog.e("mySoket", "closeConnection");
      try {
        close();
      } catch (Exception e) {
        MLog.e(LOG_TAG, "关闭截图连接失败：deviceId=" + deviceId + ", message=" + e.getMessage());
      }
    }


    public String deviceToken;

    public long deviceId;

    /**
     * 连接建立后，发送授权请求获取图片数据
     */
    @Override
    public void onOpen(ServerHandshake serverHandshakeData) {
      MLog.e("mySoket", "onOpen");
      // The connection can be released by closeDeviceConnection while its handshake is still
      // pending; closing it here stops a replaced fetch from sending requests.
      if (released) {
        MLog.d(LOG_TAG, "已释放连接建立回调已拦截：deviceId=" + deviceId
            + ", connectCost=" + (SystemClock.elapsedRealtime() - createdAt) + "ms");
        closeSocket();
        return;
      }
      // 文字说明：记录连接建立耗时。
      MLog.d(LOG_TAG, "截图连接建立完成：deviceId=" + deviceId
          + ", connectCost=" + (SystemClock.elapsedRealtime() - createdAt) + "ms");

      WebSoketRequest message = new WebSoketRequest();
      message.type = "5001";
      message.deviceToken = this.deviceToken;
      message.userid = GuaGuaUserManager.getInstance().getUserId();
      message.type2 = "102";
      // sendRequest returns false if the connection was released between the check above and the
      // send, so the socket is closed instead of left idle.
      if (!sendRequest(JSON.toJSONString(message), "5001")) {
        closeSocket();
      }
    }

    @Override
    public void onMessage(String s) {
      MLog.e("mySoket", "onMessage");
      // Messages that arrive after release are dropped so they cannot start a decode or send
      // another request.
      if (released) {
        MLog.d(LOG_TAG, "已释放连接消息已丢弃：deviceId=" + deviceId);
        return;
      }
      WebSoketResp resp = JsonUtil.parsData(s, WebSoketResp.class);

      // A successful 5001 reply leads to a 5007 request. Any 5007 reply is passed to decoding
      // whatever its isSuccess value. Other replies are ignored and the socket stays open.
      if (resp != null && resp.type == 5001 && resp.isSuccess ==  1){
        WebSoketRequest message = new WebSoketRequest();
        message.type = "5007";
        message.deviceToken = this.deviceToken;
        sendRequest(JSON.toJSONString(message), "5007");
      } else if (resp!=null && resp.type == 5007) {
        // 收到截图数据，交给后台解码
        decodeImage(s);
      }
    }

    @Override
    public void onClose(int i, String s, boolean b) {
      MLog.e("mySoket", "onClose");
      // Before decoding starts, a close still owes the caller one null result on the main thread.
      if (!decodeStarted) {
        // takeCallback gives the callback to only one of onClose, onError or decodeImage. A
        // released connection already has a null callback, so nothing is posted for it.
        BitmapCallback closeCallback = takeCallback();
        if (closeCallback != null) {
          mainHandler.post(() -> notifyEmpty(closeCallback));
        }
      }
      // Removes the map entry only if it still points at this connection, so a newer connection
      // for the same device is kept.
      releaseConnectionOf(ScreenshotLoader.this, this, "连接关闭 code=" + i);
    }

    @Override
    public void onError(Exception e) {
      MLog.e("mySoket", "onError"+e.toString());
      e.printStackTrace();
      if (!decodeStarted) {
        BitmapCallback errorCallback = takeCallback();
        if (errorCallback != null) {
          mainHandler.post(() -> notifyEmpty(errorCallback));
        }
      }
      releaseConnectionOf(ScreenshotLoader.this, this, "连接异常");
    }

    /**
     * 截图解码结束后释放并关闭连接。
     */
    public void finishCapture() {
      // Releases first so that late messages are dropped, then closes the socket only if it is
      // still open.
      releaseConnectionOf(ScreenshotLoader.this, this, "截图数据处理完成");
      if (isOpen()) close();
    }

    /**
     * 标记当前连接资源已经完成释放，并清空回调。
     */
    public final synchronized void markReleased() {
      // Synchronized together with sendRequest, decodeImage and takeCallback, so each of their
      // released checks happens atomically relative to release.
      released = true;
      callback = null;
    }

    /**
     * 释放后拦截请求发送。
     */
    public final synchronized boolean sendRequest(String message, String requestType) {
      if (released) {
        MLog.d(LOG_TAG, "已释放连接发送已拦截：deviceId=" + deviceId + ", requestType=" + requestType);
        return false;
      }
      send(message);
      return true;
    }

    /**
     * 为截图数据创建后台解码任务，并取消同一设备的旧任务。
     */
    public final synchronized boolean decodeImage(String s) {
      if (released) {
        MLog.d(LOG_TAG, "已释放连接解码已拦截：deviceId=" + deviceId);
        return false;
      }
      // Set before the callback is taken, so a close that follows does not post a null result; the
      // DecodeTask now owns the callback.
      decodeStarted = true;
      DecodeTask decodeTask = new DecodeTask(takeCallback(), deviceId, ScreenshotConnection.this);
      // Replacing an older task for the same device detaches it. Its onPostExecute then finds
      // remove(deviceId, this) false and neither caches nor calls back.
      DecodeTask oldTask = activeDecodeTasks.put(deviceId, decodeTask);
      if (oldTask != null) {
        oldTask.detach();
      }
      decodeTask.execute(s);
      MLog.d(LOG_TAG, "创建截图解码任务：deviceId=" + deviceId + ", activeDecodeTasks=" + activeDecodeTasks.size());
      return true;
    }

    /**
     * 取走本次连接等待回调的业务 callback。
     */
    public final synchronized BitmapCallback takeCallback() {
      BitmapCallback currentCallback = callback;
      callback = null;
      return currentCallback;
    }

    /**
     * 建立 wss 连接前配置 SSL，使用系统默认的证书校验
     */
    public void setupSsl() {
      try {
        // Passing null key and trust managers makes the context use the platform's default
        // managers.
        SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, null, new SecureRandom());
        SSLSocketFactory factory = sslContext.getSocketFactory();
        setSocketFactory(factory);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }


  }

  /**
   * 截图回调接口
   */
  public interface BitmapCallback {
    /**
     * Called with a null bitmap when the connection fails, closes early or the payload cannot be
     * decoded.
     */
    void onBitmap(Bitmap bitmap, long deviceId);
  }

  /**
   * 截图解码任务
   */
  public class DecodeTask extends AsyncTask<String, Void, Bitmap> {
    /**
     * Volatile because detach clears it from another thread while onPostExecute reads it on the
     * main thread.
     */
    public  volatile  ScreenshotLoader.BitmapCallback callback;
    public final ScreenshotConnection connection;
    public long deviceId;
    public DecodeTask(BitmapCallback bitmapCallback, long deviceId, ScreenshotConnection screenshotConnection) {
      this.callback = bitmapCallback;
      this.deviceId = deviceId;
      this.connection = screenshotConnection;
    }

    @Override
    public Bitmap doInBackground(String... strings) {
      long decodeStartTime = SystemClock.elapsedRealtime();
      MLog.e("mySoket", "doInBackground1");
      if (isCancelled()) {
        return null;
      }
      // The whole message string is parsed again here, off the main thread, to reach the base64
      // field.
      WebSoketResp resp = JsonUtil.parsData(strings[0], WebSoketResp.class);
      if (resp != null && resp.base64 != null ) {
        MLog.e("mySoket", "doInBackground2");
        byte[] imageData = Base64.decode(resp.base64, Base64.DEFAULT);
        // BitmapFactory returns null when the bytes are not a decodable image. That null then
        // reaches the callback as an empty result.
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        // 文字说明：记录后台解码耗时和图片字节数。
        MLog.d(LOG_TAG, "截图后台解码完成：deviceId=" + deviceId
            + ", decodeCost=" + (SystemClock.elapsedRealtime() - decodeStartTime)
            + "ms, bytes=" + imageData.length);
        return bitmap;
      }
      return null;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
      // This is true only while this task is still registered. A task replaced by decodeImage or
      // removed by cancelDecodeTask gets false and skips both caching and delivery.
      boolean currentTask = activeDecodeTasks.remove(deviceId, this);
      if (currentTask && bitmap != null) {
        bitmapCache.put(deviceId, bitmap);
        lastUpdateTimes.put(deviceId, System.currentTimeMillis());
      }
      // Read and cleared together so the callback runs at most once even if detach races with
      // completion.
      BitmapCallback callback = this.callback;
      this.callback = null;
      if (currentTask && callback != null) {
        callback.onBitmap(bitmap, deviceId);
      }

      if (connection != null) {
        // The connection is finished whether or not this task was current, so every decoded
        // capture closes its socket.
        connection.finishCapture();
      }
      MLog.d(LOG_TAG, "截图解码任务结束：deviceId=" + deviceId
          + ", currentTask=" + currentTask
          + ", activeDecodeTasks=" + activeDecodeTasks.size());
    }

    @Override
    public void onCancelled(Bitmap bitmap) {
      // Runs instead of onPostExecute after cancel. The bitmap here was never cached or delivered,
      // so it is recycled.
      activeDecodeTasks.remove(deviceId, this);
      this.callback = null;
      if (bitmap != null && !bitmap.isRecycled()) {
        bitmap.recycle();
      }
      if (connection != null) {
        connection.finishCapture();
      }
    }

    /**
     * 取消当前解码任务并清空回调引用。
     */
    public final void detach() {
      // The callback is cleared before cancel(true), which also interrupts the worker thread if it
      // is still decoding.
      callback = null;
      cancel(true);
    }

    /**
     * 将图片保存到本地文件
     *
     * @param bitmap 要保存的图片
     * @return 保存的文件名
     */
    public String saveBitmap(Bitmap bitmap) {
      // The file is named after the device id. The bitmap is recycled afterwards and must not be
      // used by the caller again.
      String name = deviceId+"";
      BitmapUtil.saveBitmap2file(bitmap, "/data/data/com.guaguayun.sdk/files/" + name);
      bitmap.recycle(); // 释放内存
      return name;
    }

    /**
     * 在后台线程中异步保存图片
     *
     * @param bitmap 要保存的图片
     */
    public void saveInBackground(Bitmap bitmap) {
      // saveBitmap runs on the io scheduler. The observer ignores the name and any error, so a
      // failed save is silent.
      Observable.create(new ObservableOnSubscribe<String>() {
        @Override
        public void subscribe(ObservableEmitter<String> emitter) throws Exception {
          String sku = saveBitmap(bitmap);
          emitter.onNext(sku);
          emitter.onComplete();
        }
      }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<String>() {

            @Override
            public void onNext(@NonNull String s) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }
          });
    }
  }

  /**
   * 获取单例实例
   *
   * @return ScreenshotLoader 实例
   */
  public static ScreenshotLoader getInstance() {
    // The lock is taken only while the instance is still null; later calls return without
    // synchronizing.
    if (instance == null) {
      synchronized (ScreenshotLoader.class) {
        if (instance == null) {
          instance = new ScreenshotLoader();
        }
      }
    }
    return instance;
  }

  /**
   * 创建截图缓存和主线程 Handler
   */
  public ScreenshotLoader() {
    // The capacity is in KB because sizeOf returns kilobytes. For example, a 1080×1920 ARGB_8888
    // frame is 8,294,400 bytes, which is 8100 KB, so about four such frames fit in 32768 KB.
    bitmapCache = new LruCache<Long, Bitmap>(CACHE_SIZE_KB) {
      @Override
      public int sizeOf(Long deviceId, Bitmap bitmap) {
        return bitmap == null ? 0 : bitmap.getByteCount() / 1024;
      }

      @Override
      public void entryRemoved(boolean evicted, Long key, Bitmap oldValue, Bitmap newValue) {
        // Capacity trimming and evictAll report evicted=true and drop the timestamp. Replacement
        // through put reports false, and onPostExecute writes a fresh timestamp anyway.
        if (evicted && key != null) {
          removeTimestamp(key);
        }
      }
    };
    // Bound to the main looper, so polling runs and posted null results run on the main thread.
    mainHandler = new Handler(Looper.getMainLooper());
  }

  /**
   * 开始定时轮询获取设备截图
   *
   * @param deviceId      设备ID
   * @param accountUserId 用户ID
   * @param deviceUuid    设备UUID
   * @param deviceToken   设备令牌
   * @param interval      轮询间隔时间（毫秒）
   * @param callback      截图回调
   */
  public void startPolling(long deviceId, String accountUserId, String deviceUuid,String deviceToken, long interval, BitmapCallback callback) {
    // Stopping first means a restart replaces the old runnable instead of running two schedules
    // for one device.
    stopPolling(deviceId);

    // The first fetch happens after one interval, not immediately. With an interval of 5000 ms,
    // connect runs at 5 s, 10 s, 15 s and so on.
    Runnable pollingTask = new Runnable() {
      @Override
      public void run() {
        // 获取截图
        connect(deviceId, accountUserId, deviceUuid,deviceToken, callback);

        // It reschedules whatever the fetch outcome, because connect returns before the socket
        // even opens.
        mainHandler.postDelayed(this, interval);
      }
    };

    pollingTasks.put(deviceId, pollingTask);
    mainHandler.postDelayed(pollingTask, interval);
  }

  /**
   * 停止指定设备的定时轮询
   *
   * @param deviceId 设备ID
   */
  public void stopPolling(long deviceId) {
    Runnable task = pollingTasks.remove(deviceId);
    if (task != null) {
      mainHandler.removeCallbacks(task);
    }
  }

  /**
   * 停止所有设备的定时轮询
   */
  public void stopAllPolling() {
    // This only cancels scheduled runs; open connections and decode tasks are left as they are.
    for (Runnable task : pollingTasks.values()) {
      mainHandler.removeCallbacks(task);
    }
    pollingTasks.clear();
  }

  /**
   * 关闭指定设备的连接并清理相关异步任务
   *
   * @param deviceId 设备ID
   */
  public void closeDeviceConnection(long deviceId) {
    ScreenshotConnection connection = activeConnections.get(deviceId);
    if (connection != null) {
      // The connection is marked released before its task is cancelled and its socket closed, so
      // socket-thread callbacks racing in see released and drop. The caller gets no result for
      // this fetch.
      connection.markReleased();
    }
    cancelDecodeTask(deviceId, "调用方主动关闭");
    if (connection != null) {
      disconnect(connection, "调用方主动关闭");
    }
  }

  // 主动取消解码任务
  public final void cancelDecodeTask(long deviceId, String reason) {
    // Removing before detach means the detached task's own remove(deviceId, this) returns false.
    DecodeTask task = activeDecodeTasks.remove(deviceId);
    if (task == null) {
      return;
    }
    task.detach();
    MLog.d(LOG_TAG, "取消截图解码任务：deviceId=" + deviceId
        + ", reason=" + reason
        + ", activeDecodeTasks=" + activeDecodeTasks.size());
  }

  // 释放并关闭连接
  public final void disconnect(ScreenshotConnection conn, String reason) {
    if (conn == null) {
      return;
    }
    // Released before closing, so the onClose that follows finds a null callback and a missing map
    // entry.
    releaseConnection(conn, reason);
    conn.closeSocket();
  }

  // 关闭旧连接后建立新连接，回调经过一层包装
  public void connect(long deviceId, String accountUserId,String deviceUuid, String deviceToken, BitmapCallback callback) {
    closeDeviceConnection(deviceId);
    // The wrapper tolerates a null caller callback, so the connection code can invoke it
    // unconditionally.
    BitmapCallback wrapperCallback = (bitmap, connectedDeviceId) -> {
      if (callback != null) {
        callback.onBitmap(bitmap, connectedDeviceId);
      }
    };
    openConnection(deviceId, accountUserId,deviceUuid,deviceToken, wrapperCallback);
  }

  /**
   * 建立 WebSocket 连接，并发送授权消息获取设备截图
   *
   * @param accountUserId 用户ID
   * @param deviceToken  设备令牌
   */
  public void openConnection(long deviceId,String accountUserId,String deviceUuid,String deviceToken, BitmapCallback callback) {
    try {
      // The address is the configured WebSocket base followed by deviceUuid, "/", accountUserId
      // and "/".
      URI serverUri = new URI(normalizeUrl(AppPageUrlConfig.getInstance().getWebSocketUrl() + deviceUuid + "/" + accountUserId + "/"));
      MLog.e("weburi", serverUri.toString());
      closeDeviceConnection(deviceId);
      ScreenshotConnection clients = new ScreenshotConnection(serverUri, deviceToken, deviceId, callback);
      // Registered before connect() so that callbacks on the client thread find and remove this
      // entry.
      activeConnections.put(deviceId, clients);

      // connect() returns at once; the handshake and all callbacks happen on the client's own
      // thread.
      clients.connect();
      MLog.d(LOG_TAG, "创建截图连接：deviceId=" + deviceId + ", activeConnections=" + activeConnections.size());

    } catch (URISyntaxException e) {
      e.printStackTrace();
      System.out.println("WebSocket URI is invalid.");
      if (callback != null) {
        // For an unparsable address the caller still receives one null result, posted on the main
        // thread.
        mainHandler.post(() -> callback.onBitmap(null, deviceId));
      }
    }
  }

  // 释放连接并记录日志
  public final void releaseConnection(ScreenshotConnection conn, String reason) {
    // The two-argument remove leaves the map alone when a newer connection already holds this
    // device id, while markReleased still applies to the old one.
    boolean removed = activeConnections.remove(conn.deviceId, conn);
    conn.markReleased();
    MLog.d(LOG_TAG, "释放截图连接：deviceId=" + conn.deviceId
        + ", reason=" + reason
        + ", removed=" + removed
        + ", activeConnections=" + activeConnections.size()
        + ", lifetime=" + (SystemClock.elapsedRealtime() - conn.createdAt) + "ms");
  }

  // 供连接回调释放自身
  public static void releaseConnectionOf(ScreenshotLoader loader,
                                          ScreenshotConnection screenshotConnection, String reason) {
    loader.releaseConnection(screenshotConnection, reason);
  }

  // 修复 URL 中的非 ASCII 字符
  public final String normalizeUrl(String rawUrl) {
    // Only strings with a character outside 0x20–0x7E are rewritten. An empty string also fails
    // the regex, and rewriteHost then returns it unchanged because parts[1] throws and is caught.
    if (!isAscii(rawUrl)) {
      return rewriteHost(rawUrl);
    }
    return rawUrl;
  }

  // 将URL中的Host段转换为ASCII编码（如中文域名）
  public final String rewriteHost(String url) {
    try {
      String[] parts = url.split("//");
      String host = parts[1].split("/")[0];
      String asciiHost = toAsciiHost(host);
      int pathStart = url.indexOf("/", parts[0].length() + 2);
      String path = url.substring(pathStart);
      return parts[0] + "//" + asciiHost + path;
    } catch (Exception e) {
      e.printStackTrace();
      return url;
    }
  }

  // 将非ASCII字符的域名转换为Punycode（ASCII兼容编码）
  public final String toAsciiHost(String host) {
    try {
      // IDN.toASCII throws IllegalArgumentException for labels it cannot convert, and the original
      // host is then kept.
      return IDN.toASCII(host);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      return host;
    }
  }

  // 检测字符串是否仅包含可打印的ASCII字符（32-126）
  public final boolean isAscii(String text) {
    // Pattern.matches must match the whole string, and "+" requires at least one character.
    return Pattern.matches("[\\x20-\\x7E]+", text);
  }

  /**
   * 获取指定设备的缓存截图
   *
   * @param deviceId 设备ID
   * @return 设备截图的 Bitmap，如果没有则返回 null
   */
  public Bitmap getBitmap(long deviceId) {
    // Returns null if no decode has succeeded for the device or its entry was evicted.
    return bitmapCache.get(deviceId);
  }

  /**
   * 检查指定设备的截图是否在指定时间内更新过
   *
   * @param deviceId 设备ID
   * @param maxAge   最大时间间隔（毫秒）
   * @return 如果截图在指定时间内更新过则返回 true，否则返回 false
   */
  public boolean isFresh(long deviceId, long maxAge) {
    Long lastUpdate = lastUpdateTimes.get(deviceId);
    if (lastUpdate == null) {
      return false;
    }

    // The comparison uses the wall clock and is strict: an update exactly 10,000 ms old with a
    // maxAge of 10,000 is not fresh.
    return (System.currentTimeMillis() - lastUpdate) < maxAge;
  }

  /**
   * 主动清除所有截图缓存和更新时间记录
   */
  public void clearCache() {
    // evictAll already drops each timestamp through entryRemoved; clear also removes timestamps
    // left without a bitmap.
    bitmapCache.evictAll();
    lastUpdateTimes.clear();
    MLog.d(LOG_TAG, "截图 Bitmap 缓存已清空");
  }

  /**
   * 移除指定设备的截图更新时间记录
   *
   * @param deviceId 设备ID
   */
  public final void removeTimestamp(long deviceId) {
    lastUpdateTimes.remove(deviceId);
  }
}
