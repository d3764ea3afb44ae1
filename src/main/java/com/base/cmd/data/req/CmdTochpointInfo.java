/*
 * Describes one touch point as a pointer id, x and y coordinates, pressure and event time, and
 * serializes it through Parcel. The shorter constructors take no pressure argument, so pressure
 * stays 0 for points built with them. writeToParcel writes pId, x, y, pressure and eventTime, and
 * both the Parcel constructor and readFromParcel read them in that order. CmdTouchReqInfo decodes
 * its point lists through this CREATOR.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdTochpointInfo implements Parcelable {
    public int pId; //触摸点id
    public float x;
    public float y;
    public float pressure;
    public long eventTime;

    public CmdTochpointInfo(int pId, float x, float y, float pressure, long eventTime) {
        this.pId = pId;
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.eventTime = eventTime;
    }

    public CmdTochpointInfo(int pId, float x, float y) {
        this.pId = pId;
        this.x = x;
        this.y = y;
        this.eventTime = eventTime;
    }

    /**
     * Leaves pressure at 0, so a receiver sees zero pressure for points built this way.
     */
    public CmdTochpointInfo(int pId, float x, float y, long eventTime) {
        this.pId = pId;
        this.x = x;
        this.y = y;
        this.eventTime = eventTime;
    }

    public CmdTochpointInfo() {
    }

    public CmdTochpointInfo(Parcel in) {
        this.pId = in.readInt();   //触摸点id
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.pressure = in.readFloat();
        this.eventTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.pId = in.readInt();   //触摸点id
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.pressure = in.readFloat();
        this.eventTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format. Reordering on only one side shifts every later
        // value.
        dest.writeInt(this.pId);
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
        dest.writeFloat(this.pressure);
        dest.writeLong(this.eventTime);
    }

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
}
