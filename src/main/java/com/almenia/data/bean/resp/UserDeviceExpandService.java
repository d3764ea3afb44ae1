/*
 * Pairs a device order ID with its expand-service object for Parcel transfer. The ID is written as
 * a long and the nested object with writeParcelable, and the Parcel constructor used by CREATOR
 * reads them in that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

//设备扩展服务
public class UserDeviceExpandService implements Parcelable {
    public long DeviceOrderID;//	true	Int64
    public DeviceExpandService DeviceExpandService;//	true	Object

    public UserDeviceExpandService(Parcel in) {
        DeviceOrderID = in.readLong();
        // readParcelable needs DeviceExpandService's class loader to resolve the class name stored
        // ahead of the nested object; a null object written on the other side reads back as null.
        DeviceExpandService = in.readParcelable(DeviceExpandService.class.getClassLoader());
    }

    public UserDeviceExpandService(){

    }

    public static final Creator<UserDeviceExpandService> CREATOR = new Creator<UserDeviceExpandService>() {
        @Override
        public UserDeviceExpandService createFromParcel(Parcel in) {
            return new UserDeviceExpandService(in);
        }

        @Override
        public UserDeviceExpandService[] newArray(int size) {
            return new UserDeviceExpandService[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(DeviceOrderID);
        dest.writeParcelable(DeviceExpandService, flags);
    }
}
