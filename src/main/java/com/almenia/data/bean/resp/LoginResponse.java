package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the login, register and transfer calls: the signed-in user.
 */
public class LoginResponse implements Parcelable {
    public UserInfo UserData;

    public LoginResponse() {
    }

    public LoginResponse(Parcel in) {
        UserData = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel in) {
            return new LoginResponse(in);
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        UserData = source.readParcelable(UserInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(UserData, flags);
    }
}
