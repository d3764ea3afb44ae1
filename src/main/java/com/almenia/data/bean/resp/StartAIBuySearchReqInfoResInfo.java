/*
 * Wraps a single long task ID so it can cross an Android Parcel; writeToParcel writes it as one
 * long, and both the Parcel constructor and readFromParcel read that long back.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class StartAIBuySearchReqInfoResInfo implements Parcelable {
    public long TaskID;//任务Id

    public StartAIBuySearchReqInfoResInfo(){}
    public StartAIBuySearchReqInfoResInfo(Parcel in) {
        TaskID = in.readLong();
    }

    public static final Creator<StartAIBuySearchReqInfoResInfo> CREATOR = new Creator<StartAIBuySearchReqInfoResInfo>() {
        @Override
        public StartAIBuySearchReqInfoResInfo createFromParcel(Parcel in) {
            return new StartAIBuySearchReqInfoResInfo(in);
        }

        @Override
        public StartAIBuySearchReqInfoResInfo[] newArray(int size) {
            return new StartAIBuySearchReqInfoResInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites TaskID on an existing instance instead of building a new one, and must stay in
     * step with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        TaskID = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(TaskID);
    }
}
