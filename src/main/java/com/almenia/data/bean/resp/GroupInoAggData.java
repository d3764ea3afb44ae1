/*
 * Parcels a group with ID, name, device count and two lists of Long identifiers. writeToParcel
 * writes the scalars and then each list with writeList, and the constructor and readFromParcel
 * read them back in that order into new ArrayLists.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GroupInoAggData implements Parcelable {
    public long ID;             // 标识ID
    public String Name;         // 名称
    public int DeviceCount;      // 设备数量
    public List<Long> MobileDeviceIDs;  // 集合--》云机标识ID
    public List<Long> DeviceOrderIDs;    // 集合--》设备订单标识ID

    public GroupInoAggData() {

    }


    public GroupInoAggData(Parcel in) {
        ID = in.readLong();
        Name = in.readString();
        DeviceCount = in.readInt();
        // The list is assigned a new ArrayList inside the call, so readList fills an empty list
        // and the field is never null after reading.
        in.readList(MobileDeviceIDs = new ArrayList<>(), Long.class.getClassLoader());
        in.readList(DeviceOrderIDs = new ArrayList<>(), Long.class.getClassLoader());
    }

    public static final Creator<GroupInoAggData> CREATOR = new Creator<GroupInoAggData>() {
        @Override
        public GroupInoAggData createFromParcel(Parcel in) {
            return new GroupInoAggData(in);
        }

        @Override
        public GroupInoAggData[] newArray(int size) {
            return new GroupInoAggData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces both lists with new ones before filling them, so entries from a previous read are
     * not kept.
     */
    public void readFromParcel(Parcel in) {
        ID = in.readLong();
        Name = in.readString();
        DeviceCount = in.readInt();
        in.readList(MobileDeviceIDs = new ArrayList<>(), Long.class.getClassLoader());
        in.readList(DeviceOrderIDs = new ArrayList<>(), Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeString(Name);
        dest.writeInt(DeviceCount);
        // writeList stores each Long with a type tag, which is why reading passes a class loader
        // rather than using a typed CREATOR.
        dest.writeList(MobileDeviceIDs);
        dest.writeList(DeviceOrderIDs);
    }
}
