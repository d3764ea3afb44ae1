/*
 * Request to check an SMS verification code for a mobile number, with an int code type and an int
 * NoUse value, on top of the base user request. Serialization writes the base fields, then
 * MobilePhone, Code, CodeType and NoUse. The Parcel constructor and readFromParcel read them back
 * in that same order, so a new field must go at the same position in all three methods.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class CheckPhoneCodeReqInfo extends BaseUserReqInfo {


    public CheckPhoneCodeReqInfo(){

    }

    public String MobilePhone;//手机号
    public String Code;//验证码
    public int CodeType;//手机验证码类型
    public int NoUse;//验证成功后是否使用

    /**
     * Reads two strings and then two ints after the base fields; swapping any two reads would put
     * one value into the wrong field.
     */
    public CheckPhoneCodeReqInfo(Parcel in) {
        super(in);
        MobilePhone = in.readString();
        Code = in.readString();
        CodeType = in.readInt();
        NoUse = in.readInt();
    }

    public static final Parcelable.Creator<CheckPhoneCodeReqInfo> CREATOR = new Parcelable.Creator<CheckPhoneCodeReqInfo>() {
        @Override
        public CheckPhoneCodeReqInfo createFromParcel(Parcel in) {
            return new CheckPhoneCodeReqInfo(in);
        }

        @Override
        public CheckPhoneCodeReqInfo[] newArray(int size) {
            return new CheckPhoneCodeReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        MobilePhone = in.readString();
        Code = in.readString();
        CodeType = in.readInt();
        NoUse = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(MobilePhone);
        dest.writeString(Code);
        dest.writeInt(CodeType);
        dest.writeInt(NoUse);
    }
}
