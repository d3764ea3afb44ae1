/*
 * Describes one AI chat persona: an id, names, age, personality text, avatar, video and audio
 * references and two state ints. It moves between components as a Parcelable, with the Parcel
 * constructor, readFromParcel and writeToParcel all using declaration order: one long, then
 * strings and ints as declared, ending with UseState and VideoState.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class AIChatUserBean implements Parcelable {
    /**
     * ChatUserID : 2342998341581311744
     * Age : 0
     * CallNickName : 老婆
     * Nature : 词汇生动，文笔优美，才华洋溢
     * VideoUrl :
     * AudioID :
     * UseState : 0
     */

    public long ChatUserID;
    public String NickName;
    public int Age;
    public String CallNickName;
    public String Nature;
    public String AvatarUrl;
    public String CallAvatarUrl;
    public String VideoUrl;
    public String AudioUrl;
    public String AudioID;
    public int UseState;
    public int VideoState;

    public AIChatUserBean() {
    }

    /**
     * Reads fields strictly in the order writeToParcel writes them; adding a field means putting
     * it at the same position in all three methods.
     */
    public AIChatUserBean(Parcel in) {
        ChatUserID = in.readLong();
        NickName = in.readString();
        Age = in.readInt();
        CallNickName = in.readString();
        Nature = in.readString();
        AvatarUrl = in.readString();
        CallAvatarUrl = in.readString();
        VideoUrl = in.readString();
        AudioUrl = in.readString();
        AudioID = in.readString();
        UseState = in.readInt();
        VideoState = in.readInt();
    }

    /**
     * Used by the Android Parcel machinery to rebuild instances; newArray only allocates an array
     * of the given size, filled with nulls.
     */
    public static final Creator<AIChatUserBean> CREATOR = new Creator<AIChatUserBean>() {
        @Override
        public AIChatUserBean createFromParcel(Parcel in) {
            return new AIChatUserBean(in);
        }

        @Override
        public AIChatUserBean[] newArray(int size) {
            return new AIChatUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in place, in the same order as the constructor, so a caller can
     * reuse one object instead of creating a new one through CREATOR.
     */
    public void readFromParcel(Parcel in) {
        ChatUserID = in.readLong();
        NickName = in.readString();
        Age = in.readInt();
        CallNickName = in.readString();
        Nature = in.readString();
        AvatarUrl = in.readString();
        CallAvatarUrl = in.readString();
        VideoUrl = in.readString();
        AudioUrl = in.readString();
        AudioID = in.readString();
        UseState = in.readInt();
        VideoState = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ChatUserID);
        dest.writeString(NickName);
        dest.writeInt(Age);
        dest.writeString(CallNickName);
        dest.writeString(Nature);
        dest.writeString(AvatarUrl);
        dest.writeString(CallAvatarUrl);
        dest.writeString(VideoUrl);
        dest.writeString(AudioUrl);
        dest.writeString(AudioID);
        dest.writeInt(UseState);
        dest.writeInt(VideoState);
    }
}
