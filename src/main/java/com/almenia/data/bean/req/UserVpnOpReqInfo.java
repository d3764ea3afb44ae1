/*
 * Request that applies operation Op to a list of user VPN entries, sent through a Parcel as the
 * base fields, then Op, then the typed list.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;
import com.almenia.data.bean.resp.UserVPNInfo;

import java.util.List;

public class UserVpnOpReqInfo extends BaseUserReqInfo {
    //用户VPN列表信息
    public List<UserVPNInfo> UserVpnList;

    //用户VPN操作
    public int Op;

    public UserVpnOpReqInfo() {

    }

    /**
     * Reads Op before the list because writeToParcel writes Op first. Unlike readList, a null list
     * written by writeTypedList reads back as null, and UserVPNInfo.CREATOR builds each element.
     */
    public UserVpnOpReqInfo(Parcel in) {
        super(in);
        Op = in.readInt();
        UserVpnList = in.createTypedArrayList(UserVPNInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserVpnOpReqInfo> CREATOR = new Creator<UserVpnOpReqInfo>() {
        @Override
        public UserVpnOpReqInfo createFromParcel(Parcel in) {
            return new UserVpnOpReqInfo(in);
        }

        @Override
        public UserVpnOpReqInfo[] newArray(int size) {
            return new UserVpnOpReqInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(Op);
        dest.writeTypedList(UserVpnList);
    }
}
