/*
 * Wraps a pass-through command string, Data, on top of BaseUserReqInfo and carries it through a
 * Parcel. Data is handled as a plain string; nothing here parses or checks it.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class TransferReqInfo extends BaseUserReqInfo implements Parcelable{
    //透传指令
    public String Data;

    /**
     * Base-class fields pass through the parcel first, followed by Data.
     */
    public TransferReqInfo(Parcel in) {
        super(in);
        Data = in.readString();
    }

    public TransferReqInfo() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing object from a parcel written by writeToParcel. The base class reads its
     * own fields first, which leaves the parcel positioned at Data.
     */
    @Override
    public void readFromParcel(@NonNull Parcel in) {
        super.readFromParcel(in);
        Data = in.readString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(Data);
    }

    public static final Creator<TransferReqInfo> CREATOR = new Creator<TransferReqInfo>() {
        @Override
        public TransferReqInfo createFromParcel(Parcel in) {
            return new TransferReqInfo(in);
        }

        @Override
        public TransferReqInfo[] newArray(int size) {
            return new TransferReqInfo[size];
        }
    };
}
