/*
 * Carries a list of SearchApp entries together with a device order ID and a user ID through a
 * Parcel. The list is written first as a typed list and rebuilt with SearchApp.CREATOR, then the
 * two longs; the constructor and readFromParcel read in that same order.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.resp.SearchApp;

import java.util.List;

public class AiInitBean implements Parcelable {
    public List<SearchApp> SearchAppList;
    public long DeviceOrderID;
    public long UserID;

    public AiInitBean() {}

    public AiInitBean(Parcel in) {
        SearchAppList = in.createTypedArrayList(SearchApp.CREATOR);
        DeviceOrderID = in.readLong();
        UserID = in.readLong();
    }

    public static final Creator<AiInitBean> CREATOR = new Creator<AiInitBean>() {
        @Override
        public AiInitBean createFromParcel(Parcel in) {
            return new AiInitBean(in);
        }

        @Override
        public AiInitBean[] newArray(int size) {
            return new AiInitBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel parcel) {
        SearchAppList = parcel.createTypedArrayList(SearchApp.CREATOR);
        DeviceOrderID = parcel.readLong();
        UserID = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null list is written as a marker and comes back null rather than empty.
        parcel.writeTypedList(SearchAppList);
        parcel.writeLong(DeviceOrderID);
        parcel.writeLong(UserID);
    }
}
