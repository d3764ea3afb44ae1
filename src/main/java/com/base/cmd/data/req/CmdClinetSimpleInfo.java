/*
 * Bundles an id, three other strings and a proxy flag for transfer through an Android Parcel.
 * Instances are built either with all five values through the constructor or by CREATOR from a
 * Parcel.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdClinetSimpleInfo implements Parcelable {
    public String id;
    public String msgUrl;
    public String msgLocalUrl;
    public String data;
    public boolean isProxy;

    /**
     * The constructor takes isProxy before data, and the Parcel also carries isProxy before data,
     * even though the fields are declared the other way round.
     */
    public CmdClinetSimpleInfo(String id, String msgUrl, String msgLocalUrl, boolean isProxy, String data) {
        this.id = id;
        this.msgUrl = msgUrl;
        this.msgLocalUrl = msgLocalUrl;
        this.data = data;
        this.isProxy = isProxy;
    }

    public CmdClinetSimpleInfo(Parcel in) {
        id = in.readString();
        msgUrl = in.readString();
        msgLocalUrl = in.readString();
        // Read as a byte, where any non-zero value means true. writeToParcel writes 1 or 0 at this
        // same position.
        isProxy = in.readByte() != 0;
        data = in.readString();
    }

    public static final Creator<CmdClinetSimpleInfo> CREATOR = new Creator<CmdClinetSimpleInfo>() {
        @Override
        public CmdClinetSimpleInfo createFromParcel(Parcel in) {
            return new CmdClinetSimpleInfo(in);
        }

        @Override
        public CmdClinetSimpleInfo[] newArray(int size) {
            return new CmdClinetSimpleInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(msgUrl);
        dest.writeString(msgLocalUrl);
        dest.writeByte((byte) (isProxy ? 1 : 0));
        dest.writeString(data);
    }
}
