/*
 * Paged file-list request filtered by category and a search key, passed through a Parcel. After
 * the base-class fields, each method handles UserID, AccessToken, FileClassify, SearchKey,
 * CurrentPage and PageSize in that order. The constructor, readFromParcel and writeToParcel must
 * therefore keep the same sequence.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BasePageReqInfo;

public class UserFilesReqInfo extends BasePageReqInfo {

    public int FileClassify;

    public String SearchKey;

    public UserFilesReqInfo() {

    }

    public UserFilesReqInfo(Parcel in) {
        super(in);
        UserID = in.readLong();
        AccessToken = in.readString();
        FileClassify = in.readInt();
        SearchKey = in.readString();
        CurrentPage = in.readInt();
        PageSize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserFilesReqInfo> CREATOR = new Creator<UserFilesReqInfo>() {
        @Override
        public UserFilesReqInfo createFromParcel(Parcel in) {
            return new UserFilesReqInfo(in);
        }

        @Override
        public UserFilesReqInfo[] newArray(int size) {
            return new UserFilesReqInfo[size];
        }
    };

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        UserID = source.readLong();
        AccessToken = source.readString();
        FileClassify = source.readInt();
        SearchKey = source.readString();
        CurrentPage = source.readInt();
        PageSize = source.readInt();
    }

    /**
     * UserID, AccessToken, CurrentPage and PageSize are inherited fields, yet they are written
     * here after whatever the base class writes. Both readers expect them again at these
     * positions, so changing only one side misaligns every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(UserID);
        dest.writeString(AccessToken);
        dest.writeInt(FileClassify);
        dest.writeString(SearchKey);
        dest.writeInt(CurrentPage);
        dest.writeInt(PageSize);
    }
}
