/*
 * Carries camera open parameters, namely width, height and a front-facing flag, across Android
 * Parcel boundaries. writeToParcel, the Parcel constructor and readFromParcel must keep the same
 * order: two ints, then one byte.
 */
package com.evtedex.camera;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdOpenCameraInfo implements Parcelable {

    public int width;
    public int height;
    public boolean isFace;


    public CmdOpenCameraInfo(int width, int height, boolean isFace) {
        this.width = width;
        this.height = height;
        this.isFace = isFace;
    }

    public CmdOpenCameraInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        // The boolean is written as one byte, 1 or 0, and reading treats any nonzero byte as true.
        dest.writeByte(this.isFace ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.width = source.readInt();
        this.height = source.readInt();
        this.isFace = source.readByte() != 0;
    }

    public CmdOpenCameraInfo(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.isFace = in.readByte() != 0;
    }

    /**
     * Android looks up this static field to rebuild instances, and it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CmdOpenCameraInfo> CREATOR = new Parcelable.Creator<CmdOpenCameraInfo>() {
        @Override
        public CmdOpenCameraInfo createFromParcel(Parcel source) {
            return new CmdOpenCameraInfo(source);
        }

        @Override
        public CmdOpenCameraInfo[] newArray(int size) {
            return new CmdOpenCameraInfo[size];
        }
    };
}
