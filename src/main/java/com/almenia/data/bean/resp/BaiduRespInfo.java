/*
 * Holds an error code and an error message and moves them through a Parcel, the int first and the
 * string second. The Parcel constructor and readFromParcel both follow the order used by
 * writeToParcel, and CREATOR builds instances through the constructor.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class BaiduRespInfo implements Parcelable {
    public int error_code;
    public String error_msg;

    public BaiduRespInfo(Parcel in) {
        error_code = in.readInt();
        error_msg = in.readString();
    }

    public static final Creator<BaiduRespInfo> CREATOR = new Creator<BaiduRespInfo>() {
        @Override
        public BaiduRespInfo createFromParcel(Parcel in) {
            return new BaiduRespInfo(in);
        }

        @Override
        public BaiduRespInfo[] newArray(int size) {
            return new BaiduRespInfo[size];
        }
    };

    public BaiduRespInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites both fields of this instance, starting from the parcel's current position.
     */
    public void readFromParcel(Parcel in) {
        error_code = in.readInt();
        error_msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.error_code);
        dest.writeString(this.error_msg);
    }
}
