/*
 * Holds a record with a long ID, name, icon and download strings, a double size, version strings,
 * an MD5 string and a long inner version, and moves it through an Android Parcel. The Parcel
 * constructor, readFromParcel and writeToParcel list the nine values in the same order, which is
 * also their declaration order. A new field has to be added at the same spot in all three.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdAreaServerInfo implements Parcelable {
    public long AreaID;
    public String AreaName;
    public String ICON;
    public String AppDownUrl;
    public double AppSize;
    public String AppVersion;
    public String PackageName;
    public String FileMd5;
    public long InnerVersion;

    public CmdAreaServerInfo() {

    }

    public CmdAreaServerInfo(Parcel in) {
        AreaID = in.readLong();
        AreaName = in.readString();
        ICON = in.readString();
        AppDownUrl = in.readString();
        // Uses readDouble to match writeDouble. A mismatched reader type would misread this value
        // and every value after it.
        AppSize = in.readDouble();
        AppVersion = in.readString();
        PackageName = in.readString();
        FileMd5 = in.readString();
        InnerVersion = in.readLong();
    }

    public static final Creator<CmdAreaServerInfo> CREATOR = new Creator<CmdAreaServerInfo>() {
        @Override
        public CmdAreaServerInfo createFromParcel(Parcel in) {
            return new CmdAreaServerInfo(in);
        }

        @Override
        public CmdAreaServerInfo[] newArray(int size) {
            return new CmdAreaServerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in){
        AreaID = in.readLong();
        AreaName = in.readString();
        ICON = in.readString();
        AppDownUrl = in.readString();
        AppSize = in.readDouble();
        AppVersion = in.readString();
        PackageName = in.readString();
        FileMd5 = in.readString();
        InnerVersion = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeLong(AreaID);
        out.writeString(AreaName);
        out.writeString(ICON);
        out.writeString(AppDownUrl);
        out.writeDouble(AppSize);
        out.writeString(AppVersion);
        out.writeString(PackageName);
        out.writeString(FileMd5);
        out.writeLong(InnerVersion);
    }
}
