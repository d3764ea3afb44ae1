/*
 * Parcelable holder for a pre-connect: the prepare-connect response, a state from
 * CmdPreConnectConstants starting at CONNECT_NONE, and the connection URL. The Parcel constructor,
 * readFromParcel and writeToParcel all use the order info, statue, connectUrl, which must stay
 * identical in all three for the values to round-trip. readFromParcel refills an existing object
 * in place.
 */
package com.base.cmd.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.cmd.constants.CmdPreConnectConstants;
import com.base.cmd.data.resp.CmdPrepareConnectRespInfo;

public class CmdPreConnectInfo implements Parcelable {

    public CmdPrepareConnectRespInfo info;
    public int statue = CmdPreConnectConstants.CONNECT_NONE;

    public String connectUrl;

    public CmdPreConnectInfo(Parcel in) {
        // Passing the class loader of CmdPrepareConnectRespInfo lets readParcelable find that
        // type's creator.
        info = in.readParcelable(CmdPrepareConnectRespInfo.class.getClassLoader());
        statue = in.readInt();
        connectUrl = in.readString();
    }

    public CmdPreConnectInfo() {

    }

    public static final Creator<CmdPreConnectInfo> CREATOR = new Creator<CmdPreConnectInfo>() {
        @Override
        public CmdPreConnectInfo createFromParcel(Parcel in) {
            return new CmdPreConnectInfo(in);
        }

        @Override
        public CmdPreConnectInfo[] newArray(int size) {
            return new CmdPreConnectInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        info = in.readParcelable(CmdPrepareConnectRespInfo.class.getClassLoader());
        statue = in.readInt();
        connectUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(info, flags);
        dest.writeInt(statue);
        dest.writeString(connectUrl);
    }
}
