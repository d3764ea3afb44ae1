/*
 * Requests live GPS fixes and forwards the first one to the callback with isNet false, then
 * unregisters. start registers a LocationListener and a GnssStatus callback on the same
 * LocationManager; the first fix or stop removes both. start registers nothing when GPS is
 * disabled or fine location permission is missing.
 */
package com.evtedex.commcon.local;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

public class LocationModel {
    /**
     * Held weakly; if the callback object is collected, fixes are dropped silently.
     */
    private WeakReference<LocationCallback> mCallback;
    /**
     * Assigned in start; calling stop before start throws inside stop's try and is only logged.
     */
    private LocationManager manager;
    private LocaCallback mLocaCallback;

    public void setCallback(LocationCallback callback){
        this.mCallback  = new WeakReference<>(callback);
    }

    public void start(Context context){
        // A new callback object on each call, so stop only unregisters the most recent one.
        mLocaCallback = new LocaCallback();

        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // 当GPS定位可用时，进行定位
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return;
        }
        //判断是否有定位权限
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        manager.registerGnssStatusCallback(mLocaCallback);
        // Updates at most every 1000 ms or after 1 m of movement, delivered to mLocationListener.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER,1000,1,mLocationListener);
    }

    /**
     * 停止定位
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void stop(){
        try {
            manager.removeUpdates(mLocationListener);
            manager.unregisterGnssStatusCallback(mLocaCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) { //当坐标发生变化时触发该方法
            if (mCallback != null && mCallback.get() != null) {
                mCallback.get().coordinate(location.getLatitude(),location.getLongitude(),false);
            }
            // Unregisters after the first fix, so each start reports at most one GPS coordinate.
            manager.removeUpdates(mLocationListener);
            manager.unregisterGnssStatusCallback(mLocaCallback);
        }

        // 在Provider被disabled时触发此函数，比如GPS被关闭
        @Override
        public void onProviderDisabled(String provider) {}
        // 在Provider被enabled时触发此函数，比如GPS被打开
        @Override
        public void onProviderEnabled(String provider) {}
        // Provider的转态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {}
    };

    @RequiresApi(api = Build.VERSION_CODES.N)
    public class LocaCallback extends GnssStatus.Callback{
        @Override
        public void onStarted() {
            super.onStarted();
        }

        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            //获取卫星数量
            int maxSatellites = status.getSatelliteCount();
            makeGnssStatus(status, maxSatellites);
        }

        @Override
        public void onStopped() {
            super.onStopped();
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    private void makeGnssStatus(GnssStatus status, int satellitesNum) {
        if (satellitesNum > 0) {
            //遍历每颗卫星的星座类型
            for (int j = 0; j < satellitesNum; j++) {
                int cType = status.getConstellationType(j);
            }
        }
    }



}
