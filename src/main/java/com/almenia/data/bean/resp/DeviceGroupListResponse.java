/*
 * Wraps the list of GroupInfo entries and moves it across a Parcel as a typed list that
 * GroupInfo.CREATOR rebuilds.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 获取设备分组列表
 */
public class DeviceGroupListResponse implements Parcelable {
    public DeviceGroupListResponse() {
    }
    public List<GroupInfo> GroupDatas;

    /**
     * A typed list carries no per-element class names, so only GroupInfo.CREATOR can decode what
     * writeToParcel wrote.
     */
    public DeviceGroupListResponse(Parcel in) {
        GroupDatas = in.createTypedArrayList(GroupInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(GroupDatas);
    }

    public static final Creator<DeviceGroupListResponse> CREATOR = new Creator<DeviceGroupListResponse>() {
        @Override
        public DeviceGroupListResponse createFromParcel(Parcel in) {
            return new DeviceGroupListResponse(in);
        }

        @Override
        public DeviceGroupListResponse[] newArray(int size) {
            return new DeviceGroupListResponse[size];
        }
    };

    /**
     * Refills this instance exactly as the Parcel constructor does. Keep the two identical.
     */
    public void readFromParcel(Parcel in) {
        GroupDatas = in.createTypedArrayList(GroupInfo.CREATOR);
    }
}
