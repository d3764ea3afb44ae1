/*
 * Holds version update information and parcels it: name, numeric and string version values,
 * download URL, size, update type, URL type and update text. The Parcel constructor,
 * readFromParcel and writeToParcel use the same order. That order interleaves ints and strings, so
 * each read must keep both its position and its type.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 更新版本信息
 */
public class GetAppVersionRespInfo implements Parcelable {

    /**
     * AppName : string
     * AppVersion :
     * AppVersionCode : string
     * AppSize : string
     * UpdateType :
     * AppUrl : string
     */
    public String AppName;

    public int AppVersion;
    public String AppVersionCode;
    public String AppUrl;
    public String AppSize;
    public int UpdateType;
    public int UrlType;
    public String UpdateContent;

    public GetAppVersionRespInfo() {
    }

    public GetAppVersionRespInfo(Parcel in) {
        AppName = in.readString();
        // AppVersion is an int while AppVersionCode is a String, so the int read must stay second;
        // reading a string here would misalign every later field.
        AppVersion = in.readInt();
        AppVersionCode = in.readString();
        AppUrl = in.readString();
        AppSize = in.readString();
        UpdateType = in.readInt();
        UrlType = in.readInt();
        UpdateContent = in.readString();
    }

    public static final Creator<GetAppVersionRespInfo> CREATOR = new Creator<GetAppVersionRespInfo>() {
        @Override
        public GetAppVersionRespInfo createFromParcel(Parcel in) {
            return new GetAppVersionRespInfo(in);
        }

        @Override
        public GetAppVersionRespInfo[] newArray(int size) {
            return new GetAppVersionRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Refills this instance in place with the same sequence as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.AppName = source.readString();
        this.AppVersion = source.readInt();
        this.AppVersionCode = source.readString();
        this.AppUrl = source.readString();
        this.AppSize = source.readString();
        this.UpdateType = source.readInt();
        this.UrlType = source.readInt();
        this.UpdateContent = source.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(AppName);
        parcel.writeInt(AppVersion);
        parcel.writeString(AppVersionCode);
        parcel.writeString(AppUrl);
        parcel.writeString(AppSize);
        // UpdateType and UrlType are written back to back as ints, so their order must match the
        // two readInt calls in the readers.
        parcel.writeInt(UpdateType);
        parcel.writeInt(UrlType);
        parcel.writeString(UpdateContent);
    }
}
