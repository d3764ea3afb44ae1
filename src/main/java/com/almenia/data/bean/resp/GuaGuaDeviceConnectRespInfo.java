/*
 * Parcels the reply to a device connection: a nested GuaGuaMobileDevice, model name and ID, expiry
 * values, a mode value, an extension string and a DeviceSystemInfoBean. writeToParcel writes eight
 * fields in one order and the Parcel constructor, reached through CREATOR, reads them in the same
 * order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class GuaGuaDeviceConnectRespInfo implements Parcelable {
    public GuaGuaMobileDevice MobileDeviceInfo;     // 对象--》云机--》返回的实体
    public String ModelInfoName;                // 名称
    public long ExpireCountDown;                    // 到期倒计时
    public long ExpireTime;                         // 过期时间
    public String Extendstring;                     // 字符串--》通用扩展
    public int ModelInfoID;                         /*响应云机信息标识ID 告诉APP 当前开启云机的对应的规格*/
    public int MultiMode;                           // 多模式
    public DeviceSystemInfoBean DeviceSystemInfo;

    public GuaGuaDeviceConnectRespInfo() {
    }

    public GuaGuaDeviceConnectRespInfo(Parcel in) {
        // The nested device object is rebuilt from the class name stored by writeParcelable, using
        // GuaGuaMobileDevice's class loader.
        MobileDeviceInfo = in.readParcelable(GuaGuaMobileDevice.class.getClassLoader());
        ModelInfoName = in.readString();
        // Both expiry values are longs here; reading either as an int would misalign every later
        // field.
        ExpireCountDown = in.readLong();
        ExpireTime = in.readLong();
        Extendstring = in.readString();
        ModelInfoID = in.readInt();
        MultiMode = in.readInt();
        // Read last to match writeToParcel; the parcel carries a null marker when DeviceSystemInfo
        // was null.
        DeviceSystemInfo = in.readParcelable(DeviceSystemInfoBean.class.getClassLoader());
    }

    public static final Creator<GuaGuaDeviceConnectRespInfo> CREATOR = new Creator<GuaGuaDeviceConnectRespInfo>() {
        @Override
        public GuaGuaDeviceConnectRespInfo createFromParcel(Parcel in) {
            return new GuaGuaDeviceConnectRespInfo(in);
        }

        @Override
        public GuaGuaDeviceConnectRespInfo[] newArray(int size) {
            return new GuaGuaDeviceConnectRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested parcelables are written with the same flags passed in, and their own
        // writeToParcel runs inside this call.
        dest.writeParcelable(MobileDeviceInfo, flags);
        dest.writeString(ModelInfoName);
        dest.writeLong(ExpireCountDown);
        dest.writeLong(ExpireTime);
        dest.writeString(Extendstring);
        dest.writeInt(ModelInfoID);
        dest.writeInt(MultiMode);
        dest.writeParcelable(DeviceSystemInfo, flags);
    }
}
