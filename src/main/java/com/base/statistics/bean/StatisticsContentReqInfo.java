package com.base.statistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Statistics payload of an event with a text: the user fields and the content.
 */
public class StatisticsContentReqInfo extends StatisticsReqInfo {

    public String Content;

    public StatisticsContentReqInfo() {
    }

    public StatisticsContentReqInfo(Parcel in) {
        super(in);
        Content = in.readString();
    }

    public static final Parcelable.Creator<StatisticsContentReqInfo> CREATOR = new Parcelable.Creator<StatisticsContentReqInfo>() {
        @Override
        public StatisticsContentReqInfo createFromParcel(Parcel in) {
            return new StatisticsContentReqInfo(in);
        }

        @Override
        public StatisticsContentReqInfo[] newArray(int size) {
            return new StatisticsContentReqInfo[size];
        }
    };

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        Content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(Content);
    }
}
