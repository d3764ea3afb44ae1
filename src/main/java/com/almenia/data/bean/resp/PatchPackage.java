/*
 * Parcelable record of one patch release: its ID, code, creation time, three lists of device IDs
 * grouped by install outcome, and an isOpen flag. The write order is a long, two strings, the
 * three lists via writeList, then a byte for isOpen. The Parcel constructor reads the same
 * sequence.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：补丁包信息
 **/

public class PatchPackage implements Parcelable {

    /**
     * 补丁历史id
     */
    public long ID;

    /**
     * 补丁版本号
     */
    public String PatchCode;

    public String CreateTime;

    /**
     * 成功的设备
     */
    public List<Long> SuccessDevices;

    /**
     * 安装失败的设备
     */
    public List<Long> FailDevices;
    /**
     * 正在安装的设备
     */
    public List<Long> RunningDevices;

    public boolean isOpen;

    public PatchPackage() {
    }

    public PatchPackage(Parcel in) {
        ID = in.readLong();
        PatchCode = in.readString();
        CreateTime = in.readString();
        // readList appends into a list the caller supplies rather than creating one, so each list
        // is allocated before it is read.
        SuccessDevices=new ArrayList();
        in.readList(SuccessDevices, Long.class.getClassLoader());
        FailDevices= new ArrayList();
        in.readList(FailDevices, Long.class.getClassLoader());
        RunningDevices = new ArrayList();
        in.readList(RunningDevices, Long.class.getClassLoader());
        // isOpen is stored as a byte, 1 for true; any non-zero byte reads back as true.
        isOpen = in.readByte() != 0;
    }

    public static final Creator<PatchPackage> CREATOR = new Creator<PatchPackage>() {
        @Override
        public PatchPackage createFromParcel(Parcel in) {
            return new PatchPackage(in);
        }

        @Override
        public PatchPackage[] newArray(int size) {
            return new PatchPackage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeString(PatchCode);
        dest.writeString(CreateTime);
        dest.writeList(SuccessDevices);
        dest.writeList(FailDevices);
        dest.writeList(RunningDevices);
        dest.writeByte((byte)(isOpen ? 1 : 0));
    }
}
