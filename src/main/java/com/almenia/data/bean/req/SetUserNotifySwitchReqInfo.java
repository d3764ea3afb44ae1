/*
 * Turns one user notification type on or off; the user identity comes from BaseUserReqInfo. The
 * request travels through a Parcel as the base fields, then NotifyType as an int, then IsOpen as a
 * byte.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * 设置消息提醒开关
 */
public class SetUserNotifySwitchReqInfo extends BaseUserReqInfo{
//    用户ID	long	用户ID
//    通知类型	int	通知类型
//    是否打开	bool	是否打开

    public int NotifyType;
    public boolean IsOpen;//是否打开

    public SetUserNotifySwitchReqInfo() {
    }

    public SetUserNotifySwitchReqInfo(Parcel in) {
        super(in);
        NotifyType = in.readInt();
        // The byte that writeToParcel writes as 1 or 0 becomes a boolean again by testing for
        // nonzero; readFromParcel does the same for an object that already exists.
        IsOpen = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(@NonNull Parcel in) {
        super.readFromParcel(in);
        NotifyType = in.readInt();
        IsOpen = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(NotifyType);
        dest.writeByte((byte) (IsOpen ? 1 : 0));
    }

    public static final Parcelable.Creator<SetUserNotifySwitchReqInfo> CREATOR = new Parcelable.Creator<SetUserNotifySwitchReqInfo>() {
        @Override
        public SetUserNotifySwitchReqInfo createFromParcel(Parcel in) {
            return new SetUserNotifySwitchReqInfo(in);
        }

        @Override
        public SetUserNotifySwitchReqInfo[] newArray(int size) {
            return new SetUserNotifySwitchReqInfo[size];
        }
    };
}
