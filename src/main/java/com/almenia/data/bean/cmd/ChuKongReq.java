/*
 * Carries a request made of an int type, a list of CmdTochpointInfo points and an int status
 * through Android Parcels. The Parcel constructor reads these three values in the same order
 * writeToParcel writes them, so any change must be made in both places.
 */
package com.almenia.data.bean.cmd;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChuKongReq implements Parcelable {
    public static final Creator<ChuKongReq> CREATOR = new Creator<ChuKongReq>() {
        @Override
        public ChuKongReq createFromParcel(Parcel in) {
            return new ChuKongReq(in);
        }

        @Override
        public ChuKongReq[] newArray(int size) {
            return new ChuKongReq[size];
        }
    };

    public ChuKongReq(Parcel in) {
        type = in.readInt();
        // Uses CmdTochpointInfo.CREATOR to match writeTypedList below, and a list written as null
        // comes back as null.
        TapPoints = in.createTypedArrayList(CmdTochpointInfo.CREATOR);
        TapStatus = in.readInt();
    }

    public ChuKongReq() {

    }

    public int type;
    public List<CmdTochpointInfo> TapPoints;

    public int TapStatus;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeTypedList(TapPoints);
        dest.writeInt(TapStatus);
    }
}
