/*
 * Carries a server request to upload phone images. It holds identifiers for the phone, the batch
 * command and the upload service, a duration in seconds, an interval in milliseconds, two picture
 * URLs and two float quality factors. writeToParcel writes them in declaration order, and the
 * Parcel constructor and readFromParcel read them back in the same order, so the field sequence is
 * the wire contract.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务端请求上传照片
 */
public class CmdUploadImagesReqInfo implements Parcelable{
    public String PhoneGuid;    //手机guid
    public long CommandID;      // 批量命令id
    public long MobileDeviceID; // 上传图片服务id
    public int Duration;        // 时长，单位：秒
    public int Interval;        // 间隔，单位：毫秒
    public String Picurl;
    public String BigPicurl;

    /**
     * Unlike CmdScreenCapInfo, these floats have no initializer. They start at 0.0 until they are
     * set or read from a parcel.
     */
    public float Resolution;
    public float Definition;

    public CmdUploadImagesReqInfo(Parcel in) {
        PhoneGuid = in.readString();
        CommandID = in.readLong();
        MobileDeviceID = in.readLong();
        Duration = in.readInt();
        Interval = in.readInt();
        Picurl = in.readString();
        BigPicurl = in.readString();

        Resolution = in.readFloat();
        Definition = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        PhoneGuid = in.readString();
        CommandID = in.readLong();
        MobileDeviceID = in.readLong();
        Duration = in.readInt();
        Interval = in.readInt();
        Picurl = in.readString();
        BigPicurl = in.readString();

        Resolution = in.readFloat();
        Definition = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The types mix strings, longs, ints and floats. A reader that swaps any two fields
        // misreads every later value.
        dest.writeString(this.PhoneGuid);
        dest.writeLong(this.CommandID);
        dest.writeLong(this.MobileDeviceID);
        dest.writeInt(this.Duration);
        dest.writeInt(this.Interval);
        dest.writeString(this.Picurl);
        dest.writeString(this.BigPicurl);

        dest.writeFloat(this.Resolution);
        dest.writeFloat(this.Definition);
    }

    public CmdUploadImagesReqInfo() {
    }

    public static final Creator<CmdUploadImagesReqInfo> CREATOR = new Creator<CmdUploadImagesReqInfo>() {
        @Override
        public CmdUploadImagesReqInfo createFromParcel(Parcel in) {
            return new CmdUploadImagesReqInfo(in);
        }

        @Override
        public CmdUploadImagesReqInfo[] newArray(int size) {
            return new CmdUploadImagesReqInfo[size];
        }
    };
}
