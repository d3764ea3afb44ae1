/*
 * Carries the metadata for one stored file, including IDs, storage path, MD5, size, install flag
 * and package details, and passes it between components as a Parcelable. The Parcel constructor,
 * readFromParcel and writeToParcel all walk the eighteen fields in one fixed order, so a new field
 * must sit at the same position in all three. getIconFilePath derives an icon location from the
 * stored path, or from the MD5 when the path does not qualify.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 文件信息
 */
public class FileInfoResp implements Parcelable {

    /**
     * UserFileID : int64
     * FileID : int64
     * FileName : string
     * FilePth : string
     * FileDomain : string
     * FileMd5 : string
     * FileSize : double
     * FileType : string
     * FileDesc : string
     * IsInstall : true
     * FileExtendJson : string
     * FileClassify : int32
     * MobileDeviceID : int64
     * UploadChannel : 0
     * FileVersion : string
     * PackageName : string
     * CreateTime : int64
     * State : int32
     */
    public long UserFileID;

    public long FileID;
    public String FileName;
    public String FilePth;
    public String FileDomain;
    public String FileMd5;
    public double FileSize;
    public String FileType;
    public String FileDesc;
    public boolean IsInstall;
    public String FileExtendJson;
    public int FileClassify;
    public long MobileDeviceID;
    public int UploadChannel;
    public String FileVersion;
    public String PackageName;
    public long CreateTime;
    public int State;


    public FileInfoResp() {
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel; each read consumes the next
     * value, so the order and types must match the writer one for one.
     */
    public FileInfoResp(Parcel in) {
        UserFileID = in.readLong();
        FileID = in.readLong();
        FileName = in.readString();
        FilePth = in.readString();
        FileDomain = in.readString();
        FileMd5 = in.readString();
        FileSize = in.readDouble();
        FileType = in.readString();
        FileDesc = in.readString();
        // The boolean travels as a single byte, 1 for true and 0 for false, because writeToParcel
        // encodes it that way; any nonzero byte reads as true.
        IsInstall = in.readByte() != 0;
        FileExtendJson = in.readString();
        FileClassify = in.readInt();
        MobileDeviceID = in.readLong();
        UploadChannel = in.readInt();
        FileVersion = in.readString();
        PackageName = in.readString();
        CreateTime = in.readLong();
        State = in.readInt();
    }

    /**
     * 查找图标完整路径
     */
    public String getIconFilePath() {
        // Only a non-empty path containing ".apk" takes the path-based branch; TextUtils.isEmpty
        // treats null as empty, so a null FilePth never reaches contains.
        if(!TextUtils.isEmpty(FilePth) && FilePth.contains(".apk")){
            // Every ".apk" occurrence is replaced, so "files/app.apk" becomes "files/applogo.png".
            return FilePth.replace(".apk","logo.png");
        }
        // Otherwise the name is built from the MD5 string, so "abc" gives "abclogo.png".
        return FileMd5 + "logo.png";
    }

    public static final Creator<FileInfoResp> CREATOR = new Creator<FileInfoResp>() {
        @Override
        public FileInfoResp createFromParcel(Parcel in) {
            return new FileInfoResp(in);
        }

        @Override
        public FileInfoResp[] newArray(int size) {
            return new FileInfoResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Fills an existing instance with the same read sequence as the Parcel constructor, so a
     * caller can reuse an object rather than allocate one.
     */
    public void readFromParcel(Parcel source) {
        this.UserFileID = source.readLong();
        this.FileID = source.readLong();
        this.FileName = source.readString();
        this.FilePth = source.readString();
        this.FileDomain = source.readString();
        this.FileMd5 = source.readString();
        this.FileSize = source.readDouble();
        this.FileType = source.readString();
        this.FileDesc = source.readString();
        this.IsInstall = source.readByte() != 0;
        this.FileExtendJson = source.readString();
        this.FileClassify = source.readInt();
        this.MobileDeviceID = source.readLong();
        this.UploadChannel = source.readInt();
        this.FileVersion = source.readString();
        this.PackageName = source.readString();
        this.CreateTime = source.readLong();
        this.State = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(UserFileID);
        parcel.writeLong(FileID);
        parcel.writeString(FileName);
        parcel.writeString(FilePth);
        parcel.writeString(FileDomain);
        parcel.writeString(FileMd5);
        parcel.writeDouble(FileSize);
        parcel.writeString(FileType);
        parcel.writeString(FileDesc);
        parcel.writeByte((byte) (IsInstall ? 1 : 0));
        parcel.writeString(FileExtendJson);
        parcel.writeInt(FileClassify);
        parcel.writeLong(MobileDeviceID);
        parcel.writeInt(UploadChannel);
        parcel.writeString(FileVersion);
        parcel.writeString(PackageName);
        parcel.writeLong(CreateTime);
        parcel.writeInt(State);
    }
}
