/*
 * Sets one encrypted-chat switch for a device order: which switch, on or off, a script type and a
 * message interval in seconds, on top of BaseUserReqInfo. The Parcel constructor and
 * readFromParcel read the same sequence that writeToParcel writes, base fields first. All three
 * must be changed together.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class SetAIEncryChatReqInfo extends BaseUserReqInfo{
//    商户订单ID	long	商户ID,参数必填，商户订单ID,参数必填
//    开关类型	int	开关类型 0=加密本地聊天记录开关,1=加密微信聊天记录开关(默认0)
//    开关状态	boolean	开关状态
//    剧本类型	int	剧本类型 0是思过崖,1是缉盗魅影(默认 0)
//    信息接收间隔	int	单位秒数,(默认0秒)

    public long DeviceOrderID;//商户订单ID
    public int SwitchType;//0=加密本地聊天记录开关,1=加密微信聊天记录开关(默认0)
    /**
     * IsOpen travels as one byte: writeToParcel writes 1 for true and 0 for false, and both read
     * paths treat any nonzero byte as true.
     */
    public boolean IsOpen;//开关状态
    public int ScriptType;//设置剧本类型 默认0
    /**
     * A count of seconds; the field note gives 0 as the default, which is also the Java default
     * for a new object.
     */
    public int MsgExpireSecond;//信息接收间隔

    public SetAIEncryChatReqInfo() {
    }

    public SetAIEncryChatReqInfo(Parcel in) {
        super(in);
        DeviceOrderID = in.readLong();
        SwitchType = in.readInt();
        IsOpen = in.readByte() != 0;
        ScriptType = in.readInt();
        MsgExpireSecond = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(@NonNull Parcel in) {
        super.readFromParcel(in);
        DeviceOrderID = in.readLong();
        SwitchType = in.readInt();
        IsOpen = in.readByte() != 0;
        ScriptType = in.readInt();
        MsgExpireSecond = in.readInt();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(DeviceOrderID);
        dest.writeInt(SwitchType);
        dest.writeByte((byte) (IsOpen ? 1 : 0));
        dest.writeInt(ScriptType);
        dest.writeInt(MsgExpireSecond);
    }

    public static final Parcelable.Creator<SetAIEncryChatReqInfo> CREATOR = new Parcelable.Creator<SetAIEncryChatReqInfo>() {
        @Override
        public SetAIEncryChatReqInfo createFromParcel(Parcel in) {
            return new SetAIEncryChatReqInfo(in);
        }

        @Override
        public SetAIEncryChatReqInfo[] newArray(int size) {
            return new SetAIEncryChatReqInfo[size];
        }
    };
}
