/*
 * Carries screen and state values across a Parcel: size, density, rotation, a second
 * width/height/density set prefixed v, several flags and a key string. Field declaration order
 * differs from wire order. vDensity is declared before the running flags but written after
 * isKeyguardLocked. The wire layout is therefore set by writeToParcel, and both the Parcel
 * constructor and readFromParcel must follow it, not the field list.
 */
package com.base.cmd.data.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdPrepareConnectRespInfo implements Parcelable {
    public int width;
    public int height;
    public int density;
    public int multiMode;
    public int rotate;
    public int vWidth;
    public int vHeight;
    public boolean isRoot;
    public String key;
    public boolean isPad;
    public int vDensity;
    public boolean hasRunningTask;
    public boolean hasRunningAI;
    /**
     * Despite the is prefix this is an int, written and read with writeInt/readInt rather than as
     * a byte, so values other than 0 and 1 pass through unchanged.
     */
    public int isKeyguardLocked;
    public boolean isControlPackage;

    /**
     * Reads seven ints, a byte flag, the key string, three byte flags, two ints and a final byte
     * flag, in writeToParcel's order.
     */
    public CmdPrepareConnectRespInfo(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        density = in.readInt();
        multiMode = in.readInt();
        rotate = in.readInt();
        vWidth = in.readInt();
        vHeight = in.readInt();
        isRoot = in.readByte() != 0;
        key = in.readString();
        isPad = in.readByte() != 0;
        hasRunningTask = in.readByte() != 0;
        hasRunningAI = in.readByte() != 0;
        isKeyguardLocked = in.readInt();
        // Read after isKeyguardLocked, matching its position in writeToParcel rather than its
        // declaration position.
        vDensity = in.readInt();
        isControlPackage = in.readByte() != 0;
    }

    public CmdPrepareConnectRespInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(density);
        dest.writeInt(multiMode);
        dest.writeInt(rotate);
        dest.writeInt(vWidth);
        dest.writeInt(vHeight);
        dest.writeByte((byte) (isRoot ? 1 : 0));
        // A null key is accepted by writeString and reads back as null.
        dest.writeString(key);
        dest.writeByte((byte) (isPad ? 1 : 0));
        dest.writeByte((byte) (hasRunningTask ? 1 : 0));
        dest.writeByte((byte) (hasRunningAI ? 1 : 0));
        dest.writeInt(isKeyguardLocked);
        dest.writeInt(vDensity);
        dest.writeByte((byte) (isControlPackage ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CmdPrepareConnectRespInfo> CREATOR = new Creator<CmdPrepareConnectRespInfo>() {
        @Override
        public CmdPrepareConnectRespInfo createFromParcel(Parcel in) {
            return new CmdPrepareConnectRespInfo(in);
        }

        @Override
        public CmdPrepareConnectRespInfo[] newArray(int size) {
            return new CmdPrepareConnectRespInfo[size];
        }
    };

    /**
     * Refills this instance in place, in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        density = in.readInt();
        multiMode = in.readInt();
        rotate = in.readInt();
        vWidth = in.readInt();
        vHeight = in.readInt();
        isRoot = in.readByte() != 0;
        key = in.readString();
        isPad = in.readByte() != 0;
        hasRunningTask = in.readByte() != 0;
        hasRunningAI = in.readByte() != 0;
        isKeyguardLocked = in.readInt();
        vDensity = in.readInt();
        isControlPackage = in.readByte() != 0;
    }
}
