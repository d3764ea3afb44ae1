/*
 * Carries a URL, name, vendor, task ID and int type through an Android Parcel. The Parcel
 * constructor, readFromParcel and writeToParcel share one order that differs from the declaration
 * order.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdLoadUrlReqInfo implements Parcelable {
    public String url;
    public String name;
    public String vendor;
    public String taskID;
    public int type;

    public CmdLoadUrlReqInfo() {

    }

    public CmdLoadUrlReqInfo(Parcel in) {
        // The wire order is taskID, url, type, name, vendor. Four of the five are strings, so
        // moving one string in only one method would swap values with no error.
        taskID = in.readString();
        url = in.readString();
        type = in.readInt();
        name = in.readString();
        vendor = in.readString();
    }

    public static final Creator<CmdLoadUrlReqInfo> CREATOR = new Creator<CmdLoadUrlReqInfo>() {
        @Override
        public CmdLoadUrlReqInfo createFromParcel(Parcel in) {
            return new CmdLoadUrlReqInfo(in);
        }

        @Override
        public CmdLoadUrlReqInfo[] newArray(int size) {
            return new CmdLoadUrlReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in){
        taskID = in.readString();
        url = in.readString();
        type = in.readInt();
        name = in.readString();
        vendor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(taskID);
        out.writeString(url);
        out.writeInt(type);
        out.writeString(name);
        out.writeString(vendor);
    }
}
