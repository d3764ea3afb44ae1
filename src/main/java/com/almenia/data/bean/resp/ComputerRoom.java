/*
 * Describes one room by long ID, name and a longitude/latitude pair, parcels it in the order ID,
 * name, longitude, latitude, and prints those four fields in toString.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ComputerRoom implements Parcelable {
    public long ID;
    public String Name;
    public double Longitude;
    public double Latitude;

    public ComputerRoom(Parcel in) {
        ID = in.readLong();
        Name = in.readString();
        // Longitude is read before latitude to mirror writeToParcel; since both are doubles,
        // reversing only one side would swap the coordinates without raising any error.
        Longitude = in.readDouble();
        Latitude = in.readDouble();
    }

    public ComputerRoom() {

    }

    public static final Creator<ComputerRoom> CREATOR = new Creator<ComputerRoom>() {
        @Override
        public ComputerRoom createFromParcel(Parcel in) {
            return new ComputerRoom(in);
        }

        @Override
        public ComputerRoom[] newArray(int size) {
            return new ComputerRoom[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeString(Name);
        dest.writeDouble(Longitude);
        dest.writeDouble(Latitude);
    }

    @Override
    public String toString() {
        // Name is wrapped in single quotes, so a room named Hall prints as Name='Hall'.
        return "ComputerRoom{" +
                "ID=" + ID +
                ", Name='" + Name + '\'' +
                ", Longitude=" + Longitude +
                ", Latitude=" + Latitude +
                '}';
    }
}
