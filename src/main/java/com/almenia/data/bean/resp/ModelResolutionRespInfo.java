/*
 * Wraps a list of resolution configuration items for passing through a Parcel. The list is its
 * only field.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModelResolutionRespInfo implements Parcelable {

    public List<PhonereSolutionconfigs> ModelResolutions;

    public ModelResolutionRespInfo(Parcel in) {
        // Each element is rebuilt by PhonereSolutionconfigs.CREATOR, and a list written as null
        // reads back as null.
        ModelResolutions = in.createTypedArrayList(PhonereSolutionconfigs.CREATOR);
    }

    public static final Creator<ModelResolutionRespInfo> CREATOR = new Creator<ModelResolutionRespInfo>() {
        @Override
        public ModelResolutionRespInfo createFromParcel(Parcel in) {
            return new ModelResolutionRespInfo(in);
        }

        @Override
        public ModelResolutionRespInfo[] newArray(int size) {
            return new ModelResolutionRespInfo[size];
        }
    };

    public ModelResolutionRespInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the typed list, matching the single read in the Parcel constructor.
        dest.writeTypedList(ModelResolutions);
    }
}
