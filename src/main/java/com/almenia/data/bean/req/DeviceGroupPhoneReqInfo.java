/*
 * Extends the paging request with a group id, a model id, a sort direction flag, a sort type and a
 * mobile name, written and read back in one fixed sequence after the paging fields.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BasePageReqInfo;

public class DeviceGroupPhoneReqInfo extends BasePageReqInfo {
    public long GroupID;
    public long ModelID;
    public boolean IsAsc;
    public String MobileName;
    public int SortType;


    public static final Parcelable.Creator<DeviceGroupPhoneReqInfo> CREATOR = new Parcelable.Creator<DeviceGroupPhoneReqInfo>() {

        @Override
        public DeviceGroupPhoneReqInfo createFromParcel(Parcel source) {
            return new DeviceGroupPhoneReqInfo(source);
        }

        @Override
        public DeviceGroupPhoneReqInfo[] newArray(int size) {
            return new DeviceGroupPhoneReqInfo[size];
        }
    };

    public DeviceGroupPhoneReqInfo(Parcel source) {
        super(source);
        this.GroupID = source.readLong();
        this.ModelID = source.readLong();
        // IsAsc travels as one byte. Any nonzero byte reads as true, and writeToParcel writes 1
        // for true and 0 for false.
        this.IsAsc = source.readByte() != 0;
        // SortType comes before MobileName here even though the fields are declared the other way
        // round; the write side uses the same order.
        this.SortType = source.readInt();
        this.MobileName = source.readString();
    }

    public DeviceGroupPhoneReqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.GroupID);
        dest.writeLong(this.ModelID);
        dest.writeByte(this.IsAsc ? (byte) 1 : (byte) 0);
        dest.writeInt(this.SortType);
        dest.writeString(this.MobileName);
    }
}
