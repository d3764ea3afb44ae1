/*
 * Extends AIChatUserBean with the sender, type, content and creation time of one chat log entry.
 * Each parcel method calls the parent first and then handles its own four fields, so the parent's
 * data always comes before these in the Parcel.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatLogInfo extends AIChatUserBean {
   public int Sender; // 发送者
    public int MsgType; // 消息类型
    public String Content; //消息内容
    public long CreateTime; // 时间，时间戳


    public ChatLogInfo(Parcel in) {
        // The parent must consume exactly what its writeToParcel produced before Sender is read.
        // Reading these fields first would misalign both parts.
        super(in);
        Sender = in.readInt();
        MsgType = in.readInt();
        Content = in.readString();
        CreateTime = in.readLong();
    }

    public static final Parcelable.Creator<ChatLogInfo> CREATOR = new Parcelable.Creator<ChatLogInfo>() {
        @Override
        public ChatLogInfo createFromParcel(Parcel in) {
            return new ChatLogInfo(in);
        }

        @Override
        public ChatLogInfo[] newArray(int size) {
            return new ChatLogInfo[size];
        }
    };

    public ChatLogInfo() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        this.Sender = in.readInt();
        this.MsgType = in.readInt();
        this.Content = in.readString();
        this.CreateTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the parent's part first mirrors the order used by the constructor and by
        // readFromParcel.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.Sender);
        dest.writeInt(this.MsgType);
        dest.writeString(this.Content);
        dest.writeLong(this.CreateTime);
    }
}
