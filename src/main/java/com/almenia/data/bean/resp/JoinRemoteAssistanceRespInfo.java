/*
 * Holds the reply to joining a remote assistance session: a room description and a device order
 * id. writeToParcel puts the room first, with its class name, then the id as a long. The Parcel
 * constructor reads them in that order, using the RemoteAsignRoomInfo class loader to rebuild the
 * room.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 加入会议
 */
public class JoinRemoteAssistanceRespInfo implements Parcelable {
    /**
     * RoomInfo : {"RoomID":0,"CloseTimeType":0,"CloseTime":0,"ControlMode":0,"RoomGuid":"f1cbcefa"}
     * DeviceOrderId : 0
     */

    public RemoteAsignRoomInfo RoomInfo;//房间号
    public long DeviceOrderId;//设备订单id


    public JoinRemoteAssistanceRespInfo(Parcel in) {
        // If RoomInfo was null when written, readParcelable returns null here, so callers must
        // handle a missing room.
        RoomInfo = in.readParcelable(RemoteAsignRoomInfo.class.getClassLoader());
        DeviceOrderId = in.readLong();
    }

    public static final Creator<JoinRemoteAssistanceRespInfo> CREATOR = new Creator<JoinRemoteAssistanceRespInfo>() {
        @Override
        public JoinRemoteAssistanceRespInfo createFromParcel(Parcel in) {
            return new JoinRemoteAssistanceRespInfo(in);
        }

        @Override
        public JoinRemoteAssistanceRespInfo[] newArray(int size) {
            return new JoinRemoteAssistanceRespInfo[size];
        }
    };

    public JoinRemoteAssistanceRespInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(RoomInfo, flags);
        dest.writeLong(DeviceOrderId);
    }
}
