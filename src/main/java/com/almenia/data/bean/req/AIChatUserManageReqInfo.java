/*
 * Carries a request made of the BaseUserReqInfo fields plus a device order ID, an AIChatUser
 * string, an operation type and a chat user ID across Android Parcels. writeToParcel writes the
 * base portion first and then the four own fields. The Parcel constructor, reached through
 * CREATOR, and readFromParcel must read them back in exactly that order, because a Parcel is read
 * in sequence and carries no field names.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * @ClassName : AIChatUserManageReqInfo
 * @Description : AI聊天用户管理
 */
public class AIChatUserManageReqInfo extends BaseUserReqInfo {

    /**
     * DeviceOrderID : 0
     * AIChatUser : 123.jpg
     * OptType : 0
     * ChatUserID : 0
     */
    public long DeviceOrderID;
    public String AIChatUser;
    public int OptType;
    public long ChatUserID;

    public AIChatUserManageReqInfo() {

    }

    public AIChatUserManageReqInfo(Parcel in) {
        super(in);
        // DeviceOrderID and ChatUserID are both longs, so swapping their reads would not fail but
        // would silently exchange the two IDs.
        DeviceOrderID = in.readLong();
        AIChatUser = in.readString();
        OptType = in.readInt();
        ChatUserID = in.readLong();
    }

    public static final Parcelable.Creator<AIChatUserManageReqInfo> CREATOR = new Parcelable.Creator<AIChatUserManageReqInfo>() {
        @Override
        public AIChatUserManageReqInfo createFromParcel(Parcel in) {
            return new AIChatUserManageReqInfo(in);
        }

        @Override
        public AIChatUserManageReqInfo[] newArray(int size) {
            return new AIChatUserManageReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        DeviceOrderID = source.readLong();
        AIChatUser = source.readString();
        OptType = source.readInt();
        ChatUserID = source.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(DeviceOrderID);
        dest.writeString(AIChatUser);
        dest.writeInt(OptType);
        dest.writeLong(ChatUserID);
    }
}
