/*
 * Groups device identity strings and a hide flag for transfer in a Parcel. writeToParcel writes
 * six string fields, then isHide as one byte, then three more strings. The Parcel constructor and
 * readFromParcel read the same ten values in the same order, so the flag's place in the middle
 * must be kept when fields are added.
 */
package com.base.cmd.data.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdPhoneParam implements Parcelable {
      //<PhoneModel>设备的机型</PhoneModel>
     public String PhoneModel;
     //<SystemVersion>设备的系统版本</SystemVersion>
     public String SystemVersion;
     //<SerialNumber>设备的序列号</SerialNumber>
     public String SerialNumber;
     //<IMEI>设备的IMEI号</IMEI>
     public String IMEI;
     //<IMSI>设备的IMSI号</IMSI>
     public String IMSI;
     //<ICCID>设备的ICCID号</ICCID>
     public String ICCID;
     /**
      * Sent as a single byte, 1 or 0, and any nonzero byte reads back as true.
      */
     public boolean isHide;
     //<Vendor>设备的厂家</Vendor>
     public String Vendor;
     //<WIFI>MAC地址</WIFI>
     public String WIFI;
     //<PhoneNumber>电话号码</PhoneNumber>
     public String PhoneNumber;

    /**
     * All fields start as null or false; readFromParcel can fill them later.
     */
    public CmdPhoneParam() {
    }

    public CmdPhoneParam(Parcel in) {
        PhoneModel = in.readString();
        SystemVersion = in.readString();
        SerialNumber = in.readString();
        IMEI = in.readString();
        IMSI = in.readString();
        ICCID = in.readString();
        isHide = in.readByte() != 0;
        Vendor = in.readString();
        WIFI = in.readString();
        PhoneNumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(PhoneModel);
        dest.writeString(SystemVersion);
        dest.writeString(SerialNumber);
        dest.writeString(IMEI);
        dest.writeString(IMSI);
        dest.writeString(ICCID);
        // The flag sits between ICCID and Vendor in the stream. Moving it here without moving it
        // in both readers would misread every string after it.
        dest.writeByte((byte) (isHide ? 1 : 0));
        dest.writeString(Vendor);
        dest.writeString(WIFI);
        dest.writeString(PhoneNumber);
    }

    public static final Creator<CmdPhoneParam> CREATOR = new Creator<CmdPhoneParam>() {
        @Override
        public CmdPhoneParam createFromParcel(Parcel in) {
            return new CmdPhoneParam(in);
        }

        @Override
        public CmdPhoneParam[] newArray(int size) {
            return new CmdPhoneParam[size];
        }
    };

    /**
     * Overwrites this instance from a Parcel in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        PhoneModel = in.readString();
        SystemVersion = in.readString();
        SerialNumber = in.readString();
        IMEI = in.readString();
        IMSI = in.readString();
        ICCID = in.readString();
        isHide = in.readByte() != 0;
        Vendor = in.readString();
        WIFI = in.readString();
        PhoneNumber = in.readString();
    }
}
