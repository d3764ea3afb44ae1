/*
 * Describes one system image series by its numeric series, name, in-use flag and an isCheck flag.
 * It parcels all four fields and stores each boolean as a single byte.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备系统镜像列表项
 */
public class DeviceSystemImageListBean implements Parcelable {
    public DeviceSystemImageListBean() {
    }

    /**
     * 镜像系列
     */
    public long ImageSeries;
    /**
     * 镜像系列名称
     */
    public String SystemName;

    /**
     * 当前是否为选中系列
     */
    public boolean IsUseImage;

    /**
     * This flag is parceled right after IsUseImage, so the two booleans' order must match on both
     * sides.
     */
    public boolean isCheck;

    public DeviceSystemImageListBean(Parcel in) {
        ImageSeries = in.readLong();
        SystemName = in.readString();
        // Both booleans are read as byte != 0, IsUseImage before isCheck, as writeToParcel writes
        // them. Swapping one side would exchange their values.
        IsUseImage = in.readByte() != 0;
        isCheck = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ImageSeries);
        dest.writeString(SystemName);
        dest.writeByte((byte) (IsUseImage ? 1 : 0));
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }

    public static final Creator<DeviceSystemImageListBean> CREATOR = new Creator<DeviceSystemImageListBean>() {
        @Override
        public DeviceSystemImageListBean createFromParcel(Parcel in) {
            return new DeviceSystemImageListBean(in);
        }

        @Override
        public DeviceSystemImageListBean[] newArray(int size) {
            return new DeviceSystemImageListBean[size];
        }
    };

    /**
     * Refills this instance in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        ImageSeries = in.readLong();
        SystemName = in.readString();
        IsUseImage = in.readByte() != 0;
        isCheck = in.readByte() != 0;
    }

}
