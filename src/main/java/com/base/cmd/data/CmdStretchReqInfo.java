/*
 * Parcelable carrying a width, a height and the noLaShen flag. The Parcel constructor reads them
 * in the same order that writeToParcel writes them.
 */
package com.base.cmd.data;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdStretchReqInfo implements Parcelable {

    public int width;
    public int height;
    public boolean noLaShen;

    public CmdStretchReqInfo() {
    }

    public CmdStretchReqInfo(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false. Any non-zero byte reads back
        // as true.
        noLaShen = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (noLaShen ? 1 : 0));
    }


    public static final Creator<CmdStretchReqInfo> CREATOR = new Creator<CmdStretchReqInfo>() {
        @Override
        public CmdStretchReqInfo createFromParcel(Parcel in) {
            return new CmdStretchReqInfo(in);
        }

        @Override
        public CmdStretchReqInfo[] newArray(int size) {
            return new CmdStretchReqInfo[size];
        }
    };
}
