package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * Request bean whose parcel carries the base request fields, then its own five fields.
 */
public class CreatePhoneAuthorizationCodeReqInfo extends BaseUserReqInfo {
    public long UseUserID;

    public int AuthorizationType;
    public int Days;
    public int TimeUnit;
    public long DeviceOrderID;


    public static final Parcelable.Creator<CreatePhoneAuthorizationCodeReqInfo> CREATOR = new Parcelable.Creator<CreatePhoneAuthorizationCodeReqInfo>() {

        @Override
        public CreatePhoneAuthorizationCodeReqInfo createFromParcel(Parcel source) {
            return new CreatePhoneAuthorizationCodeReqInfo(source);
        }

        @Override
        public CreatePhoneAuthorizationCodeReqInfo[] newArray(int size) {
            return new CreatePhoneAuthorizationCodeReqInfo[size];
        }
    };

    /**
     * Reads in the same order that writeToParcel writes. That order is the base fields, then
     * DeviceOrderID, Days, TimeUnit, AuthorizationType, UseUserID, which differs from declaration
     * order.
     */
    public CreatePhoneAuthorizationCodeReqInfo(Parcel source) {
        super(source);
        this.DeviceOrderID = source.readLong();
        this.Days = source.readInt();
        this.TimeUnit = source.readInt();
        this.AuthorizationType = source.readInt();
        this.UseUserID = source.readLong();
    }

    public CreatePhoneAuthorizationCodeReqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.DeviceOrderID);
        dest.writeInt(this.Days);
        dest.writeInt(this.TimeUnit);
        dest.writeInt(this.AuthorizationType);
        dest.writeLong(this.UseUserID);
    }

}
