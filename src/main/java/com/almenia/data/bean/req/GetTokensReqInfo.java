/*
 * Wraps a user request that carries device order IDs so it can cross Android component boundaries
 * as a Parcelable. The CREATOR rebuilds instances through the Parcel constructor, while
 * readFromParcel refills an existing instance from the same layout.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Its parcel holds the base class fields, then DeviceOrderIDs, so both readers call the super
 * versions first to keep the layout aligned.
 */
public class GetTokensReqInfo extends BaseUserReqInfo {

    public List<Long> DeviceOrderIDs;

    /**
     * DeviceOrderIDs stays null here. Writing the object unchanged stores a null list, and that
     * null list reads back as an empty ArrayList.
     */
    public GetTokensReqInfo() {

    }

    public GetTokensReqInfo(Parcel in) {
        super(in);
        DeviceOrderIDs = new ArrayList<Long>();
        in.readList(DeviceOrderIDs, Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetTokensReqInfo> CREATOR = new Parcelable.Creator<GetTokensReqInfo>() {
        @Override
        public GetTokensReqInfo createFromParcel(Parcel in) {
            return new GetTokensReqInfo(in);
        }

        @Override
        public GetTokensReqInfo[] newArray(int size) {
            return new GetTokensReqInfo[size];
        }
    };

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // The list is replaced on every call, so reading into a reused instance never mixes in IDs
        // left over from an earlier parcel.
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
        dest.writeList(DeviceOrderIDs);
    }
}
