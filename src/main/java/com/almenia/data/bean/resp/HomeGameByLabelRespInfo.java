/*
 * Response wrapping a list of SalesGame entries, Parcelable so it can travel in a Parcel or
 * Bundle. writeToParcel writes the list with writeTypedList and the Parcel constructor rebuilds it
 * with SalesGame.CREATOR, so both sides depend on the same element type.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeGameByLabelRespInfo implements Parcelable {
    public List<SalesGame> HomeGames;
    public HomeGameByLabelRespInfo(){}

    public HomeGameByLabelRespInfo(Parcel in) {
        // A null list written out comes back as null, not as an empty list.
        HomeGames = in.createTypedArrayList(SalesGame.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(HomeGames);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<HomeGameByLabelRespInfo> CREATOR = new Creator<HomeGameByLabelRespInfo>() {
        @Override
        public HomeGameByLabelRespInfo createFromParcel(Parcel in) {
            return new HomeGameByLabelRespInfo(in);
        }

        @Override
        public HomeGameByLabelRespInfo[] newArray(int size) {
            return new HomeGameByLabelRespInfo[size];
        }
    };
}
