/*
 * Parcelable holder for a login statistics record with the login type, user ID and access token.
 */
package com.base.statistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StatisticsLoginBean implements Parcelable {

    public int LoginType;//登录类型
    public long UserID;
    public String AccessToken;

    public StatisticsLoginBean() {
    }

    /**
     * Reads int, long, string in the order writeToParcel writes them. Changing either side alone
     * misreads every later field.
     */
    public StatisticsLoginBean(Parcel in) {
        LoginType = in.readInt();
        UserID = in.readLong();
        AccessToken = in.readString();
    }

    public static final Creator<StatisticsLoginBean> CREATOR = new Creator<StatisticsLoginBean>() {
        @Override
        public StatisticsLoginBean createFromParcel(Parcel in) {
            return new StatisticsLoginBean(in);
        }

        @Override
        public StatisticsLoginBean[] newArray(int size) {
            return new StatisticsLoginBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same order as the parcel constructor, for refilling an existing instance.
     */
    public void readFromParcel(Parcel in) {
        LoginType = in.readInt();
        UserID = in.readLong();
        AccessToken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(LoginType);
        dest.writeLong(UserID);
        dest.writeString(AccessToken);
    }

}
