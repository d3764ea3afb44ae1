/*
 * Holds a country's name and code with its list of mobile operators, and parcels them as two
 * strings followed by a typed list of MobileOperator.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Country implements Parcelable {
    public String CountryName;
    public String CountryCode;
    public List<MobileOperator> MobileOperatorList;

    public Country(Parcel in) {
        CountryName = in.readString();
        CountryCode = in.readString();
        // Yields null if the operator list was null when it was written.
        MobileOperatorList = in.createTypedArrayList(MobileOperator.CREATOR);
    }

    public Country() {

    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Repeats the constructor's read order on an existing object so it can be refilled in place;
     * it must change together with writeToParcel and the constructor.
     */
    public void readFromParcel(Parcel source) {
        CountryName = source.readString();
        CountryCode = source.readString();
        MobileOperatorList = source.createTypedArrayList(MobileOperator.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CountryName);
        dest.writeString(CountryCode);
        dest.writeTypedList(MobileOperatorList);
    }
}
