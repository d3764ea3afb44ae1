/*
 * Moves two strings, image and vpnstatus, through a Parcel. writeToParcel writes image first, and
 * both the Parcel constructor and readFromParcel read them back in that order.
 */
package com.base.cmd.data.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdScreenCapRespInfo implements Parcelable {
    /**
     * Either field may be null; writeString and readString preserve null.
     */
    public String image;
    public String vpnstatus;
    public CmdScreenCapRespInfo() {
    }


    public CmdScreenCapRespInfo(Parcel in) {
        image = in.readString();
        vpnstatus = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(vpnstatus);
     }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CmdScreenCapRespInfo> CREATOR = new Creator<CmdScreenCapRespInfo>() {
        @Override
        public CmdScreenCapRespInfo createFromParcel(Parcel in) {
            return new CmdScreenCapRespInfo(in);
        }

        @Override
        public CmdScreenCapRespInfo[] newArray(int size) {
            return new CmdScreenCapRespInfo[size];
        }
    };

    /**
     * Refills this instance. Because both values are strings, swapping the two reads would
     * exchange them without any error.
     */
    public void readFromParcel(Parcel in) {
        image = in.readString();
        vpnstatus =  in.readString();
    }
}
