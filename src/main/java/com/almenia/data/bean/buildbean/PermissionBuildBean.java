/*
 * Pairs a name with a checked flag, written to a Parcel as a string followed by one byte. The
 * Parcel constructor and readFromParcel both read in that order.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class PermissionBuildBean implements Parcelable {
    public String name;
    public boolean isCheck;

    public PermissionBuildBean(){}

    /**
     * Reads the name, then the flag; any nonzero byte reads as true.
     */
    public PermissionBuildBean(Parcel in) {
        name = in.readString();
        isCheck = in.readByte() != 0;
    }

    public static final Creator<PermissionBuildBean> CREATOR = new Creator<PermissionBuildBean>() {
        @Override
        public PermissionBuildBean createFromParcel(Parcel in) {
            return new PermissionBuildBean(in);
        }

        @Override
        public PermissionBuildBean[] newArray(int size) {
            return new PermissionBuildBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Does the same read as the Parcel constructor on an existing instance; both must follow the
     * order used by writeToParcel.
     */
    public void readFromParcel(Parcel in){
        name = in.readString();
        isCheck = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }
}
