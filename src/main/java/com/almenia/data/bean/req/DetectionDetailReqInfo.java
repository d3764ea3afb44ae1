/*
 * Parcels a detection id, an integer detection type and an APK MD5 string after the base request
 * fields, as a long, an int and a string. The constructor, readFromParcel and writeToParcel must
 * keep that same sequence.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class DetectionDetailReqInfo extends BaseUserReqInfo implements Parcelable {
    public long DetectionID;
    public int DetectionType;
    public String ApkMd5;

    public static final Creator<DetectionDetailReqInfo> CREATOR = new Creator<DetectionDetailReqInfo>() {

        @Override
        public DetectionDetailReqInfo createFromParcel(Parcel source) {
            return new DetectionDetailReqInfo(source);
        }

        @Override
        public DetectionDetailReqInfo[] newArray(int size) {
            return new DetectionDetailReqInfo[size];
        }
    };



    public DetectionDetailReqInfo(Parcel source) {
        super(source);
        this.DetectionID = source.readLong();
        this.DetectionType = source.readInt();
        this.ApkMd5 = source.readString();
    }

    public DetectionDetailReqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Repeats the constructor's reads on an existing object, overwriting the base fields before
     * the three fields of this class.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.DetectionID = source.readLong();
        this.DetectionType = source.readInt();
        this.ApkMd5 = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because the constructor's super call consumes them before it
        // reads DetectionID.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.DetectionID);
        dest.writeInt(this.DetectionType);
        dest.writeString(this.ApkMd5);
    }
}
