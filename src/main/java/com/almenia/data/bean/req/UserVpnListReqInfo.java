/*
 * Request naming a set of device order IDs on top of the base user fields, sent through a Parcel
 * with the ID list written after the base fields.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.ArrayList;
import java.util.List;

public class UserVpnListReqInfo extends BaseUserReqInfo {

    public List<Long> DeviceOrderIDs;

    /**
     * Starts from an empty ArrayList because readList appends into the list it is given. A list
     * written as null therefore comes back empty rather than null.
     */
    public UserVpnListReqInfo(Parcel in) {
        super(in);
        DeviceOrderIDs = new ArrayList<>();
        in.readList(DeviceOrderIDs, Long.class.getClassLoader());
    }

    public UserVpnListReqInfo() {

    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    public static final Creator<UserVpnListReqInfo> CREATOR = new Creator<UserVpnListReqInfo>() {
        @Override
        public UserVpnListReqInfo createFromParcel(Parcel in) {
            return new UserVpnListReqInfo(in);
        }

        @Override
        public UserVpnListReqInfo[] newArray(int size) {
            return new UserVpnListReqInfo[size];
        }
    };

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        DeviceOrderIDs = new ArrayList<>();
        source.readList(DeviceOrderIDs, Long.class.getClassLoader());
    }

    /**
     * writeList writes each Long as a tagged value, and readList restores it using the Long class
     * loader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(DeviceOrderIDs);
    }
}
