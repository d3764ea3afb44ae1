/*
 * Serializes a list of strings and one string through a Parcel. The list goes first and the string
 * second on both the write and read sides, and the constructor, readFromParcel and CREATOR all
 * follow that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetChatTemplateConfigRespInfo implements Parcelable {
    public List<String> ChatUserCharacterList;
    public String ChatUserVideoTip;
    // 构造方法
    public GetChatTemplateConfigRespInfo() {
        super();
    }

    // Parcelable构造方法
    public GetChatTemplateConfigRespInfo(Parcel in) {
        // A null list written by writeStringList reads back as null, so callers should not assume
        // a non-null list after unparceling.
        ChatUserCharacterList = in.createStringArrayList();
        ChatUserVideoTip = in.readString();
    }

    // Parcelable读取方法
    public void readFromParcel(Parcel in) {
        ChatUserCharacterList = in.createStringArrayList();
        ChatUserVideoTip = in.readString();
    }

    // CREATOR是一个内部类，实现了Parcelable.Creator接口
    public static final Creator<GetChatTemplateConfigRespInfo> CREATOR = new Creator<GetChatTemplateConfigRespInfo>() {
        @Override
        public GetChatTemplateConfigRespInfo createFromParcel(Parcel in) {
            return new GetChatTemplateConfigRespInfo(in);
        }

        @Override
        public GetChatTemplateConfigRespInfo[] newArray(int size) {
            return new GetChatTemplateConfigRespInfo[size];
        }
    };

    /**
     * Zero declares that no file descriptors are embedded in the parcel.
     */
    @Override
    public int describeContents() {
        // 描述内容的种类
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 序列化对象
        dest.writeStringList(ChatUserCharacterList);
        // The string is written after the list because both readers expect it second; swapping the
        // two writes would hand list data to readString.
        dest.writeString(ChatUserVideoTip);
    }
}
