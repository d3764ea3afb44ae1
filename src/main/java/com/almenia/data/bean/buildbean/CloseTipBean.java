/*
 * Wraps a list of Long IDs for parceling. The whole list is written as one value and read back
 * into a fresh ArrayList.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CloseTipBean implements Parcelable {
    public List<Long> DeviceOrderIDs;

    public CloseTipBean() {
    }

    /**
     * The list is created first because readList adds into a list it is given rather than
     * returning one. The Long class loader resolves the boxed elements.
     */
    public CloseTipBean(Parcel in) {
        this.DeviceOrderIDs = new ArrayList<Long>();
        in.readList(this.DeviceOrderIDs, Long.class.getClassLoader());
    }

    public static final Creator<CloseTipBean> CREATOR = new Creator<CloseTipBean>() {
        @Override
        public CloseTipBean createFromParcel(Parcel in) {
            return new CloseTipBean(in);
        }

        @Override
        public CloseTipBean[] newArray(int size) {
            return new CloseTipBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces any existing list with a new one before reading, so old IDs are not mixed with the
     * incoming ones.
     */
    public void readFromParcel(Parcel source) {
        this.DeviceOrderIDs = new ArrayList<Long>();
        source.readList(this.DeviceOrderIDs, Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.DeviceOrderIDs);
    }
}
