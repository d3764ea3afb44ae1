/*
 * Carries a phone string and a code string through an Android Parcel, either into a new instance
 * via CREATOR or into an existing one via readFromParcel.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdAiKLLoginReqInfo implements Parcelable {
    public String phone;
    public String code;

    public CmdAiKLLoginReqInfo() {

    }

    public CmdAiKLLoginReqInfo(Parcel in) {
        phone = in.readString();
        code = in.readString();
    }

    public static final Creator<CmdAiKLLoginReqInfo> CREATOR = new Creator<CmdAiKLLoginReqInfo>() {
        @Override
        public CmdAiKLLoginReqInfo createFromParcel(Parcel in) {
            return new CmdAiKLLoginReqInfo(in);
        }

        @Override
        public CmdAiKLLoginReqInfo[] newArray(int size) {
            return new CmdAiKLLoginReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Repeats the constructor's order, phone then code, so an instance can be refilled in place.
     * Both readers must track writeToParcel.
     */
    public void readFromParcel(Parcel in){
        phone = in.readString();
        code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(phone);
        out.writeString(code);
    }
}
