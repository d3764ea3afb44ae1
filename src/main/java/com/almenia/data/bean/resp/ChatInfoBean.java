/*
 * Holds the content, time and type of one chat message and moves them through a Parcel in that
 * order. It also gives the text to display for the message: types 2 and 3 get a fixed label in
 * place of the stored content.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatInfoBean implements Parcelable {
    public String MsgContent;
    public long LastTime;
    public int MsgType; // 消息类型 2图片 3视频

    public ChatInfoBean(Parcel in) {
        MsgContent = in.readString();
        LastTime = in.readLong();
        MsgType = in.readInt();
    }

    /**
     * Example: MsgType 2 yields "[图片]" and MsgType 3 yields "[视频]", whatever MsgContent holds. Any
     * other type, including 0 on a freshly built object, returns MsgContent, which may be null.
     */
    public String getMsgContent() {
        if (MsgType == 2) {
            return "[图片]";
        } else if (MsgType == 3) {
            return "[视频]";
        }
        return MsgContent;
    }

    public static final Creator<ChatInfoBean> CREATOR = new Creator<ChatInfoBean>() {
        @Override
        public ChatInfoBean createFromParcel(Parcel in) {
            return new ChatInfoBean(in);
        }

        @Override
        public ChatInfoBean[] newArray(int size) {
            return new ChatInfoBean[size];
        }
    };

    public ChatInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.MsgContent);
        dest.writeLong(this.LastTime);
        dest.writeInt(this.MsgType);
    }
}
