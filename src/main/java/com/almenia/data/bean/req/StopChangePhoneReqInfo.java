/*
 * Carries the phone numbers, password and code for a request to stop a number change, and moves
 * them through a Parcel as four strings in a fixed order.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseReqInfo;

//停止换码 req
public class StopChangePhoneReqInfo extends BaseReqInfo implements Parcelable {
    public String StopMobilePhone	;//true	注释：停止接码手机号
    public String Password	;//true	注释：密码
    public String UseMobilePhone	;//true	注释：接码手机号
    public String Code	;


    /**
     * Neither this constructor nor writeToParcel touches BaseReqInfo, so only these four strings
     * cross the parcel, read in the order writeToParcel writes them.
     */
    public StopChangePhoneReqInfo(Parcel in) {
        StopMobilePhone = in.readString();
        Password = in.readString();
        UseMobilePhone = in.readString();
        // Code has no field note; a null value stays null, because readString returns null where
        // writeString was given null.
        Code = in.readString();
    }

    public StopChangePhoneReqInfo() {

    }

    public static final Creator<StopChangePhoneReqInfo> CREATOR = new Creator<StopChangePhoneReqInfo>() {
        @Override
        public StopChangePhoneReqInfo createFromParcel(Parcel in) {
            return new StopChangePhoneReqInfo(in);
        }

        @Override
        public StopChangePhoneReqInfo[] newArray(int size) {
            return new StopChangePhoneReqInfo[size];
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
        dest.writeString(UseMobilePhone);
        dest.writeString(Code);
    }


}
