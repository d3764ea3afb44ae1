/*
 * Carries a list of MsgInfo messages plus a Pages record across a Parcel. Writing puts the list
 * first and the page second. The Parcel constructor (used by CREATOR) and readFromParcel read in
 * that same order, so a field added in one place must be added at the same position in all three.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 功能描述：通知消息列表返回对象
 **/

public class MsgListRespInfo implements Parcelable {
    /**
     * 系统消息列表
     */
    public List<MsgInfo> MsgData;
    /**
     * 分页列表
     */
    public Pages Page;

    public MsgListRespInfo() {
    }

    public MsgListRespInfo(Parcel in) {
        MsgData = in.createTypedArrayList(MsgInfo.CREATOR);
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    public static final Creator<MsgListRespInfo> CREATOR = new Creator<MsgListRespInfo>() {
        @Override
        public MsgListRespInfo createFromParcel(Parcel in) {
            return new MsgListRespInfo(in);
        }

        @Override
        public MsgListRespInfo[] newArray(int size) {
            return new MsgListRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        // Member ordering is consistent
        MsgData = source.createTypedArrayList(MsgInfo.CREATOR);
        Page = source.readParcelable(Pages.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(MsgData);
        // A null Page is written and read back as null.
        dest.writeParcelable(Page, flags);
    }
}
