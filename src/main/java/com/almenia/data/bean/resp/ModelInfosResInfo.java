/*
 * Wraps a list of ModelInfo entries for passing through a Parcel, where the list is the only thing
 * written and read.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModelInfosResInfo  implements Parcelable {

    public List<ModelInfo> ModelInfos;

    public ModelInfosResInfo(Parcel in) {
        // ModelInfo.CREATOR rebuilds each element with ModelInfo's own Parcel constructor, and a
        // null list round-trips as null.
        ModelInfos = in.createTypedArrayList(ModelInfo.CREATOR);
    }

    public static final Creator<ModelInfosResInfo> CREATOR = new Creator<ModelInfosResInfo>() {
        @Override
        public ModelInfosResInfo createFromParcel(Parcel in) {
            return new ModelInfosResInfo(in);
        }

        @Override
        public ModelInfosResInfo[] newArray(int size) {
            return new ModelInfosResInfo[size];
        }
    };

    public ModelInfosResInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        ModelInfos = in.createTypedArrayList(ModelInfo.CREATOR);
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list size followed by each element, which is the layout createTypedArrayList
        // reads.
        dest.writeTypedList(ModelInfos);
    }
}
