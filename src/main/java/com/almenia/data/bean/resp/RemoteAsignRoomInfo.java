/*
 * Carries the RTC signature, room id, user id and app id of an assigned room, and moves them
 * between Android components by writing and reading a Parcel. The writer and the Parcel
 * constructor must use the same field order, with RtcRoomId before UserRtcUid, because the Parcel
 * stores no field names.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class RemoteAsignRoomInfo implements Parcelable {
    /**
     * Android looks up this static field by its name when it unparcels the class, and newArray
     * returns an array whose slots are all null.
     */
    public static final Creator<RemoteAsignRoomInfo> CREATOR = new Creator<RemoteAsignRoomInfo>() {
        @Override
        public RemoteAsignRoomInfo createFromParcel(Parcel in) {
            return new RemoteAsignRoomInfo(in);
        }

        @Override
        public RemoteAsignRoomInfo[] newArray(int size) {
            return new RemoteAsignRoomInfo[size];
        }
    };
    public String UserRtcSig;
    public String RtcRoomId;
    public String UserRtcUid;
    public int RtcAppId;

    public RemoteAsignRoomInfo() {
    }

    public RemoteAsignRoomInfo(Parcel in) {
        UserRtcSig = in.readString();
        RtcRoomId = in.readString();
        UserRtcUid = in.readString();
        RtcAppId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(UserRtcSig);
        dest.writeString(RtcRoomId);
        dest.writeString(UserRtcUid);
        dest.writeInt(RtcAppId);
    }
}
