/*
 * Carries the fields of a forgotten-password request across an Android Parcel: writeToParcel
 * flattens five strings and one int in a fixed order, and CREATOR or readFromParcel rebuild an
 * object by reading them back in that same order. The Parcel constructor and readFromParcel hold
 * identical read sequences, so a field added or moved must be changed in writeToParcel and in both
 * readers at once.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseReqInfo;

public class ForgotPassReqInfo extends BaseReqInfo implements Parcelable {
    public String Email;
    public String PassWord;
    public String Code;
    public String EmailCode;
    public String MobilePhone;
    public int ForgotType;
    public ForgotPassReqInfo() {
    }

    /**
     * Reads Email, PassWord, Code, EmailCode, MobilePhone, then ForgotType, matching writeToParcel.
     * Reordering either side shifts every later value.
     */
    public ForgotPassReqInfo(Parcel in) {
        Email = in.readString();
        PassWord = in.readString();
        Code = in.readString();
        EmailCode = in.readString();
        MobilePhone = in.readString();
        ForgotType = in.readInt();
    }

    public static final Creator<ForgotPassReqInfo> CREATOR = new Creator<ForgotPassReqInfo>() {
        @Override
        public ForgotPassReqInfo createFromParcel(Parcel in) {
            return new ForgotPassReqInfo(in);
        }

        @Override
        public ForgotPassReqInfo[] newArray(int size) {
            return new ForgotPassReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in place instead of building a new one. It must read exactly
     * what the Parcel constructor reads, field for field.
     */
    public void readFromParcel(Parcel source) {
        Email = source.readString();
        PassWord = source.readString();
        Code = source.readString();
        EmailCode = source.readString();
        MobilePhone = source.readString();
        ForgotType = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Email);
        dest.writeString(PassWord);
        dest.writeString(Code);
        dest.writeString(EmailCode);
        dest.writeString(MobilePhone);
        dest.writeInt(ForgotType);
    }
}
