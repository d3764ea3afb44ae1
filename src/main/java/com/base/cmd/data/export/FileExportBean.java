/*
 * Holds a file's identifying strings, name, path, two long sizes, an int status, a save path and a
 * package name, and copies them to and from an Android Parcel. A Parcel stores values without
 * names, so the Parcel constructor and writeToParcel must handle the same eleven values in the
 * same order. CREATOR is what the platform calls to rebuild one instance or an array of them.
 */
package com.base.cmd.data.export;

import android.os.Parcel;
import android.os.Parcelable;

public class FileExportBean implements Parcelable {

    public String id;
    public String md5;
    public String guid;
    public String deviceType;
    public String name;
    public String path;
    public long size;
    public long exportSize;
    public int status;

    public String savePath;

    public String packageName;

    public FileExportBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field has to be added at the same
     * position in both, or it and every later value are misread.
     */
    public FileExportBean(Parcel in) {
        id = in.readString();
        md5 = in.readString();
        guid = in.readString();
        deviceType = in.readString();
        name = in.readString();
        path = in.readString();
        size = in.readLong();
        exportSize = in.readLong();
        status = in.readInt();
        savePath = in.readString();
        packageName = in.readString();
    }

    public static final Creator<FileExportBean> CREATOR = new Creator<FileExportBean>() {
        @Override
        public FileExportBean createFromParcel(Parcel in) {
            return new FileExportBean(in);
        }

        @Override
        public FileExportBean[] newArray(int size) {
            return new FileExportBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(md5);
        parcel.writeString(guid);
        parcel.writeString(deviceType);
        parcel.writeString(name);
        parcel.writeString(path);
        parcel.writeLong(size);
        parcel.writeLong(exportSize);
        parcel.writeInt(status);
        parcel.writeString(savePath);
        parcel.writeString(packageName);
    }
}
