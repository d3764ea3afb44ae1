/*
 * Holds the room ID and room ping used to request a server match, as a Parcelable with no base
 * class. The parcel holds only RoomID as a long followed by RoomPing as an int.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 匹配服务器请求参数
 */
public class MatchReqInfo implements Parcelable {
    public long RoomID;//	房间ID 调用GetRoom获取	必传
    public int RoomPing;//	房间Ping值 调用GetRoom获取	必传

    public MatchReqInfo() {
    }

    /**
     * The long must be read before the int. Reading them in the other order would misalign the
     * eight-byte and four-byte values.
     */
    public MatchReqInfo(Parcel in) {
        RoomID = in.readLong();
        RoomPing = in.readInt();
    }

    public static final Parcelable.Creator<MatchReqInfo> CREATOR = new Parcelable.Creator<MatchReqInfo>() {
        @Override
        public MatchReqInfo createFromParcel(Parcel in) {
            return new MatchReqInfo(in);
        }

        @Override
        public MatchReqInfo[] newArray(int size) {
            return new MatchReqInfo[size];
        }
    };

    /**
     * There is no superclass method to override, so this simply refills the two fields in the same
     * order the constructor uses.
     */
    public void readFromParcel(Parcel in) {
        RoomID = in.readLong();
        RoomPing = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(RoomID);
        dest.writeInt(RoomPing);
    }
}
