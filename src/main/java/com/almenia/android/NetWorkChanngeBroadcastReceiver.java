package com.almenia.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.almenia.data.bean.Event;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络变化广播：网络切换后发出 Event.ChangeNetWork，由 LocalApplication 延时重新获取 IP 信息。
 */
public class NetWorkChanngeBroadcastReceiver extends BroadcastReceiver {

    public void registerBroadcast(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(this, filter);
    }

    public void unregisterBroadcast(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            EventBus.getDefault().post(new Event.ChangeNetWork());
        }
    }
}
