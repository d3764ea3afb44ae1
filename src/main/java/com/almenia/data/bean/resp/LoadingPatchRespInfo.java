/*
 * Carries the single string returned when a batch is created and parcels it. writeToParcel, the
 * Parcel constructor and readFromParcel each handle just that one string.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用于一次性创建批次返回的json bean类
 */
public class LoadingPatchRespInfo implements Parcelable {
    /**
     * "BatchGUID": "bjdkfb45",//创建的批次GUID
     */

    public String BatchGUID;

    public LoadingPatchRespInfo() {
    }

    public LoadingPatchRespInfo(Parcel in) {
        BatchGUID = in.readString();
    }

    public static final Creator<LoadingPatchRespInfo> CREATOR = new Creator<LoadingPatchRespInfo>() {
        @Override
        public LoadingPatchRespInfo createFromParcel(Parcel in) {
            return new LoadingPatchRespInfo(in);
        }

        @Override
        public LoadingPatchRespInfo[] newArray(int size) {
            return new LoadingPatchRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(BatchGUID);
    }

    /**
     * Overwrites BatchGUID on an existing instance; a null written value reads back as null.
     */
    public void readFromParcel(Parcel source) {
        this.BatchGUID = source.readString();
    }
}
