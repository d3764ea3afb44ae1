/*
 * Carries a command state result of success flag, request id, version and client id across Android
 * Parcel boundaries. writeToParcel, the Parcel constructor and readFromParcel all use the same
 * field order, and changing one without the others misreads every later field. CREATOR builds new
 * instances, while readFromParcel refills an existing one.
 */
package com.base.cmd.connect.client;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdStateRespInfo implements Parcelable {

    public boolean isSuccess;
    public int reqid;
    public int version;
    public String clientId;

    public CmdStateRespInfo(boolean isSuccess, int reqid, int version, String clientId) {
        this.isSuccess = isSuccess;
        this.reqid = reqid;
        this.version = version;
        this.clientId = clientId;
    }

    public CmdStateRespInfo() {
    }

    public CmdStateRespInfo(Parcel in) {
        // The flag travels as a byte: true is written as 1, and any nonzero byte reads back as
        // true.
        isSuccess = in.readByte() != 0;
        reqid = in.readInt();
        version = in.readInt();
        clientId = in.readString();
    }

    public static final Creator<CmdStateRespInfo> CREATOR = new Creator<CmdStateRespInfo>() {
        @Override
        public CmdStateRespInfo createFromParcel(Parcel in) {
            return new CmdStateRespInfo(in);
        }

        @Override
        public CmdStateRespInfo[] newArray(int size) {
            return new CmdStateRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero marks that no special objects such as file descriptors are contained.
        return 0;
    }

    public void readFromParcel(Parcel in) {
        isSuccess = in.readByte() != 0;
        reqid = in.readInt();
        version = in.readInt();
        clientId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSuccess ? 1 : 0));
        dest.writeInt(reqid);
        dest.writeInt(version);
        dest.writeString(clientId);
    }
}
