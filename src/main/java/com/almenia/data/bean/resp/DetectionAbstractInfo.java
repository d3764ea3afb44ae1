/*
 * Summarizes one detection category with a type, a count and a risk level, plus display-only
 * fields for a name, an int resource and a count flag. Only the three int fields go into the
 * Parcel, in the order type, count, level.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class DetectionAbstractInfo implements Parcelable {

    public int DetectionType;
    public int DetectionCount;
    /**
     * 1 .安全 2.风险 3.重要
     */
    public int RiskLevel;
    /**
     * 风险名称
     */
    public String DetectionName;
    /**
     * 风险图标
     */
    public int DetectionRes;

    /**
     * 是否显示数量,如果为底层,则不需要显示
     */
    public boolean isCount;


    public DetectionAbstractInfo(){

    }

    /**
     * Leaves DetectionName, DetectionRes and isCount at null, 0 and false.
     */
    public DetectionAbstractInfo(int detectionType, int detectionCount, int riskLevel) {
        DetectionType = detectionType;
        DetectionCount = detectionCount;
        RiskLevel = riskLevel;
    }

    /**
     * Restores only the three ints, so DetectionName, DetectionRes and isCount come back as null,
     * 0 and false after a round trip, whatever the sender held.
     */
    public DetectionAbstractInfo(Parcel in) {
        DetectionType = in.readInt();
        DetectionCount = in.readInt();
        RiskLevel = in.readInt();
    }

    public static final Creator<DetectionAbstractInfo> CREATOR = new Creator<DetectionAbstractInfo>() {
        @Override
        public DetectionAbstractInfo createFromParcel(Parcel in) {
            return new DetectionAbstractInfo(in);
        }

        @Override
        public DetectionAbstractInfo[] newArray(int size) {
            return new DetectionAbstractInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(DetectionType);
        dest.writeInt(DetectionCount);
        dest.writeInt(RiskLevel);
    }
}
