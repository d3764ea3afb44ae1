/*
 * Moves two flags and an int type through an Android Parcel. Each flag is one byte that reads back
 * true when it is non-zero.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdAppReqInfo implements Parcelable {
    public boolean isNeedIcon;
    public int type;
    public boolean isPermission;

    public CmdAppReqInfo() {

    }

    /**
     * The int sits between the two flag bytes, so the order isNeedIcon, type, isPermission must
     * match writeToParcel exactly.
     */
    public CmdAppReqInfo(Parcel in) {
        isNeedIcon = in.readByte() != 0;
        type = in.readInt();
        isPermission = in.readByte() != 0;
    }

    public static final Creator<CmdAppReqInfo> CREATOR = new Creator<CmdAppReqInfo>() {
        @Override
        public CmdAppReqInfo createFromParcel(Parcel in) {
            return new CmdAppReqInfo(in);
        }

        @Override
        public CmdAppReqInfo[] newArray(int size) {
            return new CmdAppReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance with the same sequence as the Parcel constructor.
     */
    public void readFromParcel(Parcel in){
        isNeedIcon = in.readByte() != 0;
        type = in.readInt();
        isPermission = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeByte((byte) (isNeedIcon ? 1 : 0));
        out.writeInt(type);
        out.writeByte((byte) (isPermission ? 1 : 0));
    }
}
