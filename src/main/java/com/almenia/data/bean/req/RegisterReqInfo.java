/*
 * Registration request with an email account, a password, a code, an email code, an optional
 * mobile phone and a registration type. The Parcel constructor, readFromParcel and writeToParcel
 * handle only these six fields, in declaration order. They make no super call, so the parcel
 * carries no BaseReqInfo data.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseReqInfo;

/**
 * @Desc 注册
 */
public class RegisterReqInfo  extends BaseReqInfo implements Parcelable {


    public String EmailAccount ;

    public String PassWord ;

    public String Code ;

    public String EmailCode ;

    public String MobilePhone ;//非必传

    /**
     * Stored and parcelled as a raw int; no value is checked here, so a code outside the listed
     * ones passes through unchanged.
     */
    public int RegisterType ;//枚举 1 - 邮箱账号注册 21: 手机账号注册


    public RegisterReqInfo(){

    }

    /**
     * Builds straight from the parcel with no super call, reading the six fields in the order
     * writeToParcel writes them.
     */
    public RegisterReqInfo(Parcel in) {
        EmailAccount = in.readString();
        PassWord = in.readString();
        Code = in.readString();
        EmailCode = in.readString();
        MobilePhone = in.readString();
        RegisterType = in.readInt();
    }

    public static final Creator<RegisterReqInfo> CREATOR = new Creator<RegisterReqInfo>() {
        @Override
        public RegisterReqInfo createFromParcel(Parcel in) {
            return new RegisterReqInfo(in);
        }

        @Override
        public RegisterReqInfo[] newArray(int size) {
            return new RegisterReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same reads as the constructor, applied to an existing instance.
     */
    public void readFromParcel(Parcel in) {

        EmailAccount = in.readString();
        PassWord = in.readString();
        Code = in.readString();
        EmailCode = in.readString();
        MobilePhone = in.readString();
        RegisterType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EmailAccount);
        dest.writeString(PassWord);
        dest.writeString(Code);
        dest.writeString(EmailCode);
        dest.writeString(MobilePhone);
        dest.writeInt(RegisterType);
    }
}
