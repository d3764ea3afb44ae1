/*
 * Pairs a package name and an on/off flag with a list of per-permission entries and moves them
 * through an Android Parcel. The list is written with writeTypedList and rebuilt with
 * createTypedArrayList using the item class's CREATOR, so each entry travels as a
 * CmdAppPermissionItemInfo parcel nested inside this one.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CmdAppPermissionInfo implements Parcelable {
    public String packageName;
    public boolean isOpen;
    public List<CmdAppPermissionItemInfo> permissionNames;

    public CmdAppPermissionInfo() {

    }

    public CmdAppPermissionInfo(Parcel in) {
        packageName = in.readString();
        // The boolean travels as a byte. Any non-zero byte reads as true, matching the 1 or 0 that
        // writeToParcel writes.
        isOpen = in.readByte() != 0;
        permissionNames = in.createTypedArrayList(CmdAppPermissionItemInfo.CREATOR);
    }

    public static final Creator<CmdAppPermissionInfo> CREATOR = new Creator<CmdAppPermissionInfo>() {
        @Override
        public CmdAppPermissionInfo createFromParcel(Parcel in) {
            return new CmdAppPermissionInfo(in);
        }

        @Override
        public CmdAppPermissionInfo[] newArray(int size) {
            return new CmdAppPermissionInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in){
        packageName = in.readString();
        isOpen = in.readByte() != 0;
        permissionNames = in.createTypedArrayList(CmdAppPermissionItemInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(packageName);
        out.writeByte((byte) (isOpen ? 1 : 0));
        out.writeTypedList(permissionNames);
    }
}
