/*
 * Holds a list of device codes to delete together with a phone number, an integer verify type and
 * a code string, and parcels them after the base request fields. Both the constructor and
 * readFromParcel read a string list, a string, an int and a string in exactly writeToParcel's
 * order, so any change must be made in all three.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.List;

public class DeleteUserLoginDeviceMatchReqInfo extends BaseUserReqInfo {
    public List<String> DeleteDeviceCodes;
    public String MobilePhone;
    public int VerifyType;
    public String Code;


    public static final Parcelable.Creator<DeleteUserLoginDeviceMatchReqInfo> CREATOR = new Parcelable.Creator<DeleteUserLoginDeviceMatchReqInfo>() {

        @Override
        public DeleteUserLoginDeviceMatchReqInfo createFromParcel(Parcel source) {
            return new DeleteUserLoginDeviceMatchReqInfo(source);
        }

        @Override
        public DeleteUserLoginDeviceMatchReqInfo[] newArray(int size) {
            return new DeleteUserLoginDeviceMatchReqInfo[size];
        }
    };

    public DeleteUserLoginDeviceMatchReqInfo(Parcel source) {
        super(source);
        this.DeleteDeviceCodes = source.createStringArrayList();
        this.MobilePhone = source.readString();
        this.VerifyType = source.readInt();
        this.Code = source.readString();
    }

    public DeleteUserLoginDeviceMatchReqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance with the base fields first, then the four fields, replacing
     * DeleteDeviceCodes with a newly created list.
     */
    @Override
    public void readFromParcel(Parcel dest) {
        super.readFromParcel(dest);
        this.DeleteDeviceCodes = dest.createStringArrayList();
        this.MobilePhone = dest.readString();
        this.VerifyType = dest.readInt();
        this.Code = dest.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null DeleteDeviceCodes is written as a null list and reads back as null.
        dest.writeStringList(this.DeleteDeviceCodes);
        dest.writeString(this.MobilePhone);
        dest.writeInt(this.VerifyType);
        dest.writeString(this.Code);
    }

}
