/*
 * Describes one command aimed at cloud phones. It covers target device and order IDs, device
 * identity strings, user file and patch references, resolution and density settings, network
 * codes, app install details, VPN assignments and a package list. It is Parcelable and is nested
 * inside other requests. writeToParcel fixes a long sequence of primitives, strings, one string
 * list and two typed lists, and both the Parcel constructor and readFromParcel read that same
 * sequence back.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CommandInfo implements Parcelable {

    /**
     * 规格
     */
    public int ResolutionId;

    /**
     * 操作类型，0：在线，1：离线，2：隐藏
     */
    public int  OperationType;
    /**
     * Written last with writeTypedList and rebuilt through PackageInfoItem.CREATOR; a list written
     * as null is read back as null.
     */
    public List<PackageInfoItem> PackageList;
    public CommandInfo(){

    }

    public long ImageSeries;
    /**
     * Rebuilt through DeviceOrderVpnInfo.CREATOR, so each element must itself be Parcelable.
     */
    public List<DeviceOrderVpnInfo> SetDeviceOrderVpn;
    /**
     * MobileDevices, UserFileIDs, MobileDeviceIDs and DeviceOrderIDs are never written to a
     * Parcel. The Parcel constructor leaves them null, while readFromParcel sets them to new empty
     * lists.
     */
    public List<Long> MobileDevices;
    public long MobileDeviceID;
    public long DeviceOrderID;
    public String Name;
    public String Manufactuer;//制造商
    public String DevicceType;

    public int    IntallSource;//安装来源 0: 默认 1: 硬件
    public String SerialNumber;
    public String OSVersion;
    public String TelNumber;
    public String IMEI;
    public String IMSI;
    public String ICCid;
    public String WifiName;
    public long UserFileID;
    public List<Long> UserFileIDs;
    public List<Long> MobileDeviceIDs;
    public List<Long> DeviceOrderIDs;
    public int RootStaus;//Root状态 0: 关闭 1: 开启
    public List<String> PatchGUIDs;//补丁集合
    public boolean IsUpdateResolution;//是否更新分辨率
    /**
     * Width and Height are longs on both the write side and the read side, so changing their type
     * means changing writeLong and both readLong calls.
     */
    public long Width;//云手机分辨率宽
    public long Height;//云手机分辨率高
    public int Dpi;//分辨率密度
    public String OAID;
    public String AndroidID;
    public String CountryCode;
    public String OperatorCode;
    public String NetworkCode;
    public String Numeric;
    public boolean IsSIM;
    public int InstallTaskType;


    /**
     * Reads in writeToParcel's order rather than the order of declaration. ResolutionId,
     * IntallSource, ImageSeries and OperationType come late in the stream, so any new field
     * belongs at the same position in all three methods.
     */
    public CommandInfo(Parcel in) {
        MobileDeviceID = in.readLong();
        DeviceOrderID = in.readLong();
        Name = in.readString();
        Manufactuer = in.readString();
        DevicceType = in.readString();
        SerialNumber = in.readString();
        OSVersion = in.readString();
        TelNumber = in.readString();
        IMEI = in.readString();
        IMSI = in.readString();
        ICCid = in.readString();
        WifiName = in.readString();
        UserFileID = in.readLong();
        RootStaus = in.readInt();
        // createStringArrayList pairs with writeStringList and returns null when the written list
        // was null.
        PatchGUIDs = in.createStringArrayList();
        // Booleans are stored as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        IsUpdateResolution = in.readByte() != 0;
        Width = in.readLong();
        Height = in.readLong();
        Dpi = in.readInt();
        OAID = in.readString();
        AndroidID = in.readString();
        CountryCode = in.readString();
        OperatorCode = in.readString();
        NetworkCode = in.readString();
        Numeric = in.readString();
        IsSIM = in.readByte() != 0;
        ResolutionId = in.readInt();
        InstallTaskType = in.readInt();
        // The app install strings are declared further down the class but sit here in the stream,
        // right after InstallTaskType.
        SearchContent = in.readString();
        ApkName = in.readString();
        PackageName = in.readString();
        ApkPic = in.readString();
        ManufacturerChannel = in.readString();
        ApkMd5 = in.readString();
        PhoneGuid = in.readString();
        // The VPN list, then IntallSource, ImageSeries, OperationType and PackageList close the
        // stream, matching the tail of writeToParcel.
        SetDeviceOrderVpn = in.createTypedArrayList(DeviceOrderVpnInfo.CREATOR);
        IntallSource = in.readInt();
        ImageSeries = in.readLong();
        OperationType = in.readInt();
        PackageList = in.createTypedArrayList(PackageInfoItem.CREATOR);
    }

    /**
     * Delegates to the Parcel constructor, so instances produced by readParcelable keep the four
     * unparcelled lists as null.
     */
    public static final Creator<CommandInfo> CREATOR = new Creator<CommandInfo>() {
        @Override
        public CommandInfo createFromParcel(Parcel in) {
            return new CommandInfo(in);
        }

        @Override
        public CommandInfo[] newArray(int size) {
            return new CommandInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /// <summary>
    /// 搜索内容
    /// </summary>
    public String SearchContent ;
    /// <summary>
    /// 应用名称
    /// </summary>
    public String ApkName ;
    /// <summary>
    /// 包名
    /// </summary>
    public String PackageName ;
    /// <summary>
    /// 被安装应用logo地址
    /// </summary>
    public String ApkPic;
    /// <summary>
    /// 设备渠道
    /// </summary>
    public String ManufacturerChannel;
    /// <summary>
    /// 应用md5
    /// </summary>
    public String ApkMd5;
    public String PhoneGuid;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(MobileDeviceID);
        dest.writeLong(DeviceOrderID);
        dest.writeString(Name);
        dest.writeString(Manufactuer);
        dest.writeString(DevicceType);
        dest.writeString(SerialNumber);
        dest.writeString(OSVersion);
        dest.writeString(TelNumber);
        dest.writeString(IMEI);
        dest.writeString(IMSI);
        dest.writeString(ICCid);
        dest.writeString(WifiName);
        dest.writeLong(UserFileID);
        dest.writeInt(RootStaus);
        // writeStringList writes a length prefix, -1 for a null list, followed by each string.
        dest.writeStringList(PatchGUIDs);
        // Written as a single byte; both readers test the byte for non-zero.
        dest.writeByte((byte) (IsUpdateResolution ? 1 : 0));
        dest.writeLong(Width);
        dest.writeLong(Height);
        dest.writeInt(Dpi);
        dest.writeString(OAID);
        dest.writeString(AndroidID);
        dest.writeString(CountryCode);
        dest.writeString(OperatorCode);
        dest.writeString(NetworkCode);
        dest.writeString(Numeric);
        dest.writeByte((byte) (IsSIM ? 1 : 0));
        dest.writeInt(ResolutionId);
        dest.writeInt(InstallTaskType);
        dest.writeString(SearchContent);
        dest.writeString(ApkName);
        dest.writeString(PackageName);
        dest.writeString(ApkPic);
        dest.writeString(ManufacturerChannel);
        dest.writeString(ApkMd5);
        dest.writeString(PhoneGuid);
        // writeTypedList writes the list size and then each element through that element's own
        // writeToParcel.
        dest.writeTypedList(SetDeviceOrderVpn);
        dest.writeInt(IntallSource);
        dest.writeLong(ImageSeries);
        dest.writeInt(OperationType);
        dest.writeTypedList(PackageList);
    }



    /**
     * Refills this instance using the constructor's read order. It also replaces the four
     * in-memory ID lists with fresh empty ArrayLists, discarding anything they held before.
     */
    public void readFromParcel(Parcel in) {
        MobileDevices = new ArrayList<Long>();
        MobileDeviceID = in.readLong();
        DeviceOrderID = in.readLong();
        Name = in.readString();
        Manufactuer = in.readString();
        DevicceType = in.readString();
        SerialNumber = in.readString();
        OSVersion = in.readString();
        TelNumber = in.readString();
        IMEI = in.readString();
        IMSI = in.readString();
        ICCid = in.readString();
        WifiName = in.readString();
        UserFileID = in.readLong();
        UserFileIDs = new ArrayList<Long>();
        MobileDeviceIDs = new ArrayList<Long>();
        DeviceOrderIDs = new ArrayList<Long>();
        RootStaus = in.readInt();
        PatchGUIDs = in.createStringArrayList();
        IsUpdateResolution = in.readByte() != 0;
        Width = in.readLong();
        Height = in.readLong();
        Dpi = in.readInt();
        OAID = in.readString();
        AndroidID = in.readString();
        CountryCode = in.readString();
        OperatorCode = in.readString();
        NetworkCode = in.readString();
        Numeric = in.readString();
        IsSIM = in.readByte() != 0;
        ResolutionId = in.readInt();
        InstallTaskType = in.readInt();
        SearchContent = in.readString();
        ApkName = in.readString();
        PackageName = in.readString();
        ApkPic = in.readString();
        ManufacturerChannel = in.readString();
        ApkMd5 = in.readString();
        PhoneGuid = in.readString();
        SetDeviceOrderVpn = in.createTypedArrayList(DeviceOrderVpnInfo.CREATOR);
        IntallSource = in.readInt();
        ImageSeries = in.readLong();
        OperationType = in.readInt();
        PackageList = in.createTypedArrayList(PackageInfoItem.CREATOR);
    }
}
