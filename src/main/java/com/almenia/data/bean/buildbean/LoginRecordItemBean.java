/*
 * Holds an account, a psd value and a remember flag, written to a Parcel as byte, string, string.
 * LoginRecordBuildBean nests instances of this class through this CREATOR. Changing the field
 * order here therefore also changes the layout of that list.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginRecordItemBean implements Parcelable {
    public boolean isRemember;
    public String account;
    public String psd;

    public LoginRecordItemBean() {
    }

    /**
     * Reads the flag byte first, then account and psd, in the order writeToParcel wrote them;
     * strings written as null come back as null.
     */
    public LoginRecordItemBean(Parcel in) {
        isRemember = in.readByte() != 0;
        account = in.readString();
        psd = in.readString();
    }

    public static final Creator<LoginRecordItemBean> CREATOR = new Creator<LoginRecordItemBean>() {
        @Override
        public LoginRecordItemBean createFromParcel(Parcel in) {
            return new LoginRecordItemBean(in);
        }

        @Override
        public LoginRecordItemBean[] newArray(int size) {
            return new LoginRecordItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance with the same sequence as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        isRemember = in.readByte() != 0;
        account = in.readString();
        psd = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isRemember ? 1 : 0));
        dest.writeString(account);
        dest.writeString(psd);
    }
}
