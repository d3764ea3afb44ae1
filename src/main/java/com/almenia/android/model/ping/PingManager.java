/*
 * Keeps one ping measurement running for the most recently registered address and reports results
 * to a single weakly held listener. register replays any cached value and keeps an open connection
 * to the same address. Otherwise it tears the old model down and posts a delayed message. The
 * main-thread handler passes the rebuild to ThreadPoolManager, which creates and starts a fresh
 * model under the instance lock.
 */
package com.almenia.android.model.ping;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.evtedex.utils.ThreadPoolManager;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PingManager {
    /**
     * Last ping per address. It is written from connection callbacks and read in register, so the
     * map is synchronized.
     */
    private final Map<String, Long> mCacheValues = Collections.synchronizedMap(new HashMap<String, Long>());

    private static volatile PingManager manager;
    private WeakReference<PingCallBack> mCallBack;
    private PingWebSocketModel mCurrPingWebSocketModel;//当前的Ping对象
    private String mCurrUrl;
    /**
     * The rebuild reads mCurrUrl when it runs, so the newest registered address wins.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ThreadPoolManager.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (PingManager.this) {
                        if (mCurrPingWebSocketModel != null) {
                            mCurrPingWebSocketModel.onDestory();
                        }
                        // id and url are both the current address, so results and cache entries
                        // are keyed by it.
                        mCurrPingWebSocketModel = new PingWebSocketModel(mCurrUrl, mCurrUrl, mPingWebSocketModelCallBck);
                        mCurrPingWebSocketModel.start();
                    }
                }
            });
        }
    };

    private final PingWebSocketModel.CallBack mPingWebSocketModelCallBck = new PingWebSocketModel.CallBack() {
        @Override
        public void result(String url, long ms) {
            mCacheValues.put(url, ms);
            resultCallback(url, ms);
        }

        @Override
        public void close(String url) {

        }
    };

    public static PingManager getInstance() {
        if (manager == null) {
            synchronized (PingManager.class) {
                if (manager == null) {
                    manager = new PingManager();
                }
            }
        }
        return manager;
    }


    public void register(String devicename, PingCallBack callBack) {
        // Cancel a pending rebuild so rapid switches connect only to the last address.
        mHandler.removeMessages(10213);
        mCurrUrl = devicename;
        mCallBack = new WeakReference<>(callBack);
        // Deliver the cached value at once so the listener has a number before a new measurement.
        Long  value = mCacheValues.get(devicename);
        if (value != null){
            resultCallback(devicename, value);
        }
        synchronized (this) {
            if (mCurrPingWebSocketModel != null){
                // A live connection to the same address is kept; any other connection is destroyed
                // and rebuilt after the delay.
                if (devicename.equals(mCurrPingWebSocketModel.getUrl())) {
                    if (mCurrPingWebSocketModel.isAlive()){
                        return;
                    }
                }
                mCurrPingWebSocketModel.onDestory();
                mCurrPingWebSocketModel = null;
            }
        }
        // Connect two seconds later; a new register within that time cancels this.
        mHandler.sendEmptyMessageDelayed(10213, 2000);
    }

    public void resultCallback(String url, long ms){
        if (mCallBack != null && mCallBack.get() != null) {
            mCallBack.get().pingCallBack(url, ms);
        }
    }
}
