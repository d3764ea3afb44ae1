/*
 * Holds one authorization code string and moves it through an Android Parcel, writing and reading
 * just that string.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CreatePhoneAuthorizationCodeResInfo implements Parcelable {
    public String AuthorizationCode;

    public CreatePhoneAuthorizationCodeResInfo(Parcel in) {
        // writeString keeps null distinct from an empty string, so a missing code still reads back
        // as null.
        AuthorizationCode = in.readString();
    }

    public CreatePhoneAuthorizationCodeResInfo() {

    }

    public static final Creator<CreatePhoneAuthorizationCodeResInfo> CREATOR = new Creator<CreatePhoneAuthorizationCodeResInfo>() {
        @Override
        public CreatePhoneAuthorizationCodeResInfo createFromParcel(Parcel in) {
            return new CreatePhoneAuthorizationCodeResInfo(in);
        }

        @Override
        public CreatePhoneAuthorizationCodeResInfo[] newArray(int size) {
            return new CreatePhoneAuthorizationCodeResInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance from a Parcel with the same single read as the constructor, for
     * callers that already hold an object.
     */
    public void readFromParcel(Parcel source) {
        AuthorizationCode = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AuthorizationCode);
    }
}
