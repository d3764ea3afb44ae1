/*
 * Carries video frame parameters across Parcel: width, height, an image string, a rotation value
 * and a mirror flag. writeToParcel and both readers share one field order.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdVideoReqInfo implements Parcelable {
    public int width;
    public int height;
    public String image;
    public boolean mirr;
    public int roate;

    /**
     * The argument order (image, width, height, roate, mirr) differs from the parcel order.
     * Swapping two int arguments by position still compiles.
     */
    public CmdVideoReqInfo(String image, int width, int height, int roate, boolean mirr) {
        this.width = width;
        this.height = height;
        this.image = image;
        this.mirr = mirr;
        this.roate = roate;
    }

    public CmdVideoReqInfo() {
    }

    /**
     * Reads width, height, image, roate and mirr in the order writeToParcel writes them.
     */
    public CmdVideoReqInfo(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.image = in.readString();
        this.roate = in.readInt();
        this.mirr = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.image = in.readString();
        this.roate = in.readInt();
        this.mirr = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.image);
        dest.writeInt(this.roate);
        // The boolean travels as one byte, 1 or 0, and the readers treat any nonzero byte as true.
        dest.writeByte((byte) (this.mirr ? 1 : 0));
    }

    public static final Creator<CmdVideoReqInfo> CREATOR = new Creator<CmdVideoReqInfo>() {
        @Override
        public CmdVideoReqInfo createFromParcel(Parcel in) {
            return new CmdVideoReqInfo(in);
        }

        @Override
        public CmdVideoReqInfo[] newArray(int size) {
            return new CmdVideoReqInfo[size];
        }
    };
}
