/*
 * Describes one file type entry, with icon, display name, type name, custom text, sort value and
 * an isAll flag, and moves it through a Parcel. The constructor, readFromParcel and writeToParcel
 * share one field order: four strings, then the int Sort, then the flag as a byte.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件类型信息
 */
public class FileTypeInfo implements Parcelable {

    /**
     * Icon : string
     * ShowName : string
     * TypeName : string
     * Custom : string
     * Sort : 0
     * isAll : true
     */

    public String Icon;
    public String ShowName;
    public String TypeName;
    public String Custom;
    public int Sort;
    public boolean isAll;

    public FileTypeInfo() {
    }

    public FileTypeInfo(Parcel in) {
        Icon = in.readString();
        ShowName = in.readString();
        TypeName = in.readString();
        Custom = in.readString();
        Sort = in.readInt();
        // isAll is stored as a byte by writeToParcel, so a nonzero byte reads back as true.
        isAll = in.readByte() != 0;
    }

    public static final Creator<FileTypeInfo> CREATOR = new Creator<FileTypeInfo>() {
        @Override
        public FileTypeInfo createFromParcel(Parcel in) {
            return new FileTypeInfo(in);
        }

        @Override
        public FileTypeInfo[] newArray(int size) {
            return new FileTypeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Repopulates this object in place, using the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.Icon = source.readString();
        this.ShowName = source.readString();
        this.TypeName = source.readString();
        this.Custom = source.readString();
        this.Sort = source.readInt();
        this.isAll = source.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Icon);
        parcel.writeString(ShowName);
        parcel.writeString(TypeName);
        parcel.writeString(Custom);
        parcel.writeInt(Sort);
        // Writes 1 or 0 so the readers' nonzero test restores the flag.
        parcel.writeByte((byte) (isAll ? 1 : 0));
    }
}
