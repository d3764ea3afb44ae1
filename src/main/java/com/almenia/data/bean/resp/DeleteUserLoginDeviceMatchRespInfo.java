/*
 * Returns two token strings, a new access token and a JWT token, and parcels them in that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class DeleteUserLoginDeviceMatchRespInfo implements Parcelable {
    public String NewAccessToken;
    public String JWTToken;

    public DeleteUserLoginDeviceMatchRespInfo(Parcel in) {
        // The order matters and cannot be checked at runtime: both fields are strings, so reading
        // JWTToken first would silently swap the two tokens.
        NewAccessToken = in.readString();
        JWTToken = in.readString();
    }

    public DeleteUserLoginDeviceMatchRespInfo() {

    }

    public static final Creator<DeleteUserLoginDeviceMatchRespInfo> CREATOR = new Creator<DeleteUserLoginDeviceMatchRespInfo>() {
        @Override
        public DeleteUserLoginDeviceMatchRespInfo createFromParcel(Parcel in) {
            return new DeleteUserLoginDeviceMatchRespInfo(in);
        }

        @Override
        public DeleteUserLoginDeviceMatchRespInfo[] newArray(int size) {
            return new DeleteUserLoginDeviceMatchRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance with the same reads as the constructor; when adding a field, keep the
     * constructor, this method and writeToParcel in the same order.
     */
    public void readFromParcel(Parcel source) {
        NewAccessToken = source.readString();
        JWTToken = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(NewAccessToken);
        dest.writeString(JWTToken);
    }
}
