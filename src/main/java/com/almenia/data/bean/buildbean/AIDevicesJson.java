/*
 * Wraps a list of AiDeviceBean entries so it can pass through a Parcel; the list is written as a
 * typed list and rebuilt with AiDeviceBean.CREATOR, and a null list is written as a marker and
 * read back as null.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class AIDevicesJson implements Parcelable {
    public List<AiDeviceBean> Device;

    public AIDevicesJson() {
    }

    public AIDevicesJson(Parcel in) {
        Device = in.createTypedArrayList(AiDeviceBean.CREATOR);
    }

    public static final Creator<AIDevicesJson> CREATOR = new Creator<AIDevicesJson>() {
        @Override
        public AIDevicesJson createFromParcel(Parcel in) {
            return new AIDevicesJson(in);
        }

        @Override
        public AIDevicesJson[] newArray(int size) {
            return new AIDevicesJson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeTypedList(Device);
    }
}
