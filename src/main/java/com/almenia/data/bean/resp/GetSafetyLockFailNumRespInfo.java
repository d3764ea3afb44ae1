/*
 * Carries two int fields, FailNum and RemainNum, through a Parcel. They are written in that order,
 * and both the Parcel constructor and readFromParcel read them back the same way, with CREATOR
 * calling the constructor.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @des 获取安全锁失败次数
 */
public class GetSafetyLockFailNumRespInfo implements Parcelable {

    public int FailNum;

    public int RemainNum;

    public GetSafetyLockFailNumRespInfo() {
        super();
    }

    public GetSafetyLockFailNumRespInfo(Parcel in) {
        FailNum = in.readInt();
        // Both values are ints read by position, so swapping these two lines would silently
        // exchange the values rather than fail.
        RemainNum = in.readInt();
    }

    public void readFromParcel(Parcel in) {
        FailNum = in.readInt();
        RemainNum = in.readInt();
    }

    public static final Creator<GetSafetyLockFailNumRespInfo> CREATOR = new Creator<GetSafetyLockFailNumRespInfo>() {
        @Override
        public GetSafetyLockFailNumRespInfo createFromParcel(Parcel in) {
            return new GetSafetyLockFailNumRespInfo(in);
        }

        @Override
        public GetSafetyLockFailNumRespInfo[] newArray(int size) {
            return new GetSafetyLockFailNumRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.FailNum);
        // Kept second to match both read paths.
        parcel.writeInt(this.RemainNum);
    }

}
