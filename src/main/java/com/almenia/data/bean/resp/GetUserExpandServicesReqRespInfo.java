/*
 * Moves a list of UserDeviceExpandService entries through a Parcel. writeToParcel writes the list
 * as a typed list, and CREATOR calls the Parcel constructor, which reads it back with the element
 * type's CREATOR; reading only happens through construction.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class GetUserExpandServicesReqRespInfo implements Parcelable {
    public List<UserDeviceExpandService> UserDeviceExpandServices;      // 集合--》用户设备扩展服务


    public GetUserExpandServicesReqRespInfo() {
    }

    public GetUserExpandServicesReqRespInfo(Parcel in) {
        // Element objects are created by UserDeviceExpandService.CREATOR, so that type's own read
        // order decides how each entry's bytes are consumed.
        this.UserDeviceExpandServices = in.createTypedArrayList(UserDeviceExpandService.CREATOR);
    }

    public static final Creator<GetUserExpandServicesReqRespInfo> CREATOR = new Creator<GetUserExpandServicesReqRespInfo>() {
        @Override
        public GetUserExpandServicesReqRespInfo createFromParcel(Parcel in) {
            return new GetUserExpandServicesReqRespInfo(in);
        }

        @Override
        public GetUserExpandServicesReqRespInfo[] newArray(int size) {
            return new GetUserExpandServicesReqRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes only the list, so the parcel holds one typed list and nothing after it.
        dest.writeTypedList(UserDeviceExpandServices);
    }
}
