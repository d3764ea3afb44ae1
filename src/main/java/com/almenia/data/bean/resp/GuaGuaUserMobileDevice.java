/*
 * Parcels a user's device entry: model ID and name, a nested GuaGuaMobileDevice, order ID, expiry
 * time and a selection flag. writeToParcel writes six of the seven fields, and the constructor and
 * readFromParcel read those six in the same order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户设备响应
 */
public class GuaGuaUserMobileDevice implements Parcelable {

    /**
     * ExpireTotal is neither written nor read, so after a parcel round trip it is 0 on the new
     * object.
     */
    public long ExpireTotal;                // 不参与序列化
    public long ModelID;                    // 标识ID
    public String ModelName;                // 名称
    public GuaGuaMobileDevice MobileDeviceInfo;      // 设备信息
    public long DeviceOrderID;              // 设备订单标识ID
    public long ExpireTime;                 // 过期时间
    public boolean isSelect;



    public GuaGuaUserMobileDevice() {
    }

    public GuaGuaUserMobileDevice(Parcel in) {
        ModelID = in.readLong();
        ModelName = in.readString();
        // The nested device is rebuilt through the class name stored by writeParcelable, so its
        // whole field layout sits between ModelName and DeviceOrderID.
        MobileDeviceInfo = in.readParcelable(GuaGuaMobileDevice.class.getClassLoader());
        DeviceOrderID = in.readLong();
        ExpireTime = in.readLong();
        isSelect = in.readByte() != 0;
    }

    public static final Creator<GuaGuaUserMobileDevice> CREATOR = new Creator<GuaGuaUserMobileDevice>() {
        @Override
        public GuaGuaUserMobileDevice createFromParcel(Parcel in) {
            return new GuaGuaUserMobileDevice(in);
        }

        @Override
        public GuaGuaUserMobileDevice[] newArray(int size) {
            return new GuaGuaUserMobileDevice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this object from the parcel in the constructor's order; ExpireTotal is left
     * unchanged because the parcel does not carry it.
     */
    public void readFromParcel(Parcel in) {
        ModelID = in.readLong();
        ModelName = in.readString();
        MobileDeviceInfo = in.readParcelable(GuaGuaMobileDevice.class.getClassLoader());
        DeviceOrderID = in.readLong();
        ExpireTime = in.readLong();
        isSelect = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ModelID);
        dest.writeString(ModelName);
        dest.writeParcelable(MobileDeviceInfo, flags);
        dest.writeLong(DeviceOrderID);
        dest.writeLong(ExpireTime);
        // isSelect is written as 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
