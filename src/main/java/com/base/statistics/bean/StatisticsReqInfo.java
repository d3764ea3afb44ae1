package com.base.statistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * Payload of a statistics event: the user's ID and token (and the device fields of BaseReqInfo).
 */
public class StatisticsReqInfo extends BaseUserReqInfo {

    public StatisticsReqInfo() {
    }

    public StatisticsReqInfo(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<StatisticsReqInfo> CREATOR = new Parcelable.Creator<StatisticsReqInfo>() {
        @Override
        public StatisticsReqInfo createFromParcel(Parcel in) {
            return new StatisticsReqInfo(in);
        }

        @Override
        public StatisticsReqInfo[] newArray(int size) {
            return new StatisticsReqInfo[size];
        }
    };
}
