/*
 * Holds one file of the flat type list (path, name, byte size and type label) and can be passed
 * through a Parcel. The parcel constructor, readFromParcel and writeToParcel must all keep the
 * same field order.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.os.Parcel;
import android.os.Parcelable;

public class FileTypeListBean implements Parcelable {
    public String path;

    public String name;

    public long size;

    public String fileType;

    public FileTypeListBean() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; changing one order without the
     * other mixes up the values.
     */
    public FileTypeListBean(Parcel in) {
        path = in.readString();
        name = in.readString();
        size = in.readLong();
        fileType = in.readString();
    }

    public static final Creator<FileTypeListBean> CREATOR = new Creator<FileTypeListBean>() {
        @Override
        public FileTypeListBean createFromParcel(Parcel in) {
            return new FileTypeListBean(in);
        }

        @Override
        public FileTypeListBean[] newArray(int size) {
            return new FileTypeListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Fills an existing instance from a Parcel in the same order as the constructor and
     * writeToParcel.
     */
    public void readFromParcel(Parcel in){
        this.path = in.readString();
        this.name = in.readString();
        this.size = in.readLong();
        this.fileType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeLong(this.size);
        dest.writeString(this.fileType);
    }
}
