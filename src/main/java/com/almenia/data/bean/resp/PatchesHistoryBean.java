/*
 * Parcelable group of a patch version string, the per-device results for it as PatchesDeviceBean
 * items, and an isOpen flag. These are written as a string, a typed list and a byte, and read back
 * in that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 功能描述：补丁包历史
 **/

public class PatchesHistoryBean implements Parcelable {

    /**
     * 补丁包版本
     */
    public String PatchesCode;

    /**
     * 设备补丁包升级结果
     */
    public List<PatchesDeviceBean> patchesDeviceBeanList;

    public boolean isOpen;

    public PatchesHistoryBean() {
    }

    public PatchesHistoryBean(Parcel in) {
        PatchesCode = in.readString();
        // Each element is rebuilt through PatchesDeviceBean.CREATOR. A list written as null is
        // read back as null.
        patchesDeviceBeanList = in.createTypedArrayList(PatchesDeviceBean.CREATOR);
        isOpen = in.readByte() != 0;
    }

    public static final Creator<PatchesHistoryBean> CREATOR = new Creator<PatchesHistoryBean>() {
        @Override
        public PatchesHistoryBean createFromParcel(Parcel in) {
            return new PatchesHistoryBean(in);
        }

        @Override
        public PatchesHistoryBean[] newArray(int size) {
            return new PatchesHistoryBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PatchesCode);
        dest.writeTypedList(patchesDeviceBeanList);
        // Stored as a byte, 1 for true and 0 for false.
        dest.writeByte((byte)(isOpen ? 1 : 0));
    }
}
