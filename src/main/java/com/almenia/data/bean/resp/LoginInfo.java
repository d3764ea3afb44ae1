/*
 * Records one login event, with the account, a source code, time text and location, and parcels it
 * as string, int, string, string, string. The Parcel constructor and readFromParcel both read in
 * that order. Since LoginSource is the only int, moving it in one method would make the reader
 * take string bytes as a number.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginInfo implements Parcelable {
    /**
     * LoginAccount : user01
     * LoginSource : 1
     * LoginTime : 2021-03-06 15:22:21
     * Province : 贵州省
     * City : 毕节市
     */

    public String LoginAccount;
    /**
     * LoginSource is a numeric code, such as 1 in the sample, while LoginTime is kept as unparsed
     * text.
     */
    public int LoginSource;
    public String LoginTime;
    public String Province;
    public String City;

    public LoginInfo() {
    }

    public LoginInfo(Parcel in) {
        LoginAccount = in.readString();
        LoginSource = in.readInt();
        LoginTime = in.readString();
        Province = in.readString();
        City = in.readString();
    }

    public static final Creator<LoginInfo> CREATOR = new Creator<LoginInfo>() {
        @Override
        public LoginInfo createFromParcel(Parcel in) {
            return new LoginInfo(in);
        }

        @Override
        public LoginInfo[] newArray(int size) {
            return new LoginInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(LoginAccount);
        dest.writeInt(LoginSource);
        dest.writeString(LoginTime);
        dest.writeString(Province);
        dest.writeString(City);
    }

    /**
     * Overwrites every field of an existing instance in place, in the same order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        this.LoginAccount = source.readString();
        this.LoginSource = source.readInt();
        this.LoginTime = source.readString();
        this.Province = source.readString();
        this.City = source.readString();
    }
}
