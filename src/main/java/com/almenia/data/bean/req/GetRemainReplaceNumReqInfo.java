/*
 * Parcels the inherited user request fields, then a list of Long device order IDs written with
 * writeList. The Parcel constructor and readFromParcel each start a fresh ArrayList and fill it
 * with readList. They pass Long's class loader so the elements can be resolved.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.ArrayList;
import java.util.List;

public class GetRemainReplaceNumReqInfo extends BaseUserReqInfo{


    public List<Long> DeviceOrderIDs;

    public GetRemainReplaceNumReqInfo() {
    }

    public GetRemainReplaceNumReqInfo(Parcel in) {
        super(in);
        // readList adds into an existing list rather than returning one, so an empty list is
        // created first.
        DeviceOrderIDs = new ArrayList<>();
        in.readList(DeviceOrderIDs, Long.class.getClassLoader());
    }

    public static final Creator<GetRemainReplaceNumReqInfo> CREATOR = new Creator<GetRemainReplaceNumReqInfo>() {
        @Override
        public GetRemainReplaceNumReqInfo createFromParcel(Parcel in) {
            return new GetRemainReplaceNumReqInfo(in);
        }

        @Override
        public GetRemainReplaceNumReqInfo[] newArray(int size) {
            return new GetRemainReplaceNumReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        DeviceOrderIDs = new ArrayList<>();
        source.readList(DeviceOrderIDs, Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(DeviceOrderIDs);
    }
}
