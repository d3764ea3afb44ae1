/*
 * A Parcelable sensor reading made of a type name, three axis values and a timestamp. The parcel
 * carries them in one fixed order, a string, three floats and a long, and every read path must
 * follow that order.
 */
package com.base.webrtc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdSensor implements Parcelable {
    public String sensorType;
    public float axisX, axisY, axisZ;
    public long timestamp;

    public CmdSensor() {
    }

    /**
     * Reads in exactly writeToParcel's order; any mismatch would shift every later field.
     */
    public CmdSensor(Parcel in) {
        sensorType = in.readString();
        axisX = in.readFloat();
        axisY = in.readFloat();
        axisZ = in.readFloat();
        timestamp = in.readLong();
    }

    public static final Creator<CmdSensor> CREATOR = new Creator<CmdSensor>() {
        @Override
        public CmdSensor createFromParcel(Parcel in) {
            return new CmdSensor(in);
        }

        @Override
        public CmdSensor[] newArray(int size) {
            return new CmdSensor[size];
        }
    };

    /**
     * Refills this existing instance instead of creating a new one.
     */
    public void readFromParcel(Parcel in) {
        sensorType = in.readString();
        axisX = in.readFloat();
        axisY = in.readFloat();
        axisZ = in.readFloat();
        timestamp = in.readLong();
    }

    @Override
    public int describeContents() {
        // No file descriptors are in the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sensorType);
        dest.writeFloat(axisX);
        dest.writeFloat(axisY);
        dest.writeFloat(axisZ);
        dest.writeLong(timestamp);
    }
}
