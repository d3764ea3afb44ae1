/*
 * Parcelable bundle of settings for one media session: device and order ids, guid, token,
 * addresses and ports, the transport flag and stream settings. A fresh instance defaults the
 * stream settings to 1280x720, bitrate 1500, 60 fps and datatype 2. Both readers consume the
 * fields in exactly the order writeToParcel produces them.
 */
package com.evtedex.media.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfo implements Parcelable {


    public long mobileDeviceID;
    public long DeviceOrderID;
    public String phoneGuid;
    public String token;
    public String webRTCIP;
    public String localIP;
    public String iP;
    public int aVPort;
    public String webRTCPort;
    public int controlPort;
    public int adbPort;
    public int messagePort;
    public boolean useWebRTC;
    /**
     * These defaults apply only to the no-argument constructor; reading from a parcel overwrites
     * every field.
     */
    public int datatype = 2;
    public int width = 1280;
    public int height = 720;
    public int bitrate = 1500;
    public int fps = 60;
    public boolean isNewDataType;
    public boolean isH264; // true: H264

    public MediaInfo() {
    }


    /**
     * Reads must mirror writeToParcel field by field. A field added or moved in one of the three
     * methods but not the others shifts every later read onto the wrong bytes.
     */
    public MediaInfo(Parcel in) {
        mobileDeviceID = in.readLong();
        DeviceOrderID = in.readLong();
        phoneGuid = in.readString();
        token = in.readString();
        webRTCIP = in.readString();
        localIP = in.readString();
        iP = in.readString();
        aVPort = in.readInt();
        webRTCPort = in.readString();
        controlPort = in.readInt();
        adbPort = in.readInt();
        messagePort = in.readInt();
        // Booleans travel as one byte, and any nonzero byte reads as true.
        useWebRTC = in.readByte() != 0;
        datatype = in.readInt();
        width = in.readInt();
        height = in.readInt();
        bitrate = in.readInt();
        fps = in.readInt();
        isNewDataType = in.readByte() != 0;
        isH264 = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Follows the same sequence as the parcel constructor, but refills an existing instance in
     * place.
     */
    public void readFromParcel(Parcel in) {
        mobileDeviceID = in.readLong();
        DeviceOrderID = in.readLong();
        phoneGuid = in.readString();
        token = in.readString();
        webRTCIP = in.readString();
        localIP = in.readString();
        iP = in.readString();
        aVPort = in.readInt();
        webRTCPort = in.readString();
        controlPort = in.readInt();
        adbPort = in.readInt();
        messagePort = in.readInt();
        useWebRTC = in.readByte() != 0;
        datatype = in.readInt();
        width = in.readInt();
        height = in.readInt();
        bitrate = in.readInt();
        fps = in.readInt();
        isNewDataType = in.readByte() != 0;
        isH264 = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mobileDeviceID);
        dest.writeLong(DeviceOrderID);
        dest.writeString(phoneGuid);
        dest.writeString(token);
        dest.writeString(webRTCIP);
        dest.writeString(localIP);
        dest.writeString(iP);
        dest.writeInt(aVPort);
        dest.writeString(webRTCPort);
        dest.writeInt(controlPort);
        dest.writeInt(adbPort);
        dest.writeInt(messagePort);
        // Writes 1 or 0, so the reader's nonzero test recovers the flag.
        dest.writeByte((byte) (useWebRTC ? 1 : 0));
        dest.writeInt(datatype);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(bitrate);
        dest.writeInt(fps);
        dest.writeByte((byte) (isNewDataType ? 1 : 0));
        dest.writeByte((byte) (isH264 ? 1 : 0));
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when unmarshalling.
     */
    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel in) {
            return new MediaInfo(in);
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
}
