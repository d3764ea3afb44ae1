/*
 * Carries two int counters and a message through an Android Parcel. The constructor,
 * readFromParcel and writeToParcel all use the order total, type, msg.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdAiKlTryCountRespInfo implements Parcelable {
    public int total;
    public int type;
    public String msg;

    public CmdAiKlTryCountRespInfo() {

    }

    public CmdAiKlTryCountRespInfo(Parcel in) {
        total = in.readInt();
        type = in.readInt();
        msg = in.readString();
    }

    public static final Creator<CmdAiKlTryCountRespInfo> CREATOR = new Creator<CmdAiKlTryCountRespInfo>() {
        @Override
        public CmdAiKlTryCountRespInfo createFromParcel(Parcel in) {
            return new CmdAiKlTryCountRespInfo(in);
        }

        @Override
        public CmdAiKlTryCountRespInfo[] newArray(int size) {
            return new CmdAiKlTryCountRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Since total and type are both ints, reversing them here but not in writeToParcel would swap
     * their values without any error.
     */
    public void readFromParcel(Parcel in){
        total = in.readInt();
        type = in.readInt();
        msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(total);
        out.writeInt(type);
        out.writeString(msg);
    }
}
