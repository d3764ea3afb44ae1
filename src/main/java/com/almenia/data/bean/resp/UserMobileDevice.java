/*
 * Holds one device entry from a server response together with flags set on the device, and moves
 * it between Android components as a Parcelable. The Parcel constructor and readFromParcel read
 * the same field sequence that writeToParcel writes, so the three must stay in lockstep: adding,
 * removing or reordering a field in one without the others shifts every later read. Nested
 * MobileDevice, DeviceSystemInfoBean and UserWebRtcInfo objects are written inside the same parcel
 * by their own writeToParcel.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class UserMobileDevice implements Parcelable {
    public long ModelID;               //计费模式
    public String ModelName;             //产品类型
    public MobileDevice MobileDeviceInfo;
    public DeviceSystemInfoBean DeviceSystemInfo;
    public long DeviceOrderID;
    public long ExpireTime;
    public long DeviceExpireTime;
    public long ExpireTotal;
    public long UserVpnExpireTime;

    public boolean isAdd;
    public boolean isOpenFunction;
    public boolean isSelect;
    public int errorStatus;
    public int importPatchStatus; //导入补丁状态 0或者没值代表成功 1代表正在导入补丁 2代表失败
    public boolean isTimeOut;//是否超时

    /**
     * Not written by writeToParcel, so it comes back null after a parcel round trip.
     */
    public int[] LimitAcionts;


    public long UserVpnConfigID;//设备默认加载VPN
    public String UserVpnConfigName;

    public boolean IsOpenSecurityCode;//云机是否开启密保 true打开状态

    public boolean IsHide;//true为设备隐藏状态
    public int GetType;//获取离线设备来源 1：直购，0：分享
    /**
     * The initializer runs before the Parcel constructor's body and this field is never read from
     * the parcel, so a copy rebuilt from a parcel always holds true here.
     */
    public boolean IsOpenPreview = true;// 是否显示云机预览图，true：开启，false：关闭

    public long ImageType;
    public boolean IsAuthoriza;     //true授权模式；false普通模式

    public boolean IsDesktopPreview;  // 是否显示桌面恢复预览图，true：开启，false：关闭
    public UserWebRtcInfo WebRtcInfo;

    public UserMobileDevice() {
    }

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel wrote them; each
     * boolean comes back from one byte, any nonzero byte meaning true.
     */
    public UserMobileDevice(Parcel in) {
        ModelID = in.readLong();
        ModelName = in.readString();
        // A null written by writeToParcel comes back as null here; the nested class's own loader
        // is passed so its CREATOR can be found.
        MobileDeviceInfo = in.readParcelable(MobileDevice.class.getClassLoader());
        DeviceSystemInfo = in.readParcelable(DeviceSystemInfoBean.class.getClassLoader());
        DeviceOrderID = in.readLong();
        ExpireTime = in.readLong();
        DeviceExpireTime = in.readLong();
        ExpireTotal = in.readLong();
        UserVpnExpireTime = in.readLong();
        isAdd = in.readByte() != 0;
        isOpenFunction = in.readByte() != 0;
        isSelect = in.readByte() != 0;
        errorStatus = in.readInt();
        importPatchStatus = in.readInt();
        isTimeOut = in.readByte() != 0;
        UserVpnConfigID = in.readLong();
        UserVpnConfigName = in.readString();
        IsOpenSecurityCode = in.readByte() != 0;
        IsHide = in.readByte() != 0;
        GetType = in.readInt();
        ImageType = in.readLong();
        IsAuthoriza = in.readByte() != 0;
        IsDesktopPreview = in.readByte() != 0;
        WebRtcInfo = in.readParcelable(UserWebRtcInfo.class.getClassLoader());
    }

    /**
     * Used by Parcel when reading this type, for example by createTypedArrayList in
     * YunPhoneListResponse, which builds each list element through the Parcel constructor.
     */
    public final static Creator<UserMobileDevice> CREATOR = new Creator<UserMobileDevice>() {
        @Override
        public UserMobileDevice createFromParcel(Parcel in) {
            return new UserMobileDevice(in);
        }

        @Override
        public UserMobileDevice[] newArray(int size) {
            return new UserMobileDevice[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Returns an empty string instead of null when the name is null or empty, so callers can use
     * the result without a null check.
     */
    public String getUserVpnConfigName() {
        if (TextUtils.isEmpty(UserVpnConfigName))
            return "";
        return UserVpnConfigName;
    }

    /**
     * Refills this existing object from a parcel with the same read sequence as the Parcel
     * constructor; any change to one must be copied to the other.
     */
    public void readFromParcel(Parcel in) {
        ModelID = in.readLong();
        ModelName = in.readString();
        MobileDeviceInfo = in.readParcelable(MobileDevice.class.getClassLoader());
        DeviceSystemInfo = in.readParcelable(DeviceSystemInfoBean.class.getClassLoader());
        DeviceOrderID = in.readLong();
        ExpireTime = in.readLong();
        DeviceExpireTime = in.readLong();
        ExpireTotal = in.readLong();
        UserVpnExpireTime = in.readLong();
        isAdd = in.readByte() != 0;
        isOpenFunction = in.readByte() != 0;
        isSelect = in.readByte() != 0;
        errorStatus = in.readInt();
        importPatchStatus = in.readInt();
        isTimeOut = in.readByte() != 0;
        UserVpnConfigID = in.readLong();
        UserVpnConfigName = in.readString();
        IsOpenSecurityCode = in.readByte() != 0;
        IsHide = in.readByte() != 0;
        GetType = in.readInt();
        ImageType = in.readLong();
        IsAuthoriza = in.readByte() != 0;
        IsDesktopPreview = in.readByte() != 0;
        WebRtcInfo = in.readParcelable(UserWebRtcInfo.class.getClassLoader());
    }

    /**
     * Writes each field in the order the readers expect; booleans go out as a single byte, 1 for
     * true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ModelID);
        dest.writeString(ModelName);
        // writeParcelable also records the nested object's class name, or a null marker, which
        // readParcelable needs to pick the right CREATOR.
        dest.writeParcelable(MobileDeviceInfo, flags);
        dest.writeParcelable(DeviceSystemInfo, flags);
        dest.writeLong(DeviceOrderID);
        dest.writeLong(ExpireTime);
        dest.writeLong(DeviceExpireTime);
        dest.writeLong(ExpireTotal);
        dest.writeLong(UserVpnExpireTime);
        dest.writeByte((byte) (isAdd ? 1 : 0));
        dest.writeByte((byte) (isOpenFunction ? 1 : 0));
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(errorStatus);
        dest.writeInt(importPatchStatus);
        dest.writeByte((byte) (isTimeOut ? 1 : 0));
        dest.writeLong(UserVpnConfigID);
        dest.writeString(UserVpnConfigName);
        dest.writeByte((byte) (IsOpenSecurityCode ? 1 : 0));
        dest.writeByte((byte) (IsHide ? 1 : 0));
        dest.writeInt(GetType);
        dest.writeLong(ImageType);
        dest.writeByte((byte) (IsAuthoriza ? 1 : 0));
        dest.writeByte((byte) (IsDesktopPreview ? 1 : 0));
        dest.writeParcelable(WebRtcInfo, flags);
    }
}
