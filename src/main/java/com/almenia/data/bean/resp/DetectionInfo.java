/*
 * Holds one app detection record and copies it to and from an Android Parcel. The Parcel
 * constructor reads the fields in the same order that writeToParcel writes them. The only logic is
 * getIconFilePath, which derives an icon path from AppPic.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class DetectionInfo implements Parcelable {
    public DetectionInfo() {
    }
    /**
     * 检测记录Id
     */
    public long DetectionID;
    /**
     * 应用名称
     */
    public String AppName;

    /**
     * 应用图标地址
     */
    public String AppPic;

    /**
     * 应用包名
     */
    public String PackageName;

    /**
     * 安装包MD5值
     */
    public String AppMd5;

    /**
     * 设备唯一标识
     */
    public String PhoneGuid;

    /**
     * 检测时间戳
     */
    public long DetectionTime;

    /**
     * 应用状态
     */
    public int State;

    /**
     * 风险警告值
     */
    public long RiskValue;

    /**
     * 设备订单id
     */
    public long DeviceOrderID;
    /**
     * 风险等级
     */
    public int RiskLevel;
    /**
     * Parceled last, as a typed list that DetectionAbstractInfo.CREATOR rebuilds element by
     * element.
     */
    public List<DetectionAbstractInfo> DetectionAbstractList;


    /**
     * If AppPic contains ".apk", every occurrence is replaced with "logo.png", so "x/app.apk"
     * becomes "x/applogo.png". A null or empty value, or one without ".apk", is returned
     * unchanged.
     */
    public String getIconFilePath() {
        if (!TextUtils.isEmpty(AppPic)) {
            if (AppPic.contains(".apk")) {
                return AppPic.replace(".apk", "logo.png");
            }
        }
        return AppPic;
    }

    /**
     * Reads each field in exactly the order writeToParcel writes it. Reordering either side would
     * shift every later read onto the wrong field.
     */
    public DetectionInfo(Parcel in) {
        DetectionID = in.readLong();
        AppName = in.readString();
        AppPic = in.readString();
        PackageName = in.readString();
        AppMd5 = in.readString();
        PhoneGuid = in.readString();
        DetectionTime = in.readLong();
        State = in.readInt();
        RiskValue = in.readLong();
        DeviceOrderID = in.readLong();
        RiskLevel = in.readInt();
        DetectionAbstractList = in.createTypedArrayList(DetectionAbstractInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(DetectionID);
        dest.writeString(AppName);
        dest.writeString(AppPic);
        dest.writeString(PackageName);
        dest.writeString(AppMd5);
        dest.writeString(PhoneGuid);
        dest.writeLong(DetectionTime);
        dest.writeInt(State);
        dest.writeLong(RiskValue);
        dest.writeLong(DeviceOrderID);
        dest.writeInt(RiskLevel);
        dest.writeTypedList(DetectionAbstractList);
    }

    /**
     * Parcelable requires this factory. DetectionResponse also passes it to createTypedArrayList
     * to rebuild its list of records.
     */
    public static final Creator<DetectionInfo> CREATOR = new Creator<DetectionInfo>() {
        @Override
        public DetectionInfo createFromParcel(Parcel in) {
            return new DetectionInfo(in);
        }

        @Override
        public DetectionInfo[] newArray(int size) {
            return new DetectionInfo[size];
        }
    };

}
