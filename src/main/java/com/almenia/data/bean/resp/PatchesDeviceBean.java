/*
 * Parcelable pair of a cloud device ID and its patch result code. DeviceOrderID is written before
 * code, the reverse of their declaration order, and the constructor reads them in the written
 * order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：设备的补丁包情况
 **/

public class PatchesDeviceBean implements Parcelable {

    /**
     * 成功0
     * 失败1
     * 升级中2
     * 安装中3
     * 00FF无结果
     */
    public int code;

    /**
     * 设备云机ID
     */
    public long DeviceOrderID;


    public PatchesDeviceBean() {
    }

    public PatchesDeviceBean(Parcel in) {
        DeviceOrderID = in.readLong();
        code = in.readInt();
    }

    public static final Creator<PatchesDeviceBean> CREATOR = new Creator<PatchesDeviceBean>() {
        @Override
        public PatchesDeviceBean createFromParcel(Parcel in) {
            return new PatchesDeviceBean(in);
        }

        @Override
        public PatchesDeviceBean[] newArray(int size) {
            return new PatchesDeviceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A long then an int; the constructor must read in this order or the bytes are misread.
        dest.writeLong(DeviceOrderID);
        dest.writeInt(code);
    }
}
