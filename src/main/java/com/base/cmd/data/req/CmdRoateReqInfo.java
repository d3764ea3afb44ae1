/*
 * Carries an enable flag, a landscape flag and an int key through an Android Parcel, in that order
 * for every read and write.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdRoateReqInfo implements Parcelable {
    /**
     * Defaults to true only for the no-argument constructor. The Parcel constructor and
     * readFromParcel replace it with the transferred byte.
     */
    public boolean isEnable = true;
    public boolean isLandscape;
    public int inputKey;

    public CmdRoateReqInfo() {

    }

    public CmdRoateReqInfo(Parcel in) {
        isEnable = in.readByte() != 0;
        isLandscape = in.readByte() != 0;
        inputKey = in.readInt();
    }

    public static final Creator<CmdRoateReqInfo> CREATOR = new Creator<CmdRoateReqInfo>() {
        @Override
        public CmdRoateReqInfo createFromParcel(Parcel in) {
            return new CmdRoateReqInfo(in);
        }

        @Override
        public CmdRoateReqInfo[] newArray(int size) {
            return new CmdRoateReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites all three fields in place, so a reused instance keeps nothing from its earlier
     * values.
     */
    public void readFromParcel(Parcel in){
        isEnable = in.readByte() != 0;
        isLandscape = in.readByte() != 0;
        inputKey = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeByte((byte) (isEnable ? 1 : 0));
        out.writeByte((byte) (isLandscape ? 1 : 0));
        out.writeInt(inputKey);
    }
}
