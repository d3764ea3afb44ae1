/*
 * Describes message-sync settings: a list of per-app switches, begin and end time strings and an
 * overall on flag, parceled in that order. The list is written with writeTypedList and rebuilt
 * with createTypedArrayList using AppSwitchInfo.CREATOR, so each element is stored without its
 * class name and must be an AppSwitchInfo.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SyncMsgAppInfo implements Parcelable {
    /**
     * 同步消息应用列表
     */
    public List<AppSwitchInfo> AppSwitchList;

    public String BeginTime;

    public String EndTime;

    public boolean IsOpen;

    public SyncMsgAppInfo(Parcel in) {
        // A null list is written as a -1 length and reads back as null, not as an empty list.
        AppSwitchList = in.createTypedArrayList(AppSwitchInfo.CREATOR);
        BeginTime = in.readString();
        EndTime = in.readString();
        IsOpen = in.readByte() != 0;
    }

    public SyncMsgAppInfo() {
    }

    public static final Creator<SyncMsgAppInfo> CREATOR = new Creator<SyncMsgAppInfo>() {
        @Override
        public SyncMsgAppInfo createFromParcel(Parcel in) {
            return new SyncMsgAppInfo(in);
        }

        @Override
        public SyncMsgAppInfo[] newArray(int size) {
            return new SyncMsgAppInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        AppSwitchList = in.createTypedArrayList(AppSwitchInfo.CREATOR);
        BeginTime = in.readString();
        EndTime = in.readString();
        IsOpen = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(AppSwitchList);
        dest.writeString(BeginTime);
        dest.writeString(EndTime);
        dest.writeByte((byte) (IsOpen ? 1 : 0));
    }
}
