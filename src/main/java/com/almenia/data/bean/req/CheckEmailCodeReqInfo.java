/*
 * Request to check an email verification code: an address, the code and an int code type, layered
 * over the base user request. It travels through a Parcel as the base fields first, then Email,
 * Code and CodeType. The Parcel constructor and readFromParcel must both keep that order.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class CheckEmailCodeReqInfo extends BaseUserReqInfo {

    public CheckEmailCodeReqInfo(){

    }

    public String Email;//邮箱
    public String Code;//验证码

    public int CodeType;//验证码类型
    /**
     * Builds a fresh instance from a Parcel, while readFromParcel does the same work on an
     * instance that already exists.
     */
    public CheckEmailCodeReqInfo(Parcel in) {
        super(in);
        Email = in.readString();
        Code = in.readString();
        CodeType = in.readInt();
    }



    public static final Parcelable.Creator<CheckEmailCodeReqInfo> CREATOR = new Parcelable.Creator<CheckEmailCodeReqInfo>() {
        @Override
        public CheckEmailCodeReqInfo createFromParcel(Parcel in) {
            return new CheckEmailCodeReqInfo(in);
        }

        @Override
        public CheckEmailCodeReqInfo[] newArray(int size) {
            return new CheckEmailCodeReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        Email = in.readString();
        Code = in.readString();
        CodeType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(Email);
        dest.writeString(Code);
        dest.writeInt(CodeType);
    }
}
