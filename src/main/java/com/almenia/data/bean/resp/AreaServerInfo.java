/*
 * Describes an application file offered for an area. It holds the package name, version numbers,
 * the download address and size, a file checksum, a file id and a selection flag. It is passed
 * through a Parcel. The Parcel constructor, readFromParcel and writeToParcel share one fixed order
 * of eleven values, mixing longs, Strings, a double and a byte. Any change must be made in all
 * three methods at once. readFromParcel lets an existing instance be refilled in place.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 上传APP实体类
 */
public class AreaServerInfo implements Parcelable {

    public long AreaID;
    public String AreaName;
    public String ICON;
    public String AppDownUrl;
    /**
     * Stored and passed as a double, so fractional sizes are kept. The unit is not fixed by this
     * class.
     */
    public double AppSize;
    public String AppVersion;
    public String PackageName;
    public String FileMd5;
    public long InnerVersion;
    public long AppFileID;
    /**
     * Passed through the Parcel as the last value, one byte wide, so it survives the round trip
     * along with the server fields.
     */
    public boolean isSelect;

    public AreaServerInfo() {
    }

    public AreaServerInfo(Parcel in) {
        AreaID = in.readLong();
        AreaName = in.readString();
        ICON = in.readString();
        AppDownUrl = in.readString();
        // Must be read with readDouble at this exact slot. Reading it as any other type would
        // shift every later value.
        AppSize = in.readDouble();
        AppVersion = in.readString();
        PackageName = in.readString();
        FileMd5 = in.readString();
        InnerVersion = in.readLong();
        AppFileID = in.readLong();
        isSelect = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AreaServerInfo> CREATOR = new Creator<AreaServerInfo>() {
        @Override
        public AreaServerInfo createFromParcel(Parcel in) {
            return new AreaServerInfo(in);
        }

        @Override
        public AreaServerInfo[] newArray(int size) {
            return new AreaServerInfo[size];
        }
    };

    /**
     * Performs the same eleven reads as the Parcel constructor, overwriting every field of this
     * instance.
     */
    public void readFromParcel(Parcel in) {
        AreaID = in.readLong();
        AreaName = in.readString();
        ICON = in.readString();
        AppDownUrl = in.readString();
        AppSize = in.readDouble();
        AppVersion = in.readString();
        PackageName = in.readString();
        FileMd5 = in.readString();
        InnerVersion = in.readLong();
        AppFileID = in.readLong();
        isSelect = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(AreaID);
        dest.writeString(AreaName);
        dest.writeString(ICON);
        dest.writeString(AppDownUrl);
        dest.writeDouble(AppSize);
        dest.writeString(AppVersion);
        dest.writeString(PackageName);
        dest.writeString(FileMd5);
        dest.writeLong(InnerVersion);
        dest.writeLong(AppFileID);
        // Written as 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
