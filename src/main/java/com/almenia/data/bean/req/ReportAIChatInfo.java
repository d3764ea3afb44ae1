/*
 * Parcelable holder for a single int, RemainNum, with no base class. writeToParcel writes it and
 * the Parcel constructor reads it back, so the parcel is exactly one int.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportAIChatInfo implements  Parcelable{

    public ReportAIChatInfo(){

    }

    /**
     * Stays 0 when the object is built with the no-argument constructor.
     */
    public int RemainNum; //	Int	剩余次数

    public ReportAIChatInfo(Parcel in) {
        RemainNum = in.readInt();
    }

    public static final Creator<ReportAIChatInfo> CREATOR = new Creator<ReportAIChatInfo>() {
        @Override
        public ReportAIChatInfo createFromParcel(Parcel in) {
            return new ReportAIChatInfo(in);
        }

        @Override
        public ReportAIChatInfo[] newArray(int size) {
            return new ReportAIChatInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(RemainNum);
    }
}
