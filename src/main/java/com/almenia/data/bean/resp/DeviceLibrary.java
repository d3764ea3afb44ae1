/*
 * Groups phone parameter entries under a vendor and a display vendor, with an isOpen flag, and
 * parcels all four fields.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeviceLibrary implements Parcelable{
    public DeviceLibrary() {
    }

    public String Vendor; //厂商
    public String ShowVendor; //显示厂商
    public List<PhoneParam> PhoneParams; //机型
    /**
     * New instances start with this flag false. Because it is parceled, its state survives a
     * Parcel round trip.
     */
    public boolean isOpen = false; //是否展开

    public DeviceLibrary(Parcel in) {
        Vendor = in.readString();
        ShowVendor = in.readString();
        PhoneParams = in.createTypedArrayList(PhoneParam.CREATOR);
        // The boolean travels as a single byte of 1 or 0, and any nonzero byte reads back as true.
        isOpen = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Vendor);
        dest.writeString(ShowVendor);
        dest.writeTypedList(PhoneParams);
        dest.writeByte((byte) (isOpen ? 1 : 0));
    }

    public static final Creator<DeviceLibrary> CREATOR = new Creator<DeviceLibrary>() {
        @Override
        public DeviceLibrary createFromParcel(Parcel in) {
            return new DeviceLibrary(in);
        }

        @Override
        public DeviceLibrary[] newArray(int size) {
            return new DeviceLibrary[size];
        }
    };

    /**
     * Mirrors the Parcel constructor: the two strings, the typed PhoneParam list, then the flag
     * byte.
     */
    public void readFromParcel(Parcel in) {
        Vendor = in.readString();
        ShowVendor = in.readString();
        PhoneParams = in.createTypedArrayList(PhoneParam.CREATOR);
        isOpen = in.readByte() != 0;
    }

}
