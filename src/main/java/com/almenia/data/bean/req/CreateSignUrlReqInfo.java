/*
 * Carries lists of file paths, MD5 strings and integer file types plus a request method string,
 * and moves them through a Parcel after the base request fields. The constructor and
 * readFromParcel perform identical reads in the order writeToParcel writes, so all three must
 * change together.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.ArrayList;
import java.util.List;

public class CreateSignUrlReqInfo extends BaseUserReqInfo {

    public List<String> FilePath;
    public String RequestMethod;
    public List<String> FileMd5;
    public List<Integer> FileType;

    public static final Creator<CreateSignUrlReqInfo> CREATOR = new Creator<CreateSignUrlReqInfo>() {

        @Override
        public CreateSignUrlReqInfo createFromParcel(Parcel source) {
            return new CreateSignUrlReqInfo(source);
        }

        @Override
        public CreateSignUrlReqInfo[] newArray(int size) {
            return new CreateSignUrlReqInfo[size];
        }
    };

    public CreateSignUrlReqInfo(Parcel in) {
        super(in);
        this.FilePath = in.createStringArrayList();
        this.RequestMethod = in.readString();
        this.FileMd5 = in.createStringArrayList();
        // FileType gets a fresh list before readList fills it, so after reading it is never null,
        // unlike FilePath and FileMd5, which come back null when null was written.
        this.FileType = new ArrayList<>();
        in.readList(this.FileType, Integer.class.getClassLoader());
    }

    public CreateSignUrlReqInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.FilePath = in.createStringArrayList();
        this.RequestMethod = in.readString();
        this.FileMd5 = in.createStringArrayList();
        // Replaces any existing FileType list rather than appending to it.
        this.FileType = new ArrayList<>();
        in.readList(this.FileType, Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.FilePath);
        dest.writeString(this.RequestMethod);
        dest.writeStringList(this.FileMd5);
        dest.writeList(this.FileType);
    }

}
