/*
 * Wraps a single IsPower flag in a Parcelable and packs the boolean into one byte, because the
 * code writes it with writeByte rather than as a typed boolean.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class SafetyLockPowerRespInfo implements Parcelable {
    public boolean IsPower;

    public SafetyLockPowerRespInfo() {

    }

    public SafetyLockPowerRespInfo(Parcel in) {
        // Any nonzero byte reads as true, while writeToParcel only ever emits 1 or 0.
        IsPower = in.readByte() != 0;
    }

    public static final Creator<SafetyLockPowerRespInfo> CREATOR = new Creator<SafetyLockPowerRespInfo>() {
        @Override
        public SafetyLockPowerRespInfo createFromParcel(Parcel in) {
            return new SafetyLockPowerRespInfo(in);
        }

        @Override
        public SafetyLockPowerRespInfo[] newArray(int size) {
            return new SafetyLockPowerRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // With IsPower set, this returns SafetyLockPowerRespInfo{IsPower=true}.
        return "SafetyLockPowerRespInfo{" +
                "IsPower=" + IsPower +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsPower ? 1 : 0));
    }
}
