/*
 * Carries a coordinate pair plus the country, province and city resolved for it, and can be
 * written to a Parcel and rebuilt through CREATOR.
 */
package com.evtedex.commcon.local;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalInfo implements Parcelable {
    public double lat;    // 纬度
    public double lng;    // 经度
    public String country;// 国家
    public String province;//省份
    public String city;   // 城市

    public LocalInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * values into the wrong fields.
     */
    public LocalInfo(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        country = in.readString();
        province = in.readString();
        city = in.readString();
    }

    public static final Creator<LocalInfo> CREATOR = new Creator<LocalInfo>() {
        @Override
        public LocalInfo createFromParcel(Parcel in) {
            return new LocalInfo(in);
        }

        @Override
        public LocalInfo[] newArray(int size) {
            return new LocalInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
    }
}
