/*
 * Describes one quick-install task: the app's package and name, file MD5, install state and time,
 * the target device, and the icon and APK paths. It also has a UI expand flag. It parcels its
 * fields in a fixed order, shared by the constructor, readFromParcel and writeToParcel. Two
 * helpers turn the stored paths into an icon URL and an icon file path.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 快速安装信息类
 */
public class QuickInstallInfo implements Parcelable {

    /** 搜索内容 */
    public String SearchContent;
    /** 安装任务类型 */
    public int InstallTaskType;
    /** 包名 */
    public String Package;
    /** 应用名称 */
    public String AppName;
    /** 文件MD5 */
    public String FileMd5;
    /** 安装状态 */
    public int InstallState;
    /** 机型ID */
    public int ModelID;
    /** 安装时间 */
    public long InstallTime;
    /** 手机GUID */
    public String PhoneGUID;
    /** 图标URL */
    public String IconUrl;
    /** APK文件URL */
    public String ApkUrl;
    /** 设备订单ID */
    public long DeviceOrderID;
    /** 是否展开 */
    public boolean  isOpen;

    public QuickInstallInfo() {
    }

    public QuickInstallInfo(Parcel in) {
        SearchContent = in.readString();
        InstallTaskType = in.readInt();
        Package = in.readString();
        AppName = in.readString();
        FileMd5 = in.readString();
        InstallState = in.readInt();
        ModelID = in.readInt();
        InstallTime = in.readLong();
        PhoneGUID = in.readString();
        IconUrl = in.readString();
        ApkUrl = in.readString();
        DeviceOrderID = in.readLong();
        isOpen = in.readByte() != 0;
    }

    /**
     * 获取图标URL
     * 如果提供了API地址，则拼接完整的图标URL
     * @param apiAddress API服务器地址
     * @return 完整的图标URL
     */
    public String getIconUrl(String apiAddress) {
        // With no IconUrl, the result is an empty string, and this check comes before the
        // apiAddress check.
        if (TextUtils.isEmpty(IconUrl)) {
            return "";
        }
        if (TextUtils.isEmpty(apiAddress)) {
            return IconUrl;
        }
        return apiAddress + "/" + IconUrl;
    }

    public String getIconFilePath() {
        // The icon path is derived from the APK path. String.replace changes every ".apk" in it,
        // so "dl/app.apk" becomes "dl/applogo.png". Without ".apk", the result is an empty string.
        if (!TextUtils.isEmpty(ApkUrl) && ApkUrl.contains(".apk")) {
            return ApkUrl.replace(".apk", "logo.png");
        }
        return "";
    }

    /**
     * Refills an existing instance using the same order as the Parcel constructor. The two must
     * stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        SearchContent = in.readString();
        InstallTaskType = in.readInt();
        Package = in.readString();
        AppName = in.readString();
        FileMd5 = in.readString();
        InstallState = in.readInt();
        ModelID = in.readInt();
        InstallTime = in.readLong();
        PhoneGUID = in.readString();
        IconUrl = in.readString();
        ApkUrl = in.readString();
        DeviceOrderID = in.readLong();
        isOpen = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order: four strings with one int among them, two ints, a long, three strings, a
        // long, and then the isOpen byte.
        dest.writeString(SearchContent);
        dest.writeInt(InstallTaskType);
        dest.writeString(Package);
        dest.writeString(AppName);
        dest.writeString(FileMd5);
        dest.writeInt(InstallState);
        dest.writeInt(ModelID);
        dest.writeLong(InstallTime);
        dest.writeString(PhoneGUID);
        dest.writeString(IconUrl);
        dest.writeString(ApkUrl);
        dest.writeLong(DeviceOrderID);
        dest.writeByte((byte) (isOpen ? 1 : 0));
    }

    public static final Creator<QuickInstallInfo> CREATOR = new Creator<QuickInstallInfo>() {
        @Override
        public QuickInstallInfo createFromParcel(Parcel in) {
            return new QuickInstallInfo(in);
        }

        @Override
        public QuickInstallInfo[] newArray(int size) {
            return new QuickInstallInfo[size];
        }
    };
}
