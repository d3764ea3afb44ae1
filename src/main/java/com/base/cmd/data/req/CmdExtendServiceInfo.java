/*
 * Carries an int type, a name, a long expireTime and a data string through an Android Parcel, in
 * that order for both reading and writing.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdExtendServiceInfo implements Parcelable {
    public int type;
    public String name;
    public long expireTime;
    public String data;

    public CmdExtendServiceInfo() {

    }

    public CmdExtendServiceInfo(Parcel in) {
        type = in.readInt();
        name = in.readString();
        // expireTime uses readLong to match writeLong. Reading it as an int would leave the data
        // string read from the wrong position.
        expireTime = in.readLong();
        data = in.readString();
    }

    public static final Creator<CmdExtendServiceInfo> CREATOR = new Creator<CmdExtendServiceInfo>() {
        @Override
        public CmdExtendServiceInfo createFromParcel(Parcel in) {
            return new CmdExtendServiceInfo(in);
        }

        @Override
        public CmdExtendServiceInfo[] newArray(int size) {
            return new CmdExtendServiceInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(type);
        out.writeString(name);
        out.writeLong(expireTime);
        out.writeString(data);
    }
}
