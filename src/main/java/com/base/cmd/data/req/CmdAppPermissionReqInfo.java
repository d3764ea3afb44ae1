/*
 * Moves a request made of two flags and a list of package names through an Android Parcel, using
 * the order open, packageNames, isAll on every read and write path.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CmdAppPermissionReqInfo implements Parcelable {
    public boolean open;
    public List<String> packageNames;
    public boolean isAll;

    public CmdAppPermissionReqInfo() {

    }

    public CmdAppPermissionReqInfo(Parcel in) {
        open = in.readByte() != 0;
        // createStringArrayList returns null when writeStringList was given a null list, so
        // packageNames can be null after transfer as well as empty.
        packageNames = in.createStringArrayList();
        isAll = in.readByte() != 0;
    }

    public static final Creator<CmdAppPermissionReqInfo> CREATOR = new Creator<CmdAppPermissionReqInfo>() {
        @Override
        public CmdAppPermissionReqInfo createFromParcel(Parcel in) {
            return new CmdAppPermissionReqInfo(in);
        }

        @Override
        public CmdAppPermissionReqInfo[] newArray(int size) {
            return new CmdAppPermissionReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in){
        open = in.readByte() != 0;
        packageNames = in.createStringArrayList();
        isAll = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeByte((byte) (open ? 1 : 0));
        out.writeStringList(packageNames);
        // isAll is written after the list, so the reader must consume the whole list before it
        // reaches this byte.
        out.writeByte((byte) (isAll ? 1 : 0));
    }
}
