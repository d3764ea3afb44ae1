/*
 * Holds one permission name and a boolean flag, and is parceled as an element of
 * CmdAppPermissionInfo's permissionNames list.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdAppPermissionItemInfo implements Parcelable {
    public boolean empower;
    public String permissionName;

    public CmdAppPermissionItemInfo() {

    }

    /**
     * The flag is read first as a byte, then the name. writeToParcel writes 1 for true and 0 for
     * false in that same order.
     */
    public CmdAppPermissionItemInfo(Parcel in) {
        empower = in.readByte() != 0;
        permissionName = in.readString();
    }

    /**
     * CmdAppPermissionInfo passes this CREATOR to createTypedArrayList, so renaming or removing it
     * breaks that class too.
     */
    public static final Creator<CmdAppPermissionItemInfo> CREATOR = new Creator<CmdAppPermissionItemInfo>() {
        @Override
        public CmdAppPermissionItemInfo createFromParcel(Parcel in) {
            return new CmdAppPermissionItemInfo(in);
        }

        @Override
        public CmdAppPermissionItemInfo[] newArray(int size) {
            return new CmdAppPermissionItemInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in){
        empower = in.readByte() != 0;
        permissionName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeByte((byte) (empower ? 1 : 0));
        out.writeString(permissionName);
    }
}
