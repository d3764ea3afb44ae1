/*
 * Carries a user request whose payload is a list of device order IDs and makes it Parcelable so it
 * can be passed between Android components. The parcel holds the base-class fields first, then the
 * ID list. For that reason the Parcel constructor, readFromParcel and writeToParcel each handle
 * the superclass part before touching the list.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.ArrayList;
import java.util.List;

public class GetSyncMsgAppListReqInfo extends BaseUserReqInfo {

    public List<Long> DeviceOrderIDs;

    public GetSyncMsgAppListReqInfo() {
        super();
    }

    public GetSyncMsgAppListReqInfo(Parcel in) {
        super(in);
        // A new ArrayList is created before readList fills it. If writeList was given a null list,
        // the value comes back as an empty list, not null.
        DeviceOrderIDs = new ArrayList<Long>();
        in.readList(DeviceOrderIDs, Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetSyncMsgAppListReqInfo> CREATOR = new Parcelable.Creator<GetSyncMsgAppListReqInfo>() {
        @Override
        public GetSyncMsgAppListReqInfo createFromParcel(Parcel in) {
            return new GetSyncMsgAppListReqInfo(in);
        }

        @Override
        public GetSyncMsgAppListReqInfo[] newArray(int size) {
            return new GetSyncMsgAppListReqInfo[size];
        }
    };

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        DeviceOrderIDs = new ArrayList<Long>();
        in.readList(DeviceOrderIDs, Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each Long is written with a type tag, so the reader's Long class loader is enough to
        // rebuild the elements.
        dest.writeList(DeviceOrderIDs);
    }
}
