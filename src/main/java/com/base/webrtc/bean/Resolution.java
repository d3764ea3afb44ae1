/*
 * A Parcelable width and height pair with getters and setters, written to and read from a parcel
 * as two ints, width first.
 */
package com.base.webrtc.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Resolution implements Parcelable {
    public int width, height;
    public Resolution() {
    }

    /**
     * Reads width before height, matching writeToParcel; swapping them would transpose the size.
     */
    public Resolution(Parcel in) {
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<Resolution> CREATOR = new Creator<Resolution>() {
        @Override
        public Resolution createFromParcel(Parcel in) {
            return new Resolution(in);
        }

        @Override
        public Resolution[] newArray(int size) {
            return new Resolution[size];
        }
    };

    /**
     * Refills this existing instance from a parcel in the same order.
     */
    public void readFromParcel(Parcel in) {
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are flattened.
        return 0;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
