/*
 * Holds a chat account record with a numeric id, account name, token and account type, and parcels
 * it as long, string, string, int. The Parcel constructor and readFromParcel read in exactly that
 * order. Reading AccountID with readInt instead of readLong would shift every later field.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * AIMan配置
 */
public class ImAccountInfoAiMan implements Parcelable {
    public ImAccountInfoAiMan() {
    }

    /**
     * "AccountID":200003,"ImAccount":"<IM_ACCOUNT>","ImToken":"<IM_TOKEN>","AccountType":4
     */
    public long AccountID;
    /**
     * ImAccount and ImToken are plain Strings and come back as null after unparcelling if null was
     * written.
     */
    public String ImAccount;
    public String ImToken;
    public int AccountType;

    /**
     * AccountID uses readLong to match writeLong; the sample 200003 would fit an int, but the
     * field widths on both sides must agree.
     */
    public ImAccountInfoAiMan(Parcel in) {
        AccountID = in.readLong();
        ImAccount = in.readString();
        ImToken = in.readString();
        AccountType = in.readInt();
    }

    public static final Creator<ImAccountInfoAiMan> CREATOR = new Creator<ImAccountInfoAiMan>() {
        @Override
        public ImAccountInfoAiMan createFromParcel(Parcel in) {
            return new ImAccountInfoAiMan(in);
        }

        @Override
        public ImAccountInfoAiMan[] newArray(int size) {
            return new ImAccountInfoAiMan[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(AccountID);
        dest.writeString(ImAccount);
        dest.writeString(ImToken);
        dest.writeInt(AccountType);
    }

    public void readFromParcel(Parcel source) {
        this.AccountID = source.readLong();
        this.ImAccount = source.readString();
        this.ImToken = source.readString();
        this.AccountType = source.readInt();
    }
}
