/*
 * Home-screen response: a list of SalesPackageLabel entries plus a model card image string,
 * Parcelable for passing between Android components. The label list is written before the image
 * string, and the Parcel constructor must read them in that same order because a Parcel carries no
 * field names.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class HomeGamesRespInfo implements Parcelable {
    public HomeGamesRespInfo() {
    }

    public List<SalesPackageLabel> SalesPackageLabels;
    public String ModelCardImage;

    public HomeGamesRespInfo(Parcel in) {
        // Each label is rebuilt through SalesPackageLabel.CREATOR, which in turn restores its
        // child labels, games and package.
        SalesPackageLabels = in.createTypedArrayList(SalesPackageLabel.CREATOR);
        ModelCardImage = in.readString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeTypedList(SalesPackageLabels);
        dest.writeString(ModelCardImage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeGamesRespInfo> CREATOR = new Creator<HomeGamesRespInfo>() {
        @Override
        public HomeGamesRespInfo createFromParcel(Parcel in) {
            return new HomeGamesRespInfo(in);
        }

        @Override
        public HomeGamesRespInfo[] newArray(int size) {
            return new HomeGamesRespInfo[size];
        }
    };
}
