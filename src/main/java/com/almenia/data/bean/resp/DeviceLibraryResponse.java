/*
 * Wraps the list of DeviceLibrary groups and parcels it with untyped writeList and readList. These
 * store each element's class, so DeviceLibrary's class loader is needed to rebuild it.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备库返回
 */
public class DeviceLibraryResponse implements Parcelable {
    public DeviceLibraryResponse() {
    }
    public List<DeviceLibrary> DeviceLibrarys;

    public DeviceLibraryResponse(Parcel in) {
        // The field is assigned a new ArrayList before readList fills it. After reading it is
        // therefore never null, though it may be empty.
        in.readList(DeviceLibrarys = new ArrayList<>(), DeviceLibrary.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(DeviceLibrarys);
    }

    public static final Creator<DeviceLibraryResponse> CREATOR = new Creator<DeviceLibraryResponse>() {
        @Override
        public DeviceLibraryResponse createFromParcel(Parcel in) {
            return new DeviceLibraryResponse(in);
        }

        @Override
        public DeviceLibraryResponse[] newArray(int size) {
            return new DeviceLibraryResponse[size];
        }
    };

    public void readFromParcel(Parcel in) {
        // Replaces any existing list with a new one filled the same way as in the Parcel
        // constructor.
        in.readList(DeviceLibrarys = new ArrayList<>(), DeviceLibrary.class.getClassLoader());
    }
}
