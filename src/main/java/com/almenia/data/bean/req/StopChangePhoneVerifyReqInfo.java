/*
 * Holds the phone number to stop and a password for the verification step, and carries them
 * through a Parcel as two strings.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseReqInfo;

//停止换码 req
public class StopChangePhoneVerifyReqInfo extends BaseReqInfo implements Parcelable {

    public StopChangePhoneVerifyReqInfo() {

    }
    //密码验证
    public String StopMobilePhone	;//	注释：停止接码手机号
    public String Password	;

    /**
     * Reads StopMobilePhone, then Password, the order writeToParcel writes them. Both are strings,
     * so a swap on one side would hand the password over as the phone number without any error.
     * BaseReqInfo fields are not part of the parcel.
     */
    public StopChangePhoneVerifyReqInfo(Parcel in) {
        StopMobilePhone = in.readString();
        Password = in.readString();
    }

    public static final Creator<StopChangePhoneVerifyReqInfo> CREATOR = new Creator<StopChangePhoneVerifyReqInfo>() {
        @Override
        public StopChangePhoneVerifyReqInfo createFromParcel(Parcel in) {
            return new StopChangePhoneVerifyReqInfo(in);
        }

        @Override
        public StopChangePhoneVerifyReqInfo[] newArray(int size) {
            return new StopChangePhoneVerifyReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(StopMobilePhone);
        dest.writeString(Password);
    }
}
