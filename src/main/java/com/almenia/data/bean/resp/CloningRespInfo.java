/*
 * Holds a page of cloned phone entries plus a long cursor and five int counters, and round-trips
 * them through an Android Parcel. Reading and writing must keep the same sequence: typed list,
 * long, then the five ints in declaration order. Swapping two of the ints would still parse,
 * because all are the same width, but would silently exchange their values.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CloningRespInfo implements Parcelable {
    public ArrayList<UserClonePhone> UserClonePhones;
    public long MinID;
    public int TotalCount;
    public int CloningCount;
    public int ReloadCount;
    public int UserDayCloneLimit;
    public int UserDayCloneTotal;

    public CloningRespInfo(Parcel in) {
        // Each element is built through UserClonePhone.CREATOR, so that class must write and read
        // its own fields in matching order.
        UserClonePhones = in.createTypedArrayList(UserClonePhone.CREATOR);
        MinID = in.readLong();
        TotalCount = in.readInt();
        CloningCount = in.readInt();
        ReloadCount = in.readInt();
        UserDayCloneLimit = in.readInt();
        UserDayCloneTotal = in.readInt();
    }

    public CloningRespInfo() {

    }

    public static final Creator<CloningRespInfo> CREATOR = new Creator<CloningRespInfo>() {
        @Override
        public CloningRespInfo createFromParcel(Parcel in) {
            return new CloningRespInfo(in);
        }

        @Override
        public CloningRespInfo[] newArray(int size) {
            return new CloningRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(UserClonePhones);
        dest.writeLong(MinID);
        dest.writeInt(TotalCount);
        dest.writeInt(CloningCount);
        dest.writeInt(ReloadCount);
        dest.writeInt(UserDayCloneLimit);
        dest.writeInt(UserDayCloneTotal);
    }

}
