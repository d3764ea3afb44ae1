/*
 * Holds the auth code plus the RTC signature, user id, room id and app id of a remote assistance
 * reply, and round-trips them through a Parcel. Here UserRtcUid is written before RtcRoomId, the
 * reverse of the room-assignment type, so each class's own read and write order must stay paired.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class RemoteAssistanceRespInfo implements Parcelable {
    public String AuthCode;
    public String UserRtcSig;
    public String UserRtcUid;
    public String RtcRoomId;
    public int RtcAppId;

    public RemoteAssistanceRespInfo() {
    }

    public RemoteAssistanceRespInfo(Parcel in) {
        AuthCode = in.readString();
        UserRtcSig = in.readString();
        UserRtcUid = in.readString();
        RtcRoomId = in.readString();
        RtcAppId = in.readInt();
    }

    public static final Creator<RemoteAssistanceRespInfo> CREATOR = new Creator<RemoteAssistanceRespInfo>() {
        @Override
        public RemoteAssistanceRespInfo createFromParcel(Parcel in) {
            return new RemoteAssistanceRespInfo(in);
        }

        @Override
        public RemoteAssistanceRespInfo[] newArray(int size) {
            return new RemoteAssistanceRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any of the strings may be null: writeString records the null and readString returns null, so
     * unset fields survive the round trip.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(AuthCode);
        dest.writeString(UserRtcSig);
        dest.writeString(UserRtcUid);
        dest.writeString(RtcRoomId);
        dest.writeInt(RtcAppId);
    }
}
