/*
 * Describes one app install batch: its ids, file name, paths, icon path, a list of per-device
 * install logs and two local flags. writeToParcel, the Parcel constructor and readFromParcel share
 * one field order. That order is two longs, five strings, a typed list of InstallBatchLog, then
 * two booleans stored as bytes, and all three methods must change together.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InstallBatchInfo implements Parcelable {
    public long BatchID;
    public long UserFileID;

    public String FileName;
    public String CreateTime;
    public String FilePth;
    public String FileDomain;
    public String ICONFilePath;

    /**
     * Each element is parceled through InstallBatchLog.CREATOR; a null list is written as null and
     * read back as null rather than empty.
     */
    public List<InstallBatchLog> BatchLosgs;

    /**
     * isOpen and isHasInstalling travel in the parcel as single bytes, 1 for true and 0 for false,
     * and come last in the layout.
     */
    public boolean isOpen;
    public boolean isHasInstalling;//是否有安装中的数据

    public InstallBatchInfo() {
    }

    public InstallBatchInfo(Parcel in) {
        BatchID = in.readLong();
        UserFileID = in.readLong();
        FileName = in.readString();
        CreateTime = in.readString();
        FilePth = in.readString();
        FileDomain = in.readString();
        ICONFilePath = in.readString();
        BatchLosgs = in.createTypedArrayList(InstallBatchLog.CREATOR);
        isOpen = in.readByte() != 0;
        isHasInstalling = in.readByte() != 0;
    }

    public static final Creator<InstallBatchInfo> CREATOR = new Creator<InstallBatchInfo>() {
        @Override
        public InstallBatchInfo createFromParcel(Parcel in) {
            return new InstallBatchInfo(in);
        }

        @Override
        public InstallBatchInfo[] newArray(int size) {
            return new InstallBatchInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(BatchID);
        dest.writeLong(UserFileID);
        dest.writeString(FileName);
        dest.writeString(CreateTime);
        dest.writeString(FilePth);
        dest.writeString(FileDomain);
        dest.writeString(ICONFilePath);
        dest.writeTypedList(BatchLosgs);
        dest.writeByte((byte) (isOpen ? 1 : 0));
        dest.writeByte((byte) (isHasInstalling ? 1 : 0));
    }

    /**
     * Refills this instance in place with the same reads as the Parcel constructor, so the two
     * must not drift apart.
     */
    public void readFromParcel(Parcel source) {
        this.BatchID = source.readLong();
        this.UserFileID = source.readLong();
        this.FileName = source.readString();
        this.CreateTime = source.readString();
        this.FilePth = source.readString();
        this.FileDomain = source.readString();
        this.ICONFilePath = source.readString();
        this.BatchLosgs = source.createTypedArrayList(InstallBatchLog.CREATOR);
        this.isOpen = source.readByte() != 0;
        this.isHasInstalling = source.readByte() != 0;
    }
}
