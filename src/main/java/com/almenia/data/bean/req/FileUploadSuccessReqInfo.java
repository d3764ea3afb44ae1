/*
 * Reports an uploaded file's path, MD5, size, type, description, package name and version after
 * the base request fields. The constructor and readFromParcel make the same seven reads in
 * writeToParcel's order, so all three must change together.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class FileUploadSuccessReqInfo extends BaseUserReqInfo {
    public String FilePath;
    public String FileMd5;
    public long FileSize;
    public String FileType;
    public String FileDesc;
    public String PackageName;
    public String FileVersion;


    public static final Parcelable.Creator<FileUploadSuccessReqInfo> CREATOR = new Parcelable.Creator<FileUploadSuccessReqInfo>() {

        @Override
        public FileUploadSuccessReqInfo createFromParcel(Parcel source) {
            return new FileUploadSuccessReqInfo(source);
        }

        @Override
        public FileUploadSuccessReqInfo[] newArray(int size) {
            return new FileUploadSuccessReqInfo[size];
        }
    };

    public FileUploadSuccessReqInfo(Parcel source) {
        super(source);
        this.FilePath = source.readString();
        this.FileMd5 = source.readString();
        // FileSize is the only long and sits third, between the MD5 and the type strings.
        this.FileSize = source.readLong();
        // The four strings from FileType to FileVersion sit back to back, so reordering them on
        // one side would hand each value to the wrong field without any error.
        this.FileType = source.readString();
        this.FileDesc = source.readString();
        this.PackageName = source.readString();
        this.FileVersion = source.readString();
    }

    public FileUploadSuccessReqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites the base fields and all seven fields of an existing instance, using the same
     * reads as the constructor.
     */
    @Override
    public void readFromParcel(Parcel dest) {
        super.readFromParcel(dest);
        this.FilePath = dest.readString();
        this.FileMd5 = dest.readString();
        this.FileSize = dest.readLong();
        this.FileType = dest.readString();
        this.FileDesc = dest.readString();
        this.PackageName = dest.readString();
        this.FileVersion = dest.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.FilePath);
        dest.writeString(this.FileMd5);
        dest.writeLong(this.FileSize);
        dest.writeString(this.FileType);
        dest.writeString(this.FileDesc);
        dest.writeString(this.PackageName);
        dest.writeString(this.FileVersion);
    }
}
