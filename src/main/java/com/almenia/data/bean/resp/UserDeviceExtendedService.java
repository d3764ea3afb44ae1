/*
 * Bundles a device order ID with two nested Parcelable objects, an extended-service record and a
 * sales package, and copies all three through an Android Parcel. writeToParcel writes the long
 * first and then each object with writeParcelable; the Parcel constructor used by CREATOR and
 * readFromParcel read them back in that same order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDeviceExtendedService implements Parcelable {
    public long DeviceOrderID; //	是 	Int 	设备订单ID
    public DeviceExtServiceInfo DeviceExpandService; //	是 	json[obj] 	设备扩展服务
    public ServerSalesPackage ServerData; //	是 	json[obj]


    public UserDeviceExtendedService(){

    }

    public UserDeviceExtendedService(Parcel in) {
        DeviceOrderID = in.readLong();
        // Each readParcelable gets a class loader so it can resolve the class name that
        // writeParcelable stored before the object and locate its CREATOR.
        DeviceExpandService = in.readParcelable(DeviceExpandService.class.getClassLoader());
        ServerData = in.readParcelable(ServerSalesPackage.class.getClassLoader());
    }

    public static final Creator<UserDeviceExtendedService> CREATOR = new Creator<UserDeviceExtendedService>() {
        @Override
        public UserDeviceExtendedService createFromParcel(Parcel in) {
            return new UserDeviceExtendedService(in);
        }

        @Override
        public UserDeviceExtendedService[] newArray(int size) {
            return new UserDeviceExtendedService[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        DeviceOrderID = in.readLong();
        DeviceExpandService = in.readParcelable(DeviceExpandService.class.getClassLoader());
        ServerData = in.readParcelable(ServerSalesPackage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(DeviceOrderID);
        dest.writeParcelable(DeviceExpandService,flags);
        dest.writeParcelable(ServerData,flags);
    }
}
