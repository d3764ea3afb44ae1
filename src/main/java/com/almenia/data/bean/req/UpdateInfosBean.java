/*
 * Holds a nickname and a photo value for a profile update, and carries them through a Parcel as
 * two strings, with no base class involved.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class UpdateInfosBean implements Parcelable{
    public String NickName;
    public String Photo;

    public UpdateInfosBean() {
    }

    public UpdateInfosBean(Parcel in) {
        NickName = in.readString();
        Photo = in.readString();
    }

    public static final Creator<UpdateInfosBean> CREATOR = new Creator<UpdateInfosBean>() {
        @Override
        public UpdateInfosBean createFromParcel(Parcel in) {
            return new UpdateInfosBean(in);
        }

        @Override
        public UpdateInfosBean[] newArray(int size) {
            return new UpdateInfosBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this object in the same order as the Parcel constructor and writeToParcel, NickName
     * then Photo; either string may come back null.
     */
    public void readFromParcel(@NonNull Parcel in) {
        NickName = in.readString();
        Photo = in.readString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(NickName);
        dest.writeString(Photo);
    }
}
