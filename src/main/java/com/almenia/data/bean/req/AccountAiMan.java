/*
 * Parcels an account reference as an int type followed by a long ID, with no superclass data in
 * the stream. The constructor and readFromParcel both read the int and then the long, mirroring
 * writeToParcel. Reading the long first would take bytes from the wrong offsets and misalign both
 * values.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName : AccountAiMan
 * @Description : Ai自动化指令操作数据-绑定账号
 */
public class AccountAiMan implements Parcelable {
    public int AccountType;
    public long AccountID;

    public AccountAiMan() {
    }

    public AccountAiMan(Parcel in) {
        this.AccountType = in.readInt();
        this.AccountID = in.readLong();
    }

    public static final Creator<AccountAiMan> CREATOR = new Creator<AccountAiMan>() {
        @Override
        public AccountAiMan createFromParcel(Parcel in) {
            return new AccountAiMan(in);
        }

        @Override
        public AccountAiMan[] newArray(int size) {
            return new AccountAiMan[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Not an override, since Parcelable declares no readFromParcel; it overwrites both fields of
     * an existing instance.
     */
    public void readFromParcel(Parcel source) {
        this.AccountType = source.readInt();
        this.AccountID = source.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.AccountType);
        dest.writeLong(this.AccountID);
    }
}
