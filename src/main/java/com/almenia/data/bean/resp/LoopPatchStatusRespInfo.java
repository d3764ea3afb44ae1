/*
 * Holds a list of install results in parcelable form. The list is the only field, so the Parcel
 * carries just that typed list.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LoopPatchStatusRespInfo implements Parcelable {

    public List<InstallResult> InstallResult_2;

    public LoopPatchStatusRespInfo(Parcel in) {
        // Each element is rebuilt through InstallResult.CREATOR. A null list written by
        // writeToParcel reads back as null.
        InstallResult_2 = in.createTypedArrayList(InstallResult.CREATOR);
    }

    public static final Creator<LoopPatchStatusRespInfo> CREATOR = new Creator<LoopPatchStatusRespInfo>() {
        @Override
        public LoopPatchStatusRespInfo createFromParcel(Parcel in) {
            return new LoopPatchStatusRespInfo(in);
        }

        @Override
        public LoopPatchStatusRespInfo[] newArray(int size) {
            return new LoopPatchStatusRespInfo[size];
        }
    };

    public LoopPatchStatusRespInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance from a Parcel using the same single read as the constructor.
     */
    public void readFromParcel(Parcel in) {
        InstallResult_2 = in.createTypedArrayList(InstallResult.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(InstallResult_2);
    }
}
