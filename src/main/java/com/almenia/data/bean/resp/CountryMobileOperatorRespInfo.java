/*
 * Carries a list of Country objects through an Android Parcel using the generic writeList and
 * readList calls, which record each element's class so it can be rebuilt with the given class
 * loader.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CountryMobileOperatorRespInfo implements Parcelable {
    public List<Country> CountryList;

    public CountryMobileOperatorRespInfo(Parcel in) {
        // Starting from a fresh ArrayList means CountryList is never null after unparcelling;
        // readList appends into the list it is given, so reusing an old list would duplicate
        // entries.
        CountryList = new ArrayList<>();
        in.readList(CountryList, Country.class.getClassLoader());
    }

    public CountryMobileOperatorRespInfo() {

    }

    public static final Creator<CountryMobileOperatorRespInfo> CREATOR = new Creator<CountryMobileOperatorRespInfo>() {
        @Override
        public CountryMobileOperatorRespInfo createFromParcel(Parcel in) {
            return new CountryMobileOperatorRespInfo(in);
        }

        @Override
        public CountryMobileOperatorRespInfo[] newArray(int size) {
            return new CountryMobileOperatorRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        CountryList = new ArrayList<>();
        source.readList(CountryList, Country.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(CountryList);
    }
}
