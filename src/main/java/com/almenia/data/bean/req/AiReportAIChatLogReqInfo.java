/*
 * Parcels a chat-log upload made of UserID, AccessToken, DeviceOrderID and a list of AiChatMsgInfo
 * messages. This class declares its own UserID and AccessToken and neither writes nor reads
 * anything through BaseReqInfo, so the stream holds only these four entries. Deserialization goes
 * through CREATOR into the Parcel constructor.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseReqInfo;

import java.util.List;

/**
 * @ClassName:AiReportAIChatLogReqInfo
 * @Description: 上报AI聊天日志
 **/
public class AiReportAIChatLogReqInfo extends BaseReqInfo implements Parcelable {
    /**
     * UserID : 102
     * AccessToken : <access_token>
     * DeviceOrderID : 215
     */

    public long UserID;
    public String AccessToken;
    public long DeviceOrderID;

    public List<AiChatMsgInfo> ChatMsgList;

    /**
     * Reads UserID, AccessToken, DeviceOrderID and ChatMsgList in the order writeToParcel writes them. No
     * base-class read comes first here.
     */
    public AiReportAIChatLogReqInfo(Parcel in) {
        UserID = in.readLong();
        AccessToken = in.readString();
        DeviceOrderID = in.readLong();
        // readArrayList returns a new ArrayList; the AiChatMsgInfo class loader lets the
        // Serializable message objects written by writeList be deserialized.
        ChatMsgList = in.readArrayList(AiChatMsgInfo.class.getClassLoader());
    }

    public static final Creator<AiReportAIChatLogReqInfo> CREATOR = new Creator<AiReportAIChatLogReqInfo>() {
        @Override
        public AiReportAIChatLogReqInfo createFromParcel(Parcel in) {
            return new AiReportAIChatLogReqInfo(in);
        }

        @Override
        public AiReportAIChatLogReqInfo[] newArray(int size) {
            return new AiReportAIChatLogReqInfo[size];
        }
    };

    public AiReportAIChatLogReqInfo() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(UserID);
        dest.writeString(AccessToken);
        dest.writeLong(DeviceOrderID);
        // Each AiChatMsgInfo is Serializable, so writeList stores every message in Java serialized
        // form.
        dest.writeList(ChatMsgList);
    }
}
