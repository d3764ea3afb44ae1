/*
 * Carries a request to manage user VPN entries, holding an operation code plus a list of
 * UserVPNInfo items, as a Parcelable. After the base-class fields, the parcel holds Op as an int,
 * then the typed list. The Parcel constructor, reached through the CREATOR, reads them back in
 * that order.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;
import com.almenia.data.bean.resp.UserVPNInfo;

import java.util.List;

/**
 * 管理用户Vpn[普通用户和群控用户设置使用]
 */
public class OpUserVpnReqInfo extends BaseUserReqInfo {
    //0-显示手机 1-手机绑定 2-手机设置手机 3-手机切换 4-手机删除 5-取消绑定
    public int Op;
    public List<UserVPNInfo> UserVpnList;

    public OpUserVpnReqInfo() {
    }

    public OpUserVpnReqInfo(Parcel in) {
        super(in);
        Op = in.readInt();
        // createTypedArrayList rebuilds each element through UserVPNInfo.CREATOR, and returns null
        // when writeTypedList was given null.
        UserVpnList = in.createTypedArrayList(UserVPNInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(Op);
        // writeTypedList writes each element's own parcel data without a class name, so the reader
        // must supply the matching CREATOR.
        dest.writeTypedList(UserVpnList);
    }


    public static final Parcelable.Creator<OpUserVpnReqInfo> CREATOR = new Parcelable.Creator<OpUserVpnReqInfo>() {
        @Override
        public OpUserVpnReqInfo createFromParcel(Parcel in) {
            return new OpUserVpnReqInfo(in);
        }

        @Override
        public OpUserVpnReqInfo[] newArray(int size) {
            return new OpUserVpnReqInfo[size];
        }
    };

}
