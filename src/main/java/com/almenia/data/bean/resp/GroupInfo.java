/*
 * Parcels one group entry with its ID, name, device count and a selection flag. writeToParcel
 * writes the fields as long, String, int, byte, and the constructor and readFromParcel read them
 * back in that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupInfo  implements Parcelable {
    public long ID;                 // 标识ID
    public String Name;             // 名称
    public int DeviceCount;         // 设备数量
    public boolean isSelect;         // 是否选中

    public GroupInfo() {

    }

    public GroupInfo(Parcel in) {
        ID = in.readLong();
        Name = in.readString();
        DeviceCount = in.readInt();
        // The flag is stored as one byte: true is written as 1, and any nonzero byte reads back as
        // true.
        isSelect = in.readByte() != 0;
    }

    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel in) {
            return new GroupInfo(in);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the same four values as the constructor, overwriting this object's fields in place.
     */
    public void readFromParcel(Parcel in) {
        ID = in.readLong();
        Name = in.readString();
        DeviceCount = in.readInt();
        isSelect = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeString(Name);
        dest.writeInt(DeviceCount);
        // Parcel has no boolean writer used here, so the boolean becomes the byte 1 or 0.
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
