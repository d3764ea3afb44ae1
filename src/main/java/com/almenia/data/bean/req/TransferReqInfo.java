package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class TransferReqInfo extends BaseUserReqInfo implements Parcelable{
    //透传指令
    public String Data;

    /**
     * Only base-class fields pass through the parcel. Data is neither written nor read, so an
     * instance made through CREATOR has Data null.
     */
    public TransferReqInfo(Parcel in) {
        super(in);
    }

    public TransferReqInfo() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(@NonNull Parcel in) {
        super.readFromParcel(in);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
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
