/*
 * Parcels a report of two strings, a data type and its payload, with nothing from BaseReqInfo
 * written or read. writeToParcel emits DataType and then Data, and both the Parcel constructor and
 * readFromParcel read them in that order. Because both are strings, a swapped read would not fail
 * but would exchange the two values.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseReqInfo;

/**
 * @ClassName : AppDataCollect
 * @Description : 应用上报信息
 */
public class AppDataCollect extends BaseReqInfo implements Parcelable {

    public String DataType;
    public String Data;


    public AppDataCollect() {

    }

    public AppDataCollect(Parcel in) {
        this.DataType = in.readString();
        this.Data = in.readString();
    }

    public static final Creator<AppDataCollect> CREATOR = new Creator<AppDataCollect>() {
        @Override
        public AppDataCollect createFromParcel(Parcel in) {
            return new AppDataCollect(in);
        }

        @Override
        public AppDataCollect[] newArray(int size) {
            return new AppDataCollect[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        this.DataType = source.readString();
        this.Data = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.DataType);
        dest.writeString(this.Data);
    }
}
