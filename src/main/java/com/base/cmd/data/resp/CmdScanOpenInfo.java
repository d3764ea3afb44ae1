/*
 * Holds width, height, an isFace flag and an orientation value for a Parcel. writeToParcel writes
 * int, int, a 0/1 byte, then int, and both the Parcel constructor and readFromParcel read the same
 * layout.
 */
package com.base.cmd.data.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdScanOpenInfo implements Parcelable {
    public int width;
    public int height;
    public boolean isFace;
    public int orientation;

    public CmdScanOpenInfo() {
    }

    public CmdScanOpenInfo(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        // Any nonzero byte counts as true, though writeToParcel only produces 1 or 0.
        isFace = in.readByte() != 0;
        orientation = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeByte((byte) (isFace ? 1 : 0));
        dest.writeInt(orientation);
    }

    public static final Creator<CmdScanOpenInfo> CREATOR = new Creator<CmdScanOpenInfo>() {
        @Override
        public CmdScanOpenInfo createFromParcel(Parcel in) {
            return new CmdScanOpenInfo(in);
        }

        @Override
        public CmdScanOpenInfo[] newArray(int size) {
            return new CmdScanOpenInfo[size];
        }
    };

    /**
     * Applies the same sequence as the constructor to an existing object.
     */
    public void readFromParcel(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        isFace = in.readByte() != 0;
        orientation = in.readInt();
    }
}
