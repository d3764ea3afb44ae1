/*
 * Keeps the client IP in a lazily created singleton and relays network responses to a caller's
 * listener. init stores a context and that listener, then posts an Event.ChangeNetWork on the
 * default EventBus. When mOnNetworkResponseListener gets a non-null NetWorkIpInfo, it records its
 * query field as the IP read by getClientIp and forwards the same info to the stored listener.
 */
package com.almenia.data.model;

import android.content.Context;

import com.evtedex.utils.NetWorkModel;
import com.almenia.data.bean.Event;

import org.greenrobot.eventbus.EventBus;

public class DataManager {

    private static volatile DataManager manager;

    private Context mContext;
    private String mClientIp;
    private NetWorkModel.OnNetworkResponseListener mOnNetworkResponseListenerPro;
    /**
     * Double-checked locking: the volatile field and the local copy keep the unlocked path to one
     * read, and the second check inside the lock stops two threads from each building an instance.
     */
    public static DataManager getInstance() {
        DataManager tempRef = manager;
        if (tempRef == null){
            synchronized (DataManager.class){
                tempRef = manager;
                if (tempRef == null){
                    tempRef = new DataManager();
                    manager = tempRef;
                }
            }
        }
        return tempRef;
    }

    /**
     * Null until a non-null response has passed through mOnNetworkResponseListener.
     */
    public String getClientIp() {
        return mClientIp;
    }

    public  void init(Context context, NetWorkModel.OnNetworkResponseListener listenerPro){
        this.mContext=context;
        this.mOnNetworkResponseListenerPro = listenerPro;
        // Posted only after both fields are assigned, so any subscriber reacting to the event
        // finds the new listener in place.
        EventBus.getDefault().post(new Event.ChangeNetWork());
    }

     public void obtainClient(){
     }

    private NetWorkModel.OnNetworkResponseListener mOnNetworkResponseListener = new NetWorkModel.OnNetworkResponseListener() {
        @Override
        public void onNetworkResponse(NetWorkModel.NetWorkIpInfo netWorkIpInfo) {
            if (netWorkIpInfo != null) {
                mClientIp = netWorkIpInfo.query;
                if (mOnNetworkResponseListenerPro != null) {
                    mOnNetworkResponseListenerPro.onNetworkResponse(netWorkIpInfo);
                }
            }
        }
    };



}
