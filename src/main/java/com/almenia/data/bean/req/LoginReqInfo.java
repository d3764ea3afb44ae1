/*
 * Carries login credentials for several login methods, selected by LoginType, as a Parcelable.
 * Only the fields relevant to the chosen type are meant to be filled, but all nine are always
 * written. The layout is the base-class fields, then the int LoginType, then eight strings in
 * declaration order. The Parcel constructor, readFromParcel and writeToParcel must keep that
 * sequence in step.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * @Description 登录
 */
public class LoginReqInfo extends BaseUserReqInfo implements Parcelable {

    //登录方式 1：微信登录，2：Facebook登录，3：Google登录，4：Line登录，5：Appe登录,6：Email登录,7:MOBILERegePhone登录,8:MOBILEPhoneCode登录,9:MOBILEPhonePassword登录,11:游客登录，默认为1
    public int LoginType;
    public String OpenID; //授权OpenID
    public String UniqueID; //用户唯一ID
    public String NickName; //授权昵称
    public String Photo; //授权头像
    public String EmailAccount;//邮箱帐号 	6的时候使用
    public String Password;//密码
    public String MobilePhone;//手机号码 	7时使用
    public String Code;//验证码 	7,8时使用

    /**
     * LoginType stays 0 here, and every string is null until the caller fills the fields its login
     * type needs.
     */
    public LoginReqInfo() {
        super();
    }

    public LoginReqInfo(Parcel in) {
        super(in);
        // LoginType is the only int and is read first. The eight strings follow, and because they
        // share one type, any shift, such as reading Password before EmailAccount, would silently
        // move values into the wrong fields instead of failing.
        LoginType = in.readInt();
        OpenID = in.readString();
        UniqueID = in.readString();
        NickName = in.readString();
        Photo = in.readString();
        EmailAccount = in.readString();
        Password = in.readString();
        MobilePhone = in.readString();
        Code = in.readString();
    }

    public static final Parcelable.Creator<LoginReqInfo> CREATOR = new Parcelable.Creator<LoginReqInfo>() {
        @Override
        public LoginReqInfo createFromParcel(Parcel in) {
            return new LoginReqInfo(in);
        }

        @Override
        public LoginReqInfo[] newArray(int size) {
            return new LoginReqInfo[size];
        }
    };

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // This is the same sequence as the Parcel constructor, used to refill an existing
        // instance.
        LoginType = in.readInt();
        OpenID = in.readString();
        UniqueID = in.readString();
        NickName = in.readString();
        Photo = in.readString();
        EmailAccount = in.readString();
        Password = in.readString();
        MobilePhone = in.readString();
        Code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Null strings, such as unused credentials for the chosen login type, are written and read
        // back as null.
        dest.writeInt(LoginType);
        dest.writeString(OpenID);
        dest.writeString(UniqueID);
        dest.writeString(NickName);
        dest.writeString(Photo);
        dest.writeString(EmailAccount);
        dest.writeString(Password);
        dest.writeString(MobilePhone);
        dest.writeString(Code);
    }
}
