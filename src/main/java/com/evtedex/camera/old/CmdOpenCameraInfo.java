package com.evtedex.camera.old;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 摄像头状态信息
 */
public class CmdOpenCameraInfo implements Parcelable {


    public int width;
    public int height;
    public boolean isFace;

    public CmdOpenCameraInfo(int _width,int _height, boolean _isFace){
        width = _width;
        height = _height;
        isFace = _isFace;
    }

    public CmdOpenCameraInfo() {

    }

    /**
     * Must read in the order writeToParcel writes: width, height, then isFace as one byte.
     */
    public CmdOpenCameraInfo(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        isFace = in.readByte() != 0;
    }

    public static final Creator<CmdOpenCameraInfo> CREATOR = new Creator<CmdOpenCameraInfo>() {
        @Override
        public CmdOpenCameraInfo createFromParcel(Parcel in) {
            return new CmdOpenCameraInfo(in);
        }

        @Override
        public CmdOpenCameraInfo[] newArray(int size) {
            return new CmdOpenCameraInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        // The boolean travels as one byte, 1 or 0. Any non-zero byte reads back as true.
        dest.writeByte((byte) (isFace ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same layout as the Parcel constructor. Keep both in step with writeToParcel.
     */
    public void readFromParcel(Parcel parcel){
        width = parcel.readInt();
        height = parcel.readInt();
        isFace = parcel.readByte() != 0;
    }
}
