/*
 * Parcels one page of UserDeviceExtendedService entries together with a MinID value. writeToParcel
 * writes the typed list and then the long, and the constructor and readFromParcel read them in
 * that same order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetUserExpandServicesRespInfo implements Parcelable {
    public List<UserDeviceExtendedService> UserDeviceExpandServices;      // 集合--》用户设备扩展服务
    public long MinID;                      // 最小标识ID

    public GetUserExpandServicesRespInfo() {
    }

    public GetUserExpandServicesRespInfo(Parcel in) {
        UserDeviceExpandServices = in.createTypedArrayList(UserDeviceExtendedService.CREATOR);
        // MinID is read after the list because writeToParcel writes the list first; swapping the
        // order would read list bytes as the long.
        MinID = in.readLong();
    }

    public static final Creator<GetUserExpandServicesRespInfo> CREATOR = new Creator<GetUserExpandServicesRespInfo>() {
        @Override
        public GetUserExpandServicesRespInfo createFromParcel(Parcel in) {
            return new GetUserExpandServicesRespInfo(in);
        }

        @Override
        public GetUserExpandServicesRespInfo[] newArray(int size) {
            return new GetUserExpandServicesRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keeps the constructor's order, list then MinID, so it works on the same parcel layout.
     */
    public void readFromParcel(Parcel in) {
        UserDeviceExpandServices = in.createTypedArrayList(UserDeviceExtendedService.CREATOR);
        MinID = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(UserDeviceExpandServices);
        // A MinID of 0 is written and read like any other value; nothing here treats it specially.
        dest.writeLong(MinID);
    }
}
