/*
 * Carries a list of strings, ErrorPatchGUIDs, through a Parcel in the string-list format shared by
 * writeStringList and createStringArrayList.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CheckPatchCodeRespInfo implements Parcelable {
    public List<String> ErrorPatchGUIDs;

    public CheckPatchCodeRespInfo(Parcel in) {
        // createStringArrayList builds a new ArrayList, or returns null if null was written, so a
        // null list stays null and an empty list stays empty.
        ErrorPatchGUIDs = in.createStringArrayList();
    }

    public static final Creator<CheckPatchCodeRespInfo> CREATOR = new Creator<CheckPatchCodeRespInfo>() {
        @Override
        public CheckPatchCodeRespInfo createFromParcel(Parcel in) {
            return new CheckPatchCodeRespInfo(in);
        }

        @Override
        public CheckPatchCodeRespInfo[] newArray(int size) {
            return new CheckPatchCodeRespInfo[size];
        }
    };

    public CheckPatchCodeRespInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces the list with a new one read from the parcel.
     */
    public void readFromParcel(Parcel in) {
        ErrorPatchGUIDs = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.ErrorPatchGUIDs);
    }
}
