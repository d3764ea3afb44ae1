/*
 * Carries a list of SyncMsgAppInfo entries across Android components in a Parcel. writeToParcel
 * writes the list as one typed list, and the Parcel constructor, CREATOR and readFromParcel
 * rebuild it with SyncMsgAppInfo.CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetSyncMsgAppListResInfo implements Parcelable {
    public List<SyncMsgAppInfo> SyncMsgAppList;      // 数据同步小程序集合

    public GetSyncMsgAppListResInfo() {

    }

    public GetSyncMsgAppListResInfo(Parcel in) {
        SyncMsgAppList = in.createTypedArrayList(SyncMsgAppInfo.CREATOR);
    }

    public static final Creator<GetSyncMsgAppListResInfo> CREATOR = new Creator<GetSyncMsgAppListResInfo>() {
        @Override
        public GetSyncMsgAppListResInfo createFromParcel(Parcel in) {
            return new GetSyncMsgAppListResInfo(in);
        }

        @Override
        public GetSyncMsgAppListResInfo[] newArray(int size) {
            return new GetSyncMsgAppListResInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance from a parcel positioned where writeToParcel began; it replaces
     * the list reference instead of merging into it.
     */
    public void readFromParcel(Parcel in) {
        SyncMsgAppList = in.createTypedArrayList(SyncMsgAppInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker, so createTypedArrayList gives null back on the
        // reading side.
        dest.writeTypedList(SyncMsgAppList);
    }
}
