/*
 * Reports one coordinate from a stored position without requesting new fixes. It picks GPS if
 * enabled, otherwise network, reads that provider's last known location and falls back to the
 * network provider's. A found coordinate goes to the callback with isNet true. With no provider or
 * no stored location, Event.LocationFinish is posted on the default EventBus instead.
 */
package com.evtedex.commcon.local;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.almenia.data.bean.Event;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class LocaltionModel {
    private LocationCallback mCallback;
    public void setCallback(LocationCallback callback){
        this.mCallback = callback;
    }

    /**
     * Permission is not checked here; LocalManager.start checks it before calling. Any exception,
     * including a SecurityException, is only logged.
     */
    @SuppressLint("MissingPermission")
    public void start(Context context){
        try {
            double longitude = 0; //经度
            double latitude = 0; // 纬度
            //1.获取定位管理者
            LocationManager manager = (LocationManager) context.getSystemService (Context.LOCATION_SERVICE);
            //2.获取所有可用的位置提供器
            List<String> providers = manager.getProviders(true);
            // Overwritten or bypassed by every branch below.
            String provider= LocationManager.GPS_PROVIDER;
            //如果是GPS
            if(providers.contains(LocationManager.GPS_PROVIDER)){
                provider=LocationManager.GPS_PROVIDER;
            }else if(providers.contains(LocationManager.NETWORK_PROVIDER)){
                provider=LocationManager.NETWORK_PROVIDER;
            }else{
                //没有可用的位置提供器
                EventBus.getDefault().post(new Event.LocationFinish());
                return;
            }
            //3.获取上次的位置，一般第一次运行，此值为null
            Location location = manager.getLastKnownLocation(provider);
            if(location != null){
                longitude=location.getLongitude();
                latitude=location.getLatitude();
                if(null != mCallback){
                    mCallback.coordinate(latitude, longitude,true);
                }
            }else{
                // 退回到网络定位的上次位置
                Location location1 = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location1 != null) {
                    if(null != mCallback){
                        mCallback.coordinate(location1.getLatitude(), location1.getLongitude(),true);
                    }
                }else{
                    // Neither provider has a stored position, so finish is signalled instead of a
                    // coordinate.
                    EventBus.getDefault().post(new Event.LocationFinish());
                }
            }
        } catch (Exception e) {
            // Failures are logged only; neither the callback nor the finish event fires.
            e.printStackTrace();
        }

    }

}
