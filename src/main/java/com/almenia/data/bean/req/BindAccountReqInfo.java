/*
 * Parcels an account-binding request: the BaseUserReqInfo portion, the MobilePhone, Code and
 * Password strings, then an int BindType. writeToParcel fixes the order, and readFromParcel
 * mirrors the constructor. The three strings must keep the same sequence in all three methods,
 * because reordering them would move values between string fields without any error.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * @ClassName : BindAccountReqInfo
 * @Description : 绑定账号
 */
public class BindAccountReqInfo extends BaseUserReqInfo {

    /**
     * MobilePhone :
     * Code :
     * Password :
     */

    public String MobilePhone;
    public String Code;
    public String Password;
    public int BindType;

    public BindAccountReqInfo() {

    }

    /**
     * Reads the base-class fields, then MobilePhone, Code, Password and BindType, matching
     * writeToParcel.
     */
    public BindAccountReqInfo(Parcel in) {
        super(in);
        MobilePhone = in.readString();
        Code = in.readString();
        Password = in.readString();
        BindType = in.readInt();
    }

    public static final Parcelable.Creator<BindAccountReqInfo> CREATOR = new Parcelable.Creator<BindAccountReqInfo>() {
        @Override
        public BindAccountReqInfo createFromParcel(Parcel in) {
            return new BindAccountReqInfo(in);
        }

        @Override
        public BindAccountReqInfo[] newArray(int size) {
            return new BindAccountReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel source) {
        // Refills an existing instance; it must consume exactly what writeToParcel produced, base
        // portion included, or every later field would be read from the wrong offset.
        super.readFromParcel(source);
        MobilePhone = source.readString();
        Code = source.readString();
        Password = source.readString();
        BindType = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(MobilePhone);
        dest.writeString(Code);
        dest.writeString(Password);
        dest.writeInt(BindType);
    }
}
