/*
 * Carries screen-capture request settings across Android Parcel boundaries: a size, two float
 * scale factors that default to 1.0, and a compression flag. writeToParcel emits isZip as one
 * byte, then width, height, Resolution and Definition, and the Parcel constructor and
 * readFromParcel read them back in that same order.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdScreenCapInfo implements Parcelable {
    public int width;
    public int height;
    public float Resolution = 1.0f; //分辨率
    public float Definition = 1.0f; //清晰度
    public boolean isZip;

    public CmdScreenCapInfo() {
    }

    public CmdScreenCapInfo(Parcel in) {
        this.isZip = in.readByte() != 0;
        this.width = in.readInt();
        this.height = in.readInt();
        this.Resolution = in.readFloat();
        this.Definition = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.isZip = in.readByte() != 0;
        this.width = in.readInt();
        this.height = in.readInt();
        this.Resolution = in.readFloat();
        this.Definition = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as 1 or 0. The readers treat any nonzero byte as true, so a byte of
        // 2 would also decode as true.
        dest.writeByte(this.isZip ? (byte) 1 : 0);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeFloat(this.Resolution);
        dest.writeFloat(this.Definition);
    }

    public static final Creator<CmdScreenCapInfo> CREATOR = new Creator<CmdScreenCapInfo>() {
        @Override
        public CmdScreenCapInfo createFromParcel(Parcel in) {
            return new CmdScreenCapInfo(in);
        }

        @Override
        public CmdScreenCapInfo[] newArray(int size) {
            return new CmdScreenCapInfo[size];
        }
    };
}
