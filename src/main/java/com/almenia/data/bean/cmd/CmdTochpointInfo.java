/*
 * Holds one point, an int tId with float x and y coordinates, and moves it through a Parcel. The
 * Parcel constructor and readFromParcel both read int, float, float in the order writeToParcel
 * writes them.
 */
package com.almenia.data.bean.cmd;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdTochpointInfo implements Parcelable {
    public static final Creator<CmdTochpointInfo> CREATOR = new Creator<CmdTochpointInfo>() {
        @Override
        public CmdTochpointInfo createFromParcel(Parcel in) {
            return new CmdTochpointInfo(in);
        }

        @Override
        public CmdTochpointInfo[] newArray(int size) {
            return new CmdTochpointInfo[size];
        }
    };

    public CmdTochpointInfo(int tId, float x, float y) {
        this.tId = tId;
        this.x = x;
        this.y = y;
    }



    public int tId;
    public float x;
    public float y;

    public CmdTochpointInfo() {
    }

    public CmdTochpointInfo(Parcel in) {
        tId = in.readInt();
        x = in.readFloat();
        y = in.readFloat();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance instead of creating a new one, reading the same three values in
     * the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        tId = in.readInt();
        x = in.readFloat();
        y = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tId);
        dest.writeFloat(x);
        dest.writeFloat(y);
    }
}
