/*
 * Carries a remote assistance session through a Parcel: the authorization code, the RTC signature,
 * room and user ids, and the two users' names and ids. writeToParcel sends the four strings first,
 * then each user's name before that user's long id, which differs from the declaration order. The
 * Parcel constructor behind CREATOR reads in exactly that write order.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

public class GetRemoteAssistanceRespInfo implements Parcelable{
    /*授权编号*/
    public String AuthCode;
    /*rtcSdk请求签名*/
    public String UserRtcSig;
    /*音视频房间号*/
    public String RtcRoomId;
    /*音视频用户id*/
    public String UserTrcUid;
    public long AuthUserId;
    public String AuthUserName;
    public long RemoteUserId;
    public String RemoteUserName;



    public GetRemoteAssistanceRespInfo() {
    }

    public GetRemoteAssistanceRespInfo(Parcel in) {
        AuthCode = in.readString();
        UserRtcSig = in.readString();
        RtcRoomId =in.readString();
        UserTrcUid = in.readString();
        // Reads the name before the id, mirroring writeToParcel. Following the field declaration
        // order instead would read a long from where a string was written.
        AuthUserName = in.readString();
        AuthUserId = in.readLong();
        RemoteUserName = in.readString();
        RemoteUserId = in.readLong();
    }

    public static final Creator<GetRemoteAssistanceRespInfo> CREATOR = new Creator<GetRemoteAssistanceRespInfo>() {
        @Override
        public GetRemoteAssistanceRespInfo createFromParcel(Parcel in) {
            return new GetRemoteAssistanceRespInfo(in);
        }

        @Override
        public GetRemoteAssistanceRespInfo[] newArray(int size) {
            return new GetRemoteAssistanceRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AuthCode);
        dest.writeString(UserRtcSig);
        dest.writeString(RtcRoomId);
        dest.writeString(UserTrcUid);
        dest.writeString(AuthUserName);
        dest.writeLong(AuthUserId);
        dest.writeString(RemoteUserName);
        dest.writeLong(RemoteUserId);
    }
}
