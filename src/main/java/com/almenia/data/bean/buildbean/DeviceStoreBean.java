/*
 * Groups a brand name with an open flag and a list of device name strings. They are flattened to a
 * Parcel as a string, one byte, then a string list.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeviceStoreBean implements Parcelable {
    public String brand;
    public boolean isOpen;
    public List<String> deviceList;

    public DeviceStoreBean() {
    }

    /**
     * createStringArrayList returns a new list, or null when a null list was written, so
     * deviceList may be null after reading.
     */
    public DeviceStoreBean(Parcel in) {
        this.brand = in.readString();
        this.isOpen = in.readByte() != 0;
        this.deviceList = in.createStringArrayList();
    }

    public static final Creator<DeviceStoreBean> CREATOR = new Creator<DeviceStoreBean>() {
        @Override
        public DeviceStoreBean createFromParcel(Parcel in) {
            return new DeviceStoreBean(in);
        }

        @Override
        public DeviceStoreBean[] newArray(int size) {
            return new DeviceStoreBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        this.brand = source.readString();
        this.isOpen = source.readByte() != 0;
        this.deviceList = source.createStringArrayList();
    }

    /**
     * Must follow the same order as the constructor and readFromParcel: brand, isOpen as one byte
     * (1 or 0), then deviceList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brand);
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.deviceList);
    }
}
