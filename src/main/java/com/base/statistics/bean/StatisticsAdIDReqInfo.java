package com.base.statistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Statistics payload of an ad event: the user fields and the ad's ID.
 */
public class StatisticsAdIDReqInfo extends StatisticsReqInfo {

    public long AdID;

    public StatisticsAdIDReqInfo() {
    }

    public StatisticsAdIDReqInfo(Parcel in) {
        super(in);
        AdID = in.readLong();
    }

    public static final Parcelable.Creator<StatisticsAdIDReqInfo> CREATOR = new Parcelable.Creator<StatisticsAdIDReqInfo>() {
        @Override
        public StatisticsAdIDReqInfo createFromParcel(Parcel in) {
            return new StatisticsAdIDReqInfo(in);
        }

        @Override
        public StatisticsAdIDReqInfo[] newArray(int size) {
            return new StatisticsAdIDReqInfo[size];
        }
    };

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        AdID = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(AdID);
    }
}
