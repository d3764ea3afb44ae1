/*
 * Describes one detection result with a long ID, content and result strings, a risk level and a
 * detection type, and parcels those five fields in declaration order. The int constants name the
 * DetectionType values listed in the comment above them, while index and head are left out of the
 * Parcel.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class DetectionDetailInfo implements Parcelable {
    public long DetectionDetailID;
    /**
     * 1.软件名称2.权限列表3.访问域名4.I P5.敏感词汇6.私自扣费7.下载路径8.病毒名称9.木马类型
     */
    public String DetectionContent;
    public String DetectionResult;
    public int RiskLevel;
    /**
     * Takes the numbered values described below, such as 9 for DETECTION_AD.
     */
    public int DetectionType;

    /**
     * 1.软件列表
     * 2.敏感权限信息
     * 3.访问网站类型检测
     * 4:个人信息泄露检测
     * 5.文件敏感词汇检测
     * 6:服务敏感词汇检测
     * 7.静默下载检测
     * 8.静默安装检测
     * 9.广告检测
     * 10.检测已知木马植入的快照信息
     * 11.机型不匹配检测
     */
    public static final int DETECTION_SOFT = 1;//软件列表
    public static final int DETECTION_AUTHORITY = 2;//敏感权限信息
    public static final int DETECTION_DOMIAN = 3;//访问网站类型检测
    public static final int DETECTION_IP = 4;//个人信息泄露检测
    public static final int DETECTION_SENSITIY = 5;//文件敏感词汇检测
    public static final int DETECTION_PRIVATE = 6;//服务敏感词汇检测
    public static final int DETECTION_AD = 9;//广告检测
    public static final int DETECTION_TROJAN = 10;//检测已知木马植入的快照信息
    public static final int DETECTION_BUG = 11;//机型不匹配检测

    /**
     * index and head are not written by writeToParcel, so after unparcelling they are always 0 and
     * null.
     */
    public int index ;
    public String head ;




    /**
     * Reads long, string, string, int, int to match writeToParcel; RiskLevel comes before
     * DetectionType, so swapping these two reads would exchange the two ints without any error.
     */
    public DetectionDetailInfo(Parcel in) {
        DetectionDetailID = in.readLong();
        DetectionContent = in.readString();
        DetectionResult = in.readString();
        RiskLevel = in.readInt();
        DetectionType = in.readInt();
    }

    public DetectionDetailInfo() {

    }

    public static final Creator<DetectionDetailInfo> CREATOR = new Creator<DetectionDetailInfo>() {
        @Override
        public DetectionDetailInfo createFromParcel(Parcel in) {
            return new DetectionDetailInfo(in);
        }

        @Override
        public DetectionDetailInfo[] newArray(int size) {
            return new DetectionDetailInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(DetectionDetailID);
        dest.writeString(DetectionContent);
        dest.writeString(DetectionResult);
        dest.writeInt(RiskLevel);
        dest.writeInt(DetectionType);
    }
}
