/*
 * Reports mirror size and density, mode, physical size, three change flags and a result code
 * through a Parcel. writeToParcel writes seven ints, then three booleans as single bytes, then
 * code. The Parcel constructor and readFromParcel both read exactly that sequence, so all three
 * methods must change together.
 */
package com.base.cmd.data.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdResolutionRespInfo implements Parcelable {
    public int mirrorW;
    public int mirrorH;
    public int mirrorD;
    public int multiMode;
    public int density;
    public int physicalW;
    public int physicalH;
    /**
     * The three flags start false on a new object; the Parcel paths overwrite them with the sent
     * values.
     */
    public boolean isChangedSize = false;
    public boolean isChangedDpi = false;
    public boolean isReStartMedia = false;
    public int code;

    public CmdResolutionRespInfo() {
    }


    public CmdResolutionRespInfo(Parcel in) {

        mirrorW = in.readInt();
        mirrorH = in.readInt();
        mirrorD = in.readInt();
        multiMode = in.readInt();
        density = in.readInt();
        physicalW = in.readInt();
        physicalH = in.readInt();
        // A byte of 1, as written by writeToParcel, becomes true, and so would any other nonzero
        // byte.
        isChangedSize = in.readByte() != 0;
        isChangedDpi = in.readByte() != 0;
        isReStartMedia = in.readByte() != 0;
        code = in.readInt();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mirrorW);
        dest.writeInt(mirrorH);
        dest.writeInt(mirrorD);
        dest.writeInt(multiMode);
        dest.writeInt(density);
        dest.writeInt(physicalW);
        dest.writeInt(physicalH);
        dest.writeByte((byte) (isChangedSize ? 1 : 0));
        dest.writeByte((byte) (isChangedDpi ? 1 : 0));
        dest.writeByte((byte) (isReStartMedia ? 1 : 0));
        // code is written last, after the flags, so it must also be the last value read.
        dest.writeInt(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CmdResolutionRespInfo> CREATOR = new Creator<CmdResolutionRespInfo>() {
        @Override
        public CmdResolutionRespInfo createFromParcel(Parcel in) {
            return new CmdResolutionRespInfo(in);
        }

        @Override
        public CmdResolutionRespInfo[] newArray(int size) {
            return new CmdResolutionRespInfo[size];
        }
    };

    /**
     * Follows the same order as the Parcel constructor but refills this object.
     */
    public void readFromParcel(Parcel in) {
        mirrorW = in.readInt();
        mirrorH = in.readInt();
        mirrorD = in.readInt();
        multiMode = in.readInt();
        density = in.readInt();
        physicalW = in.readInt();
        physicalH = in.readInt();
        isChangedSize = in.readByte() != 0;
        isChangedDpi = in.readByte() != 0;
        isReStartMedia = in.readByte() != 0;
        code = in.readInt();
    }
}
