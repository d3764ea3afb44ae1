/*
 * Holds one device's full parameter set, including hardware identifiers, SIM and carrier codes,
 * Wi-Fi details and a hide flag, so it can be passed between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in exactly that order. Both methods must change together whenever a
 * field is added, removed or reordered.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 手机参数信息数据类
 * 包含设备的硬件信息、系统信息、网络信息等完整参数
 */
public class PhoneParam implements Parcelable {
    /** 参数信息ID */
    public long ID; // 参数信息ID
    /** 设备订单ID */
    public long DeviceOrderID; // 设备订单ID
    /** 方案名称 */
    public String SchemeName; // 方案名称
    /** 手机型号 */
    public String PhoneModel; // 手机型号
    /** 显示的手机型号 */
    public String ShowPhoneModel; // 显示的手机型号
    /** 系统版本 */
    public String SystemVersion; // 系统版本
    /** 序列号 */
    public String SerialNumber; // 序列号
    /** IMEI号 */
    public String IMEI; // IMEI号
    /** IMSI号 */
    public String IMSI; // IMSI号
    /** ICCID号 */
    public String ICCID; // ICCID号
    /** WiFi名称 */
    public String WIFI; // WiFi名称
    /** WiFi MAC地址 */
    public String WIFIMAC; // WiFi MAC地址
    /** Android ID */
    public String AndroidID; // Android ID
    /** 手机号码 */
    public String PhoneNumber; // 手机号码
    /** OAID号 */
    public String OAID; // OAID号
    /** 国家代码 */
    public String CountryCode; // 国家代码
    /** 运营商代码 */
    public String OperatorCode; // 运营商代码
    /** 网络代码 */
    public String NetworkCode; // 网络代码
    /** 是否有SIM卡 */
    public boolean IsSIM; // 是否有SIM卡
    /** 厂商名称 */
    public String Vendor; // 厂商名称
    /** 是否隐藏 */
    public boolean isHide; // 是否隐藏
    /** 创建时间 */
    public String CreateTime; // 创建时间
    /** 数字码 */
    public String Numeric; // 数字码
    /** 移动网络名称 */
    public String MobileName; // 移动网络名称

    /**
     * Leaves every field at its Java default: 0 for the longs, false for the booleans and null for
     * the strings.
     */
    public PhoneParam() {
    }

    /**
     * Parcelable构造函数
     * 用于从Parcel中恢复对象数据
     */
    public PhoneParam(Parcel in) {
        // Reads in the same sequence that writeToParcel writes, two longs and then the strings and
        // bytes. Reading one slot out of order would shift every later field onto the wrong value.
        ID = in.readLong();
        DeviceOrderID = in.readLong();
        SchemeName = in.readString();
        PhoneModel = in.readString();
        ShowPhoneModel = in.readString();
        SystemVersion = in.readString();
        SerialNumber = in.readString();
        IMEI = in.readString();
        IMSI = in.readString();
        ICCID = in.readString();
        WIFI = in.readString();
        WIFIMAC = in.readString();
        AndroidID = in.readString();
        PhoneNumber = in.readString();
        OAID = in.readString();
        CountryCode = in.readString();
        OperatorCode = in.readString();
        NetworkCode = in.readString();
        // The boolean travels as one byte, 1 or 0, so any nonzero byte restores it as true.
        IsSIM = in.readByte() != 0;
        Vendor = in.readString();
        isHide = in.readByte() != 0;
        CreateTime = in.readString();
        Numeric = in.readString();
        MobileName = in.readString();
    }

    /**
     * Parcelable描述内容方法
     * @return 0表示无特殊内容
     */
    @Override
    public int describeContents() {
        // Returning 0 tells Android that no file descriptors are packed into the Parcel.
        return 0;
    }

    /**
     * Parcelable序列化方法
     * 用于将对象数据写入Parcel
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format that the Parcel constructor depends on. For
        // example, IsSIM sits between NetworkCode and Vendor, so the reader must expect a byte at
        // that point and not a string.
        dest.writeLong(ID);
        dest.writeLong(DeviceOrderID);
        dest.writeString(SchemeName);
        dest.writeString(PhoneModel);
        dest.writeString(ShowPhoneModel);
        dest.writeString(SystemVersion);
        dest.writeString(SerialNumber);
        dest.writeString(IMEI);
        dest.writeString(IMSI);
        dest.writeString(ICCID);
        dest.writeString(WIFI);
        dest.writeString(WIFIMAC);
        dest.writeString(AndroidID);
        dest.writeString(PhoneNumber);
        dest.writeString(OAID);
        dest.writeString(CountryCode);
        dest.writeString(OperatorCode);
        dest.writeString(NetworkCode);
        // Parcel has no boolean writer here, so true is stored as 1 and false as 0, to match the
        // readByte() != 0 test on the read side.
        dest.writeByte(IsSIM ? (byte) 1 : (byte) 0);
        dest.writeString(Vendor);
        dest.writeByte(isHide ? (byte) 1 : (byte) 0);
        dest.writeString(CreateTime);
        dest.writeString(Numeric);
        dest.writeString(MobileName);
    }

    /**
     * Parcelable创建器
     * 用于从Parcel创建对象实例
     */
    public static final Creator<PhoneParam> CREATOR = new Creator<PhoneParam>() {
        // Android calls createFromParcel to rebuild a single instance and newArray to allocate
        // typed arrays when it unparcels a list or array.
        @Override
        public PhoneParam createFromParcel(Parcel in) {
            return new PhoneParam(in);
        }

        @Override
        public PhoneParam[] newArray(int size) {
            return new PhoneParam[size];
        }
    };
}
