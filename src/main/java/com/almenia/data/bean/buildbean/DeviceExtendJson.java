/*
 * Parcelable pair of strings, Mark and TaskCommand, always written and read in that order.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceExtendJson implements Parcelable {
    public String Mark;
    public String TaskCommand;

    /**
     * Mark is read before TaskCommand. Both are strings, so an order change here that
     * writeToParcel does not mirror would swap them without any error.
     */
    public DeviceExtendJson(Parcel in) {
        Mark = in.readString();
        TaskCommand = in.readString();
    }

    public static final Creator<DeviceExtendJson> CREATOR = new Creator<DeviceExtendJson>() {
        @Override
        public DeviceExtendJson createFromParcel(Parcel in) {
            return new DeviceExtendJson(in);
        }

        @Override
        public DeviceExtendJson[] newArray(int size) {
            return new DeviceExtendJson[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Leaves both fields null.
     */
    public DeviceExtendJson() {
    }

    public void readFromParcel(Parcel source) {
        this.Mark = source.readString();
        this.TaskCommand = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Mark);
        dest.writeString(this.TaskCommand);
    }
}
