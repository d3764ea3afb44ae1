/*
 * Wraps a single selection flag so it can pass through a Parcel as one byte.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class IndicatorBean implements Parcelable {

    public IndicatorBean(){}

    public boolean isSelect;

    /**
     * Reads back the byte that writeToParcel wrote: 1 becomes true and 0 becomes false.
     */
    public IndicatorBean(Parcel in) {
        isSelect = in.readByte() != 0;
    }

    public static final Creator<IndicatorBean> CREATOR = new Creator<IndicatorBean>() {
        @Override
        public IndicatorBean createFromParcel(Parcel in) {
            return new IndicatorBean(in);
        }

        @Override
        public IndicatorBean[] newArray(int size) {
            return new IndicatorBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Does the same read as the Parcel constructor but on an existing instance; keep both in step
     * with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        isSelect = in.readByte() != 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
