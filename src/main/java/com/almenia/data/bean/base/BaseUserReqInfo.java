/*
 * Adds the user's UserID and AccessToken to the common request header and makes it Parcelable;
 * only those two fields cross the parcel, UserID first, then AccessToken.
 */
package com.almenia.data.bean.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 基础请求云数据
 */
public class BaseUserReqInfo extends BaseReqInfo implements Parcelable {
    public long UserID; //用户id
    public String AccessToken; //token

    public BaseUserReqInfo() {
        super();
        DeviceType = 1;
    }


    /**
     * The implicit super() call copies the current ReqCfg and device values, so only UserID and
     * AccessToken come from the parcel.
     */
    public BaseUserReqInfo(Parcel in) {
        UserID = in.readLong();
        AccessToken = in.readString();
    }

    public static final Creator<BaseUserReqInfo> CREATOR = new Creator<BaseUserReqInfo>() {
        @Override
        public BaseUserReqInfo createFromParcel(Parcel in) {
            return new BaseUserReqInfo(in);
        }

        @Override
        public BaseUserReqInfo[] newArray(int size) {
            return new BaseUserReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel parcel) {
        UserID = parcel.readLong();
        AccessToken = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(UserID);
        parcel.writeString(AccessToken);
    }
}
