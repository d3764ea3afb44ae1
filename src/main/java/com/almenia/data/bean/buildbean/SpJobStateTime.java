/*
 * Wraps a list of JobStateTimeItem so it can cross a Parcel. JobStateTimeItem writes each item as
 * long, int, long, int, and its CREATOR rebuilds each item.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SpJobStateTime implements Parcelable {
    public List<JobStateTimeItem> list;

    public SpJobStateTime(){}

    /**
     * createTypedArrayList returns an ArrayList, so list holds one after reading even though the
     * field is typed as List; a list written as null reads back as null.
     */
    public SpJobStateTime(Parcel in) {
        list = in.createTypedArrayList(JobStateTimeItem.CREATOR);
    }

    public static final Creator<SpJobStateTime> CREATOR = new Creator<SpJobStateTime>() {
        @Override
        public SpJobStateTime createFromParcel(Parcel in) {
            return new SpJobStateTime(in);
        }

        @Override
        public SpJobStateTime[] newArray(int size) {
            return new SpJobStateTime[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces the list with a new one rather than merging into the current contents.
     */
    public void readFromParcel(Parcel in){
        list = in.createTypedArrayList(JobStateTimeItem.CREATOR);
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }
}
