/*
 * Parcels a list of UserMobileDevice entries held in UserPhones. writeToParcel writes it as a
 * typed list, and the constructor, CREATOR and readFromParcel recreate it with
 * UserMobileDevice.CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetUserDeviceResponse implements Parcelable {

    public List<UserMobileDevice> UserPhones;

    public GetUserDeviceResponse() {
    }

    public GetUserDeviceResponse(Parcel in) {
        UserPhones = in.createTypedArrayList(UserMobileDevice.CREATOR);
    }

    public static final Creator<GetUserDeviceResponse> CREATOR = new Creator<GetUserDeviceResponse>() {
        @Override
        public GetUserDeviceResponse createFromParcel(Parcel in) {
            return new GetUserDeviceResponse(in);
        }

        @Override
        public GetUserDeviceResponse[] newArray(int size) {
            return new GetUserDeviceResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites UserPhones with a freshly created list read from the parcel's current position.
     */
    public void readFromParcel(Parcel in) {
        UserPhones = in.createTypedArrayList(UserMobileDevice.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null UserPhones is written as a null marker and reads back as null, not as an empty
        // list.
        dest.writeTypedList(UserPhones);
    }
}
