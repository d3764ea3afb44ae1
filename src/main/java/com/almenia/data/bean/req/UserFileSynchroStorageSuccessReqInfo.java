/*
 * Request reporting a stored user file by its ID, name, extra JSON, upload channel and category,
 * passed through a Parcel. After the base-class fields, the constructor, readFromParcel and
 * writeToParcel each handle FileID, FileName, FileExtendJson, UploadChannel and FileClassify in
 * that order, so the three methods must stay in step.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class UserFileSynchroStorageSuccessReqInfo extends BaseUserReqInfo {

    //客户文件ID
    public long FileID;

    //文件名称
    public String FileName;

    //文件扩展信息
    public String FileExtendJson;

    //文件上传的渠道
    public int UploadChannel;

    //文件  分类标识
    public int FileClassify;

    public UserFileSynchroStorageSuccessReqInfo() {

    }

    /**
     * CREATOR uses this constructor. The base fields must be read first because writeToParcel
     * calls super before it writes the five fields here.
     */
    public UserFileSynchroStorageSuccessReqInfo(Parcel in) {
        super(in);
        FileID = in.readLong();
        FileName = in.readString();
        FileExtendJson = in.readString();
        UploadChannel = in.readInt();
        FileClassify = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserFileSynchroStorageSuccessReqInfo> CREATOR = new Creator<UserFileSynchroStorageSuccessReqInfo>() {
        @Override
        public UserFileSynchroStorageSuccessReqInfo createFromParcel(Parcel in) {
            return new UserFileSynchroStorageSuccessReqInfo(in);
        }

        @Override
        public UserFileSynchroStorageSuccessReqInfo[] newArray(int size) {
            return new UserFileSynchroStorageSuccessReqInfo[size];
        }
    };

    /**
     * Refills this existing instance from the same layout the constructor reads, overwriting all
     * five fields.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        FileID = source.readLong();
        FileName = source.readString();
        FileExtendJson = source.readString();
        UploadChannel = source.readInt();
        FileClassify = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(FileID);
        dest.writeString(FileName);
        dest.writeString(FileExtendJson);
        dest.writeInt(UploadChannel);
        dest.writeInt(FileClassify);
    }
}
