/*
 * Holds a default bitrate and four further bitrate values as ints and sends them through a Parcel
 * in the order defBitrate, bitrate1, bitrate2, bitrate3, bitrate4. The Parcel constructor and
 * readFromParcel read that same order. All five share one type, so swapping two writes would
 * silently swap the values on the receiving side.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class BitrateInfo implements Parcelable {
    public int defBitrate;
    public int bitrate1;
    public int bitrate2;
    public int bitrate3;
    public int bitrate4;

    public BitrateInfo(Parcel in) {
        defBitrate = in.readInt();
        bitrate1 = in.readInt();
        bitrate2 = in.readInt();
        bitrate3 = in.readInt();
        bitrate4 = in.readInt();
    }

    public static final Creator<BitrateInfo> CREATOR = new Creator<BitrateInfo>() {
        @Override
        public BitrateInfo createFromParcel(Parcel in) {
            return new BitrateInfo(in);
        }

        @Override
        public BitrateInfo[] newArray(int size) {
            return new BitrateInfo[size];
        }
    };

    public BitrateInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reuses this object: after it returns, the five fields hold the next five ints from the
     * parcel.
     */
    public void readFromParcel(Parcel in) {
        defBitrate = in.readInt();
        bitrate1 = in.readInt();
        bitrate2 = in.readInt();
        bitrate3 = in.readInt();
        bitrate4 = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.defBitrate);
        dest.writeInt(this.bitrate1);
        dest.writeInt(this.bitrate2);
        dest.writeInt(this.bitrate3);
        dest.writeInt(this.bitrate4);
    }
}
