/*
 * Request body for safety lock settings: OptType, IsOpen, SetValue and IsSkipSetDigitLock, after
 * the BaseUserReqInfo fields. The parcel order differs from the declaration order: OptType,
 * IsOpen, IsSkipSetDigitLock, then SetValue. The Parcel constructor and readFromParcel follow
 * writeToParcel in that order. Each boolean is one byte, 1 for true and 0 for false, and any
 * nonzero byte reads back as true.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * @Desc 云机保险箱
 */
public class SafetyLockReqInfo extends BaseUserReqInfo {

    public SafetyLockReqInfo(){

    }

    public int OptType;//	Int	保险箱功能操作类型 1查询设置状态,2设置开关状态， 21密码设置

    public boolean IsOpen;//	Bool	开关

    /**
     * Written last in the parcel, after both flags, even though it is declared before
     * IsSkipSetDigitLock.
     */
    public String SetValue;//	String	旧版本开关设置的密码Value

    public boolean IsSkipSetDigitLock;//true表示跳过设置密码数字锁

    public SafetyLockReqInfo(Parcel in) {
        super(in);
        OptType = in.readInt();
        IsOpen = in.readByte() != 0;
        IsSkipSetDigitLock = in.readByte() != 0;
        SetValue = in.readString();
    }

    public static final Creator<SafetyLockReqInfo> CREATOR = new Creator<SafetyLockReqInfo>() {
        @Override
        public SafetyLockReqInfo createFromParcel(Parcel in) {
            return new SafetyLockReqInfo(in);
        }

        @Override
        public SafetyLockReqInfo[] newArray(int size) {
            return new SafetyLockReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        OptType = in.readInt();
        IsOpen = in.readByte() != 0;
        IsSkipSetDigitLock = in.readByte() != 0;
        SetValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(OptType);
        dest.writeByte((byte) (IsOpen ? 1 : 0));
        dest.writeByte((byte) (IsSkipSetDigitLock ? 1 : 0));
        dest.writeString(SetValue);
    }
}
