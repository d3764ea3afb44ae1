/*
 * Coordinates location lookup as a lazily created singleton. start checks permissions, reloads the
 * last saved LocalInfo and launches both the live GPS listener and the last-known-location reader.
 * Every coordinate they report goes through the shared mCallBack to LatLngToAddress. The resulting
 * area names are written into the single mLocalInfo, saved to preferences and passed to the
 * client. init must run before results arrive, since mContext is used for geocoding and saving.
 */
package com.evtedex.commcon.local;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.evtedex.utils.SharedPreUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class LocalManager {

    /**
     * Created or loaded in start; the callbacks write into it, so start must run first.
     */
    private LocalInfo mLocalInfo;

    private Context mContext;
    /**
     * Held weakly so the manager does not keep the client alive; once it is collected, results are
     * no longer delivered.
     */
    private WeakReference<LocationResultCallBack> mLocationResultCallBack;

    private LocationModel mLocationModel;
    private LocaltionModel mLocaltionModel;
    private LatLngToAddress mLatLngToCityModel;

    private boolean isLocal; //是否正在定位或者定位完成
    private boolean isLocalSuccess;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static LocalManager getInstance(){
        if(manager == null){
            synchronized (LocalManager.class){
                if(manager == null){
                    manager = new LocalManager();
                }
            }
        }
        return manager;
    }

    private static volatile LocalManager manager = null;

    /**
     * mCallBack comes from a field initializer, which runs before this body, so each model
     * receives a non-null callback.
     */
    private LocalManager(){
        mLocationModel = new LocationModel();
        mLocationModel.setCallback(mCallBack);

        mLocaltionModel = new LocaltionModel();
        mLocaltionModel .setCallback(mCallBack);

        mLatLngToCityModel = new LatLngToAddress();
        mLatLngToCityModel.setCallback(mCallBack);
    }

    public void init(Context context, LocationResultCallBack locationResultCallBack){
        this.mContext = context;
        mLocationResultCallBack = new WeakReference<>(locationResultCallBack);
    }


    public void start(Context context){
        // Both coarse and fine permission are required; without them the saved location is
        // cleared, mLocalInfo is left empty and no lookup starts.
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED|| ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //没有权限
            SharedPreUtil.put(context,LocalInfo.class.getName(),null);
            mLocalInfo = new LocalInfo();
            return;
        }

        // A result saved by an earlier run is delivered at once, then refreshed when the new
        // lookup completes.
        mLocalInfo = SharedPreUtil.jsonToClass(context, LocalInfo.class.getName(), LocalInfo.class);
        if(mLocalInfo == null){
            mLocalInfo = new LocalInfo();
        }else{
            callback();
        }

        // isLocal is not reset in this class, so later start calls only reload and deliver the
        // saved value.
        if(!isLocal){
            isLocal = true; //设置true，不能重复定位
            mLocationModel.start(context);
            mLocaltionModel.start(context);
        }
    }

    /**
     * 结果回调
     */
    private void callback(){
        if(mLocationResultCallBack != null &&
                mLocationResultCallBack.get() != null){
            mLocationResultCallBack.get().callBack(mLocalInfo);
        }
    }

    private LocationCallback mCallBack = new LocationCallback() {
        @Override
        public void coordinate(double lat, double lng, boolean isNet) {
            try {
                mLocalInfo.lat = lat;
                mLocalInfo.lng = lng;

                // Only positive values are geocoded, so 0/0 or coordinates in the southern or
                // western hemisphere are stored but never turned into an address.
                if(mLocalInfo.lat > 0 && mLocalInfo.lng > 0){
                    mLatLngToCityModel.latLngToAddress(mContext,mLocalInfo.lat,mLocalInfo.lng,isNet);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void coordinateArea(String country, String province, String city) {
            mLocalInfo.country = country;
            mLocalInfo.province = province;
            mLocalInfo.city = city;

            // Saved under the class-name key that start reads back.
            SharedPreUtil.saveClass(mContext,LocalInfo.class.getName(),mLocalInfo);

            callback();

            // The first area result stops the GPS listener; later results still update, save and
            // deliver.
            if(!isLocalSuccess){
                isLocalSuccess = true;
                if(null != mLocationModel){
                    mLocationModel.stop();
                }
            }
        }
    };
}
