/*
 * Carries an integer code plus two strings, url and data, across a Parcel. The Parcel constructor,
 * readFromParcel and writeToParcel all use the same order: int, url, data. A new field must be
 * added at the same position in all three, or every later read shifts.
 */
package com.base.cmd.data.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdAiSecretRespInfo implements Parcelable {

    public int code;
    public String url;
    public String data;
    /**
     * Stores the arguments as given with no checks; url or data may be null, and writeString and
     * readString carry null through.
     */
    public CmdAiSecretRespInfo(int rtn, String url,String data) {
        this.code = rtn;
        this.url = url;
        this.data = data;
    }

    public CmdAiSecretRespInfo(Parcel in) {
        code = in.readInt();
        url = in.readString();
        data = in.readString();
    }

    @Override

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(url);
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CmdAiSecretRespInfo> CREATOR = new Creator<CmdAiSecretRespInfo>() {
        @Override
        public CmdAiSecretRespInfo createFromParcel(Parcel in) {
            return new CmdAiSecretRespInfo(in);
        }

        @Override
        public CmdAiSecretRespInfo[] newArray(int size) {
            return new CmdAiSecretRespInfo[size];
        }
    };

    /**
     * Overwrites this instance's fields in place from a Parcel positioned at the start of the
     * record, whereas CREATOR builds a new object.
     */
    public void readFromParcel(Parcel in) {
       code = in.readInt();
        url = in.readString();
        data = in.readString();
    }
}
