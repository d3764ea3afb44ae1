/*
 * Turns a latitude and longitude into country, province and city names. Android's Geocoder runs
 * with Locale.CHINA on a ThreadUtils IO thread. filterSpecialArea normalizes the names into a
 * three-element array, and onSuccess hands that array to the LocationCallback on the main thread.
 * setCallback should be called before latLngToAddress; with no callback the result is dropped.
 */
package com.evtedex.commcon.local;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.blankj.utilcode.util.ThreadUtils;
import com.evtedex.utils.Util;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 地理位置翻译类
 */
public class LatLngToAddress {
    /**
     * Receives the three area strings; when null, both success and failure results are discarded.
     */
    private LocationCallback mCallback;
    public void setCallback(LocationCallback callback){
        this.mCallback = callback;
    }

    /**
     * Returns at once, because the lookup is only submitted to ThreadUtils.executeByIo. The catch
     * below only sees exceptions raised while submitting the task, since doInBackground runs on
     * another thread.
     */
    public void latLngToAddress(final Context context, final double lat, final double lng,final boolean isNet) throws IOException {
        try {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String[]>() {
                //子线程中执行的方法
                @Override
                public String[] doInBackground() throws Throwable {
                    Geocoder coder = new Geocoder(context, Locale.CHINA);//地理编码，用于获取地址对应的经纬度，或者获取经纬度对应的地址
                    // Asks for at most one match; an empty list makes doInBackground return null,
                    // and onSuccess then skips the callback.
                    List<Address> addresses = coder.getFromLocation(lat, lng, 1);
                    if (!Util.isCollectionEmpty(addresses)) {
                        Address address = addresses.get(0);
                        String cityName = address.getSubAdminArea();
                        // isNet picks the city source: getLocality when true, getSubAdminArea when
                        // false.
                        if (isNet) {
                            cityName = address.getLocality();
                        }
                        String provinceName = address.getAdminArea();
                        String countryName = address.getCountryName();

                        return filterSpecialArea(countryName, provinceName, cityName);
                    }
                    return null;
                }

                /**
                 * - 主线程中执行
                 */
                @Override
                public void onSuccess(String[] args) {
                    // args is null when no address was found; otherwise it always has three
                    // entries, so indexes 0 to 2 are in range.
                    if(mCallback != null && args != null){
                        mCallback.coordinateArea(args[0],args[1],args[2]);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if(null != mCallback){
                // Empty strings report failure; the receiver still stores and saves them like a
                // normal result.
                mCallback.coordinateArea("","","");
            }
        }
    }


    /**
     * 一些特殊地区过滤
     */
    private String[] filterSpecialArea(String countryName,String provinceName,String cityName){

        // Nulls become "" so the equals and replaceAll calls below cannot throw and the result
        // never holds null.
        String province = provinceName == null ? "" : provinceName;
        String city = cityName == null ? "" : cityName;
        String country = countryName == null ? "" : countryName;

        // For 香港 and 澳门, all three fields become the country name.
        if(country.equals("香港")){
            province = country;
            city = country;
        }else if(country.equals("澳门")){
            province = country;
            city = country;
        }else if(country.equals("台湾")){
            // Taiwan takes the city from the province name with 县 and 市 removed, e.g. province
            // "台北市" gives city "台北", then province becomes the country name.
            city = province.replaceAll("县","").replaceAll("市","");
            province = country;
        }else if(country.equals("中国")){
            // Strips suffixes, e.g. "广东省" and "深圳市" become "广东" and "深圳".
            province = province.replaceAll("省","");
            city = city.replaceAll("市","");
            // For 北京, 天津, 上海 and 重庆, province and city both become the bare name; for the regions
            // below, only the province is shortened, e.g. anything containing 广西 becomes "广西".
            if(province.contains("北京")){
                city = "北京";
                province = city;
            }else if(province.contains("天津")){
                city = "天津";
                province = city;
            }else if(province.contains("上海")){
                city = "上海";
                province = city;
            }else if(province.contains("重庆")){
                city = "重庆";
                province = city;
            }else if(province.contains("新疆")){
                province = "新疆";
            }else if(province.contains("西藏")){
                province = "西藏";
            }else if(province.contains("广西")){
                province = "广西";
            }else if(province.contains("内蒙古")){
                province = "内蒙古";
            }else if(province.contains("宁夏")){
                province = "宁夏";
            }
        }else{
            // Any other country keeps its name but clears province and city.
            province = "";
            city = "";
        }
        // Order is country, province, city, matching coordinateArea's parameter order.
        return new String[]{country,province,city};
    }

    /**
     * True when any element's toString equals addressType; a null or empty array gives false, and
     * an element that fails to read is logged and skipped.
     */
    private boolean containType(JSONArray keyType,String addressType) {
        boolean isContainType = false;

        if(keyType != null && keyType.length() > 0){
            int length = keyType.length();
            for(int i = 0;i < length;i ++){

                try {
                    Object o = keyType.get(i);
                    if(o.toString().equals(addressType)){
                        isContainType = true;
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        return isContainType;
    }

}
