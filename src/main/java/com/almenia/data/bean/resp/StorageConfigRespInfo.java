/*
 * Holds a storage configuration of thirteen strings and moves it through an Android Parcel. The
 * strings are a class name, several hosts, two upload host lists, a bucket, a domain and an access
 * and secret key pair. Because every field is a String, writeToParcel, the Parcel constructor and
 * readFromParcel are three copies of one fixed sequence. Reordering any one of them shifts every
 * later value into the wrong field without raising an error.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class StorageConfigRespInfo implements Parcelable {
    public String ClassName;
    public String S3Domain;// 请求Host
    /**
     * Stored and parceled as a String, not a boolean, so readers must interpret its text
     * themselves.
     */
    public String UseHttps;
    public String RsfHost;// 请求Host
    public String ApiHost;// 请求Host
    public String IovipHost;// 请求Host
    /**
     * Both host lists are single strings here, not List<String>, and this class does not split
     * them.
     */
    public String SrcUpHosts; //源站上传域名列表(字符串列表)
    public String CdnUpHosts; // cdn上传域名列表(字符串列表)
    public String RsHost;//资源管理
    public String BucketName;
    public String Domain;
    public String AccessKey;

    public String SecretKey;

    public StorageConfigRespInfo(){}
    public StorageConfigRespInfo(Parcel in) {
        ClassName = in.readString();
        S3Domain = in.readString();
        UseHttps = in.readString();
        RsfHost = in.readString();
        ApiHost = in.readString();
        IovipHost = in.readString();
        SrcUpHosts = in.readString();
        CdnUpHosts = in.readString();
        RsHost = in.readString();
        BucketName = in.readString();
        Domain = in.readString();
        AccessKey = in.readString();
        SecretKey = in.readString();
    }

    public static final Creator<StorageConfigRespInfo> CREATOR = new Creator<StorageConfigRespInfo>() {
        @Override
        public StorageConfigRespInfo createFromParcel(Parcel in) {
            return new StorageConfigRespInfo(in);
        }

        @Override
        public StorageConfigRespInfo[] newArray(int size) {
            return new StorageConfigRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reassigns all thirteen fields of an existing instance in the same order as the Parcel
     * constructor; a null string written by writeString comes back as null.
     */
    public void readFromParcel(Parcel in) {
        ClassName = in.readString();
        S3Domain = in.readString();
        UseHttps = in.readString();
        RsfHost = in.readString();
        ApiHost = in.readString();
        IovipHost = in.readString();
        SrcUpHosts = in.readString();
        CdnUpHosts = in.readString();
        RsHost = in.readString();
        BucketName = in.readString();
        Domain = in.readString();
        AccessKey = in.readString();
        SecretKey = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ClassName);
        dest.writeString(S3Domain);
        dest.writeString(UseHttps);
        dest.writeString(RsfHost);
        dest.writeString(ApiHost);
        dest.writeString(IovipHost);
        dest.writeString(SrcUpHosts);
        dest.writeString(CdnUpHosts);
        dest.writeString(RsHost);
        dest.writeString(BucketName);
        dest.writeString(Domain);
        dest.writeString(AccessKey);
        dest.writeString(SecretKey);
    }
}
