/*
 * Bundles the VPN category list and the user's VPN list from one response and moves both through a
 * Parcel.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * "VpnClassifyList": [{"id": 0,"name":""}], //vpn分类数组
 * "UserVpnList": []
 */

public class UserVPNListResponse implements Parcelable {
    public List<VpnClassifyInfo> VpnClassifyList;
    public List<UserVPNInfo> UserVpnList;

    public UserVPNListResponse() {
    }

    public UserVPNListResponse(Parcel in) {
        // UserVpnList is read before VpnClassifyList, the reverse of the declaration order but
        // matching writeToParcel; each element is rebuilt by its type's CREATOR and a null list
        // stays null.
        UserVpnList = in.createTypedArrayList(UserVPNInfo.CREATOR);
        VpnClassifyList = in.createTypedArrayList(VpnClassifyInfo.CREATOR);
    }

    public static final Creator<UserVPNListResponse> CREATOR = new Creator<UserVPNListResponse>() {
        @Override
        public UserVPNListResponse createFromParcel(Parcel in) {
            return new UserVPNListResponse(in);
        }

        @Override
        public UserVPNListResponse[] newArray(int size) {
            return new UserVPNListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(UserVpnList);
        dest.writeTypedList(VpnClassifyList);
    }
}
