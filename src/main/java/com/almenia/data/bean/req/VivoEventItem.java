/*
 * One event record made of a user ID type, a user ID, a type string and a long time value, written
 * to a Parcel as three strings followed by the long. The constructor and readFromParcel read the
 * values back in that same order. The constructor builds a new item, while readFromParcel refills
 * an existing one.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class VivoEventItem implements Parcelable {

    public String userIdType;

    public String userId;

    public String cvType;

    public long cvTime;

    public VivoEventItem() {

    }

    public VivoEventItem(Parcel in) {
        userIdType = in.readString();
        userId = in.readString();
        cvType = in.readString();
        cvTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VivoEventItem> CREATOR = new Creator<VivoEventItem>() {
        @Override
        public VivoEventItem createFromParcel(Parcel in) {
            return new VivoEventItem(in);
        }

        @Override
        public VivoEventItem[] newArray(int size) {
            return new VivoEventItem[size];
        }
    };

    /**
     * Not an override, because Parcelable declares no such method; it mirrors the constructor so
     * an existing object can be reused.
     */
    public void readFromParcel(Parcel source) {
        userIdType = source.readString();
        userId = source.readString();
        cvType = source.readString();
        cvTime = source.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userIdType);
        dest.writeString(userId);
        dest.writeString(cvType);
        dest.writeLong(cvTime);
    }
}
