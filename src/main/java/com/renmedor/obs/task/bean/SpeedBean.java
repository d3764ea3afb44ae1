/*
 * Parcelable sample point pairing a time with the amount already uploaded at that moment. The
 * Parcel constructor, CREATOR and readFromParcel read lastTime then lastSize, matching the order
 * writeToParcel uses. Changing the fields means keeping all three in step.
 */
package com.renmedor.obs.task.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 记录某时刻上传的位置和时间
 */
public class  SpeedBean implements Parcelable {

    public long lastTime;//上传当时的时间
    public long lastSize;//上传当时，已经上传的大小

    public SpeedBean() {
    }

    public SpeedBean(Parcel in) {
        lastTime = in.readLong();
        lastSize = in.readLong();
    }

    public static final Creator<SpeedBean> CREATOR = new Creator<SpeedBean>() {
        @Override
        public SpeedBean createFromParcel(Parcel in) {
            return new SpeedBean(in);
        }

        @Override
        public SpeedBean[] newArray(int size) {
            return new SpeedBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance instead of allocating a new one.
     */
    public void readFromParcel(Parcel source) {
        lastTime = source.readLong();
        lastSize = source.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(lastTime);
        dest.writeLong(lastSize);
    }
}
