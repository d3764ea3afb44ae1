/*
 * Holds one domain entry of four string fields and passes it between components as a Parcelable.
 * The Parcel constructor and writeToParcel move the fields in the same order: key, Domain, SLD,
 * Protocol.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 域名基本信息
 */
public class DomainItemInfo implements Parcelable {

    /**
     * key : DomainA
     * Protocol : http
     */

    public String key;
    public String Domain;
    public String SLD;
    public String Protocol;

    public DomainItemInfo() {
    }

    /**
     * Reads the strings in the exact order writeToParcel writes them; reordering either side alone
     * would shift values into the wrong fields.
     */
    public DomainItemInfo(Parcel in) {
        key = in.readString();
        Domain = in.readString();
        SLD = in.readString();
        Protocol = in.readString();
    }

    public static final Creator<DomainItemInfo> CREATOR = new Creator<DomainItemInfo>() {
        @Override
        public DomainItemInfo createFromParcel(Parcel in) {
            return new DomainItemInfo(in);
        }

        @Override
        public DomainItemInfo[] newArray(int size) {
            return new DomainItemInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(key);
        parcel.writeString(Domain);
        parcel.writeString(SLD);
        parcel.writeString(Protocol);
    }
}
