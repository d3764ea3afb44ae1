/*
 * Request body with one boolean, IsCheckSuccess, after the BaseUserReqInfo fields. The flag
 * travels as a single byte: writeToParcel stores 1 for true and 0 for false. Both the Parcel
 * constructor and readFromParcel treat any nonzero byte as true.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * @Desc  保险箱检测失败的时候，解锁
 */
public class SafetyLockCheckFailReqInfo extends BaseUserReqInfo {


    public boolean IsCheckSuccess ;//	Bool	true表示直接解锁false表示打开输入密码弹窗


    public SafetyLockCheckFailReqInfo(){

    }


    public SafetyLockCheckFailReqInfo(Parcel in) {
        super(in);
        IsCheckSuccess = in.readByte() != 0;
    }

    public static final Creator<SafetyLockCheckFailReqInfo> CREATOR = new Creator<SafetyLockCheckFailReqInfo>() {
        @Override
        public SafetyLockCheckFailReqInfo createFromParcel(Parcel in) {
            return new SafetyLockCheckFailReqInfo(in);
        }

        @Override
        public SafetyLockCheckFailReqInfo[] newArray(int size) {
            return new SafetyLockCheckFailReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        IsCheckSuccess = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Any change to this byte encoding must also be made in both readers above.
        dest.writeByte((byte) (IsCheckSuccess ? 1 : 0));
    }
}
