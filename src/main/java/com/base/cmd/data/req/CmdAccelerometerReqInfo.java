/*
 * Carries three double axis values and a name through an Android Parcel. readFromParcel refills an
 * existing instance in the same order the Parcel constructor uses.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdAccelerometerReqInfo implements Parcelable {
    public double X;
    public double Y;
    public double Z;
    public String name;

    public CmdAccelerometerReqInfo() {

    }

    /**
     * The name comes first on the wire although it is declared last, and writeToParcel also puts
     * it first, so both sides must keep the order name, X, Y, Z.
     */
    public CmdAccelerometerReqInfo(Parcel in) {
        name = in.readString();
        X = in.readDouble();
        Y = in.readDouble();
        Z = in.readDouble();
    }

    public static final Creator<CmdAccelerometerReqInfo> CREATOR = new Creator<CmdAccelerometerReqInfo>() {
        @Override
        public CmdAccelerometerReqInfo createFromParcel(Parcel in) {
            return new CmdAccelerometerReqInfo(in);
        }

        @Override
        public CmdAccelerometerReqInfo[] newArray(int size) {
            return new CmdAccelerometerReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in){
        name = in.readString();
        X = in.readDouble();
        Y = in.readDouble();
        Z = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(name);
        out.writeDouble(X);
        out.writeDouble(Y);
        out.writeDouble(Z);
    }
}
