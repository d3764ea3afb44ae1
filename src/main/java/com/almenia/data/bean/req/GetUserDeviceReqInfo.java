/*
 * Packs a request for mobile device information that names its targets by two ID lists, mobile
 * device IDs and device order IDs, so it can be sent as a Parcelable. The parcel layout is the
 * base-class fields, then MobileDeviceIDs, then DeviceOrderIDs. The Parcel constructor,
 * readFromParcel and writeToParcel all follow that order.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 获取手机设备信息
 */
public class GetUserDeviceReqInfo extends BaseUserReqInfo {

    public List<Long> MobileDeviceIDs;

    public List<Long> DeviceOrderIDs;

    public GetUserDeviceReqInfo() {
        super();
    }

    public GetUserDeviceReqInfo(Parcel in) {
        super(in);
        // Read order must match the write order. Both lists hold Longs, so swapping them would not
        // throw; it would silently exchange the mobile device IDs with the device order IDs.
        MobileDeviceIDs = new ArrayList<Long>();
        in.readList(MobileDeviceIDs, Long.class.getClassLoader());
        DeviceOrderIDs = new ArrayList<Long>();
        in.readList(DeviceOrderIDs, Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetUserDeviceReqInfo> CREATOR = new Parcelable.Creator<GetUserDeviceReqInfo>() {
        @Override
        public GetUserDeviceReqInfo createFromParcel(Parcel in) {
            return new GetUserDeviceReqInfo(in);
        }

        @Override
        public GetUserDeviceReqInfo[] newArray(int size) {
            return new GetUserDeviceReqInfo[size];
        }
    };

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        MobileDeviceIDs = new ArrayList<Long>();
        in.readList(MobileDeviceIDs, Long.class.getClassLoader());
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
        // Neither list is checked for null. A null list is written as a marker and reads back as
        // an empty list.
        dest.writeList(MobileDeviceIDs);
        dest.writeList(DeviceOrderIDs);
    }
}
