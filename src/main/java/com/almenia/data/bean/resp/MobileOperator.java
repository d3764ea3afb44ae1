/*
 * Holds four text values describing a mobile operator and sends them through a Parcel as four
 * strings. The fixed order is name, code, network code, numeric.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class MobileOperator implements Parcelable {

    public String OperatorName; //	string	√	运营商名称
    public String OperatorCode; //	string	√	运营商串号
    public String NetworkCode; //	string	√
    public String Numeric; //	string	√

    /**
     * Reads the four strings in writeToParcel's order. Because all four are strings, a swap would
     * not fail; it would silently put values in the wrong fields.
     */
    public MobileOperator(Parcel in) {
        OperatorName = in.readString();
        OperatorCode = in.readString();
        NetworkCode = in.readString();
        Numeric = in.readString();
    }

    public static final Creator<MobileOperator> CREATOR = new Creator<MobileOperator>() {
        @Override
        public MobileOperator createFromParcel(Parcel in) {
            return new MobileOperator(in);
        }

        @Override
        public MobileOperator[] newArray(int size) {
            return new MobileOperator[size];
        }
    };

    public MobileOperator() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Performs the same reads as the constructor, to refill an existing object.
     */
    public void readFromParcel(Parcel in) {
        OperatorName = in.readString();
        OperatorCode = in.readString();
        NetworkCode = in.readString();
        Numeric = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OperatorName);
        dest.writeString(OperatorCode);
        dest.writeString(NetworkCode);
        dest.writeString(Numeric);
    }
}
