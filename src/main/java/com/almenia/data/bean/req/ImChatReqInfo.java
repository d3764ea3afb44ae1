/*
 * Holds a chat message request, addressed by target IM account and tied to a mobile device and
 * device order, so it can be passed as a Parcelable. The Parcel constructor, readFromParcel and
 * writeToParcel share one layout, documented on the constructor. Any field added must be placed at
 * the same position in all three.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * <pre>
 *     @ClassName ImChatReqInfo
 *     @Description  发送聊天
 * </pre>
 */
public class ImChatReqInfo extends BaseUserReqInfo {

    /**
     * Written after the three strings, so its place in the parcel differs from its place here.
     */
    public long MobileDeviceID;

    public long DeviceOrderID;

    public String ToIMAccount;
    /**
     * 图片文本，一般聊天知识为ImagePath传入为空
     */
    public String ImagePath;

    public String ChatContent;

    public ImChatReqInfo() {
        super();
    }

    /**
     * Parcel layout is the base-class fields, then ToIMAccount, ImagePath, ChatContent,
     * MobileDeviceID, DeviceOrderID, which differs from the declaration order.
     */
    public ImChatReqInfo(Parcel in) {
        super(in);
        ToIMAccount = in.readString();
        ImagePath = in.readString();
        ChatContent = in.readString();
        MobileDeviceID = in.readLong();
        DeviceOrderID = in.readLong();
    }


    public static final Parcelable.Creator<ImChatReqInfo> CREATOR = new Parcelable.Creator<ImChatReqInfo>() {
        @Override
        public ImChatReqInfo createFromParcel(Parcel in) {
            return new ImChatReqInfo(in);
        }

        @Override
        public ImChatReqInfo[] newArray(int size) {
            return new ImChatReqInfo[size];
        }
    };

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // Follows the same sequence as the Parcel constructor. The three strings are
        // indistinguishable on the wire, so reordering them would silently swap the recipient,
        // image path and message text.
        ToIMAccount = in.readString();
        ImagePath = in.readString();
        ChatContent = in.readString();
        MobileDeviceID = in.readLong();
        DeviceOrderID = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(ToIMAccount);
        dest.writeString(ImagePath);
        dest.writeString(ChatContent);
        // The two longs are written last. Swapping them would exchange MobileDeviceID and
        // DeviceOrderID without any error.
        dest.writeLong(MobileDeviceID);
        dest.writeLong(DeviceOrderID);
    }
}
