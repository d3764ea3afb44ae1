/*
 * Holds the URL and timings of one connection channel for the connect log, and can cross process
 * boundaries as a Parcelable.
 */
package com.base.statistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticsConnectLogIpInfo implements Parcelable {
    public String url;
    /**
     * Elapsed milliseconds, set by the connect model as endTime minus startTime.
     */
    public long reqTime;
    public long startTime;
    public long endTime;

    public StatisticsConnectLogIpInfo() {
    }

    /**
     * Reads url, then reqTime, in the order writeToParcel writes them. startTime and endTime are
     * not parceled, so they are 0 in the copy.
     */
    public StatisticsConnectLogIpInfo(Parcel in) {
        url = in.readString();
        reqTime = in.readLong();
    }

    public static final Creator<StatisticsConnectLogIpInfo> CREATOR = new Creator<StatisticsConnectLogIpInfo>() {
        @Override
        public StatisticsConnectLogIpInfo createFromParcel(Parcel in) {
            return new StatisticsConnectLogIpInfo(in);
        }

        @Override
        public StatisticsConnectLogIpInfo[] newArray(int size) {
            return new StatisticsConnectLogIpInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same read order as the parcel constructor, for refilling an existing instance.
     */
    public void readFromParcel(Parcel in){
        url = in.readString();
        reqTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeLong(reqTime);
    }
}
