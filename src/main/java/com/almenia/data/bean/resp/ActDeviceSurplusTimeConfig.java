/*
 * Describes one activity configuration for a device: activity and sale ids, a countdown in
 * seconds, an end time kept as text and an unlimited-time flag. It is parcelled in declaration
 * order, with the flag as a single byte that reads back as true when nonzero.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ActDeviceSurplusTimeConfig implements Parcelable {
    /**
     * ActId : 311
     * SaleId : 2147497084
     * CountDownSec : 29000
     * EndTime : 2024-12-31 00:00:00
     * UnlimitTime : true
     */

    public int ActId;
    public long SaleId;
    /**
     * Held as a long on both sides of the parcel; reading it with readInt would take only half its
     * bytes and misalign every field after it.
     */
    public long CountDownSec;
    /**
     * Kept as the raw string from the response; nothing here parses it into a date, so any
     * consumer that needs a time value must parse it itself.
     */
    public String EndTime;
    public boolean UnlimitTime;

    public ActDeviceSurplusTimeConfig() {
    }

    public ActDeviceSurplusTimeConfig(Parcel in) {
        ActId = in.readInt();
        SaleId = in.readLong();
        CountDownSec = in.readLong();
        EndTime = in.readString();
        UnlimitTime = in.readByte() != 0;
    }

    public static final Creator<ActDeviceSurplusTimeConfig> CREATOR = new Creator<ActDeviceSurplusTimeConfig>() {
        @Override
        public ActDeviceSurplusTimeConfig createFromParcel(Parcel in) {
            return new ActDeviceSurplusTimeConfig(in);
        }

        @Override
        public ActDeviceSurplusTimeConfig[] newArray(int size) {
            return new ActDeviceSurplusTimeConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        ActId = in.readInt();
        SaleId = in.readLong();
        CountDownSec = in.readLong();
        EndTime = in.readString();
        UnlimitTime = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ActId);
        dest.writeLong(SaleId);
        dest.writeLong(CountDownSec);
        dest.writeString(EndTime);
        dest.writeByte((byte) (UnlimitTime ? 1 : 0));
    }
}
