/*
 * Describes one device entry, with a label ID, name, description and icon string, and parcels it
 * in that field order. It has no readFromParcel, so it is rebuilt only through the Parcel
 * constructor, which AIDevicesJson reaches via CREATOR.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AiDeviceBean implements Parcelable {
    public long LabelId;
    public String DeviceName;
    public String DeviceDescript;
    public String DeviceIco;

    public AiDeviceBean() {
    }

    public AiDeviceBean(Parcel in) {
        LabelId = in.readLong();
        DeviceName = in.readString();
        DeviceDescript = in.readString();
        DeviceIco = in.readString();
    }

    public static final Creator<AiDeviceBean> CREATOR = new Creator<AiDeviceBean>() {
        @Override
        public AiDeviceBean createFromParcel(Parcel in) {
            return new AiDeviceBean(in);
        }

        @Override
        public AiDeviceBean[] newArray(int size) {
            return new AiDeviceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The long comes first; the three strings follow in the same order the constructor reads
        // them.
        dest.writeLong(LabelId);
        dest.writeString(DeviceName);
        dest.writeString(DeviceDescript);
        dest.writeString(DeviceIco);
    }
}
