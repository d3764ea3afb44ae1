/*
 * Carries a phone-number change request: a new mobile number plus one verification code for the
 * new number and one for the old number, on top of the base user request fields. The request is
 * flattened to an Android Parcel and rebuilt from it. CREATOR rebuilds an instance through the
 * Parcel constructor, so that constructor and writeToParcel must handle the same fields in the
 * same sequence.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class ChangePhoneReqInfo extends BaseUserReqInfo implements Parcelable {

    /**
     * No-argument constructor for building a request in code; the three strings stay null until
     * set.
     */
    public ChangePhoneReqInfo(){

    }

    public String MobilePhone;//设备连接手机号
    public String Code;//新手机验证码
    public String OldCode;//原手机验证码

    /**
     * Reads the fields in the same order writeToParcel writes them, base-class fields first, so
     * the two stay aligned.
     */
    public ChangePhoneReqInfo(Parcel in) {
        super(in);
        MobilePhone = in.readString();
        Code = in.readString();
        OldCode = in.readString();
    }

    public static final Creator<ChangePhoneReqInfo> CREATOR = new Creator<ChangePhoneReqInfo>() {
        @Override
        public ChangePhoneReqInfo createFromParcel(Parcel in) {
            return new ChangePhoneReqInfo(in);
        }

        @Override
        public ChangePhoneReqInfo[] newArray(int size) {
            return new ChangePhoneReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(MobilePhone);
        dest.writeString(Code);
        dest.writeString(OldCode);
    }
}
