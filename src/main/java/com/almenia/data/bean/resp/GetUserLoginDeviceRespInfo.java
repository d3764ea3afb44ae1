/*
 * Holds a list of UserLoginDevice entries plus a Pages object and parcels both. writeToParcel
 * writes the typed list and then the Pages object, and the constructor and readFromParcel read
 * them back in that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 用户登录设备返回
 */
public class GetUserLoginDeviceRespInfo implements Parcelable {

    public List<UserLoginDevice> UseDevices;                // 集合--》用户登录设备
    public Pages Page;                                      // 分页对象


    public GetUserLoginDeviceRespInfo() {
    }

    public GetUserLoginDeviceRespInfo(Parcel in) {
        UseDevices = in.createTypedArrayList(UserLoginDevice.CREATOR);
        // readParcelable uses the Pages class loader to find the class named in the parcel and its
        // CREATOR.
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    public static final Creator<GetUserLoginDeviceRespInfo> CREATOR = new Creator<GetUserLoginDeviceRespInfo>() {
        @Override
        public GetUserLoginDeviceRespInfo createFromParcel(Parcel in) {
            return new GetUserLoginDeviceRespInfo(in);
        }

        @Override
        public GetUserLoginDeviceRespInfo[] newArray(int size) {
            return new GetUserLoginDeviceRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor exactly, so both read the layout that writeToParcel produces.
     */
    public void readFromParcel(Parcel in) {
        UseDevices = in.createTypedArrayList(UserLoginDevice.CREATOR);
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(UseDevices);
        // writeParcelable records the object's class name before its fields, and a null Page is
        // written as a null marker that reads back as null.
        dest.writeParcelable(Page, flags);
    }
}
