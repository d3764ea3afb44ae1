/*
 * Holds, for a package name, an on/off switch and a flag for whether content is shown, and passes
 * them through a Parcel. Parcel has no boolean write here, so each flag is written as one byte: 1
 * for true and 0 for false. Reading treats any non-zero byte as true. The Parcel constructor,
 * readFromParcel and writeToParcel all use the order String, byte, byte.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class AppSwitchInfo implements Parcelable {

    /**
     * 包名
     */
    public String PackageName;

    /**
     * App开关
     */
    public boolean IsSwitch;

    /**
     * 是否显示内容
     */
    public boolean IsShowContent;

    public AppSwitchInfo() {
    }

    public AppSwitchInfo(Parcel in) {
        PackageName = in.readString();
        // Any non-zero byte reads back as true, not just 1.
        IsSwitch = in.readByte() != 0;
        IsShowContent = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppSwitchInfo> CREATOR = new Creator<AppSwitchInfo>() {
        @Override
        public AppSwitchInfo createFromParcel(Parcel in) {
            return new AppSwitchInfo(in);
        }

        @Override
        public AppSwitchInfo[] newArray(int size) {
            return new AppSwitchInfo[size];
        }
    };

    /**
     * Refills this instance with the same String, byte, byte sequence as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        PackageName = in.readString();
        IsSwitch = in.readByte() != 0;
        IsShowContent = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PackageName);
        // IsSwitch must stay ahead of IsShowContent; both are single bytes, so swapping them would
        // go unnoticed.
        dest.writeByte((byte) (IsSwitch ? 1 : 0));
        dest.writeByte((byte) (IsShowContent ? 1 : 0));
    }
}
