/*
 * Pairs a string code with an int state and writes both to an Android Parcel, string first and
 * then int, and the Parcel constructor reads them back in that same order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudPhoneDataRespInfo implements Parcelable {
    public String UniqueCode;
    public int State;

    public CloudPhoneDataRespInfo(Parcel in) {
        // A null UniqueCode survives the round trip as null, because writeString records nulls.
        UniqueCode = in.readString();
        State = in.readInt();
    }

    public CloudPhoneDataRespInfo() {

    }

    public static final Creator<CloudPhoneDataRespInfo> CREATOR = new Creator<CloudPhoneDataRespInfo>() {
        @Override
        public CloudPhoneDataRespInfo createFromParcel(Parcel in) {
            return new CloudPhoneDataRespInfo(in);
        }

        @Override
        public CloudPhoneDataRespInfo[] newArray(int size) {
            return new CloudPhoneDataRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UniqueCode);
        dest.writeInt(State);
    }
}
