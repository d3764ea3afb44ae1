/*
 * Parcelable holder for OBS statistics: a user ID, an initial key, the key after initialization, a
 * token, a status code and a result message. Its constructor, readFromParcel and writeToParcel all
 * handle the six fields in the same fixed order.
 */
package com.base.statistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Obs专用统计Bean
 */
public class StatisticsObsBean implements Parcelable {

    //用户id
    public long uid;
    //初始化的key
    public String initKey;
    //初始化成功后的key
    public String key;
    /**
     * Parceled between key and status. Like the other reference fields it has no default, so it is
     * null until set.
     */
    public String token;
    //状态
    public int status;
    //输出结果
    public String resInfoMsg;

    public StatisticsObsBean() {
    }

    /**
     * The order is uid, initKey, key, token, status, resInfoMsg, and writeToParcel uses the same
     * sequence. Inserting a field on one side alone shifts every field after it.
     */
    public StatisticsObsBean(Parcel in) {
        uid = in.readLong();
        initKey = in.readString();
        key = in.readString();
        token = in.readString();
        status = in.readInt();
        resInfoMsg = in.readString();
    }

    public static final Creator<StatisticsObsBean> CREATOR = new Creator<StatisticsObsBean>() {
        @Override
        public StatisticsObsBean createFromParcel(Parcel in) {
            return new StatisticsObsBean(in);
        }

        @Override
        public StatisticsObsBean[] newArray(int size) {
            return new StatisticsObsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        uid = in.readLong();
        initKey = in.readString();
        key = in.readString();
        token = in.readString();
        status = in.readInt();
        resInfoMsg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(initKey);
        dest.writeString(key);
        dest.writeString(token);
        dest.writeInt(status);
        dest.writeString(resInfoMsg);
    }
}
