/*
 * Pairs a model id with a list of image type codes and makes the pair Parcelable. The long is
 * written first and the Integer list second; both readers create a new ArrayList and fill it with
 * readList using the Integer class loader, so ImageTypeList is never null after reading.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AIDeviceSearch implements Parcelable {
    /**
     * ModeID : 2368371200811986944
     * ImageTypeList : [1]
     */

    public long ModeID;
    public List<Integer> ImageTypeList;

    public AIDeviceSearch() {
    }

    public AIDeviceSearch(Parcel in) {
        ModeID = in.readLong();
        ImageTypeList = new ArrayList<>();
        in.readList(ImageTypeList, Integer.class.getClassLoader());
    }

    public static final Creator<AIDeviceSearch> CREATOR = new Creator<AIDeviceSearch>() {
        @Override
        public AIDeviceSearch createFromParcel(Parcel in) {
            return new AIDeviceSearch(in);
        }

        @Override
        public AIDeviceSearch[] newArray(int size) {
            return new AIDeviceSearch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        ModeID = in.readLong();
        ImageTypeList = new ArrayList<>();
        in.readList(ImageTypeList, Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ModeID);
        // writeList stores each Integer with its own type tag, which readList decodes back into
        // the list.
        dest.writeList(ImageTypeList);
    }
}
