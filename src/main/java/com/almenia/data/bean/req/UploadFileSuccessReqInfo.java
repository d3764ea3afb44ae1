/*
 * Request describing one uploaded file by its name, path, checksum, size, type, notes, extra JSON,
 * channel, category, package and version, and it can travel through a Parcel. The parcel
 * constructor, readFromParcel and writeToParcel each handle the base-class fields first and then
 * these eleven fields in one fixed order. Because of that, a parcel written by writeToParcel reads
 * back correctly through either reader. Any change to the field list has to be made in all three
 * methods at the same position.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class UploadFileSuccessReqInfo extends BaseUserReqInfo {
    //文件名称
    public String FileName;

    //文件url
    public String FilePath;

    //文件Md5
    public String FileMd5;

    //文件大小
    public long FileSize;

    //文件类型
    public String FileType;

    //文件备注
    public String FileDesc;

    //文件扩展信息
    public String FileExtendJson;

    //文件上传的渠道
    public int UploadChannel;

    //文件所属分类
    public int FileClassify;

    //应用包名
    public String PackageName;

    //应用版本
    public String FileVersion;

    /**
     * Empty instance for callers to fill field by field; strings stay null and numbers stay zero
     * until they are set.
     */
    public UploadFileSuccessReqInfo() {

    }

    /**
     * Reads exactly the sequence that writeToParcel writes, and a string written as null reads
     * back as null.
     */
    public UploadFileSuccessReqInfo(Parcel in) {
        super(in);
        FileName = in.readString();
        FilePath = in.readString();
        FileMd5 = in.readString();
        FileSize = in.readLong();
        FileType = in.readString();
        FileDesc = in.readString();
        FileExtendJson = in.readString();
        UploadChannel = in.readInt();
        FileClassify = in.readInt();
        PackageName = in.readString();
        FileVersion = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UploadFileSuccessReqInfo> CREATOR = new Creator<UploadFileSuccessReqInfo>() {
        @Override
        public UploadFileSuccessReqInfo createFromParcel(Parcel in) {
            return new UploadFileSuccessReqInfo(in);
        }

        @Override
        public UploadFileSuccessReqInfo[] newArray(int size) {
            return new UploadFileSuccessReqInfo[size];
        }
    };

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        FileName = source.readString();
        FilePath = source.readString();
        FileMd5 = source.readString();
        FileSize = source.readLong();
        FileType = source.readString();
        FileDesc = source.readString();
        FileExtendJson = source.readString();
        UploadChannel = source.readInt();
        FileClassify = source.readInt();
        PackageName = source.readString();
        FileVersion = source.readString();
    }

    /**
     * FileSize is the only long here, and UploadChannel and FileClassify are the only ints.
     * Changing the write type or position of any field shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(FileName);
        dest.writeString(FilePath);
        dest.writeString(FileMd5);
        dest.writeLong(FileSize);
        dest.writeString(FileType);
        dest.writeString(FileDesc);
        dest.writeString(FileExtendJson);
        dest.writeInt(UploadChannel);
        dest.writeInt(FileClassify);
        dest.writeString(PackageName);
        dest.writeString(FileVersion);
    }
}
