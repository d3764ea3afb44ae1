/*
 * Carries a single int count, RemainNum, and copies it through a Parcel, either into a new
 * instance via CREATOR or into an existing one via readFromParcel.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveAIImageVideoResInfo implements Parcelable {
    public int RemainNum;

    public SaveAIImageVideoResInfo() {

    }

    public SaveAIImageVideoResInfo(Parcel in) {
        RemainNum = in.readInt();
    }

    public static final Creator<SaveAIImageVideoResInfo> CREATOR = new Creator<SaveAIImageVideoResInfo>() {
        @Override
        public SaveAIImageVideoResInfo createFromParcel(Parcel in) {
            return new SaveAIImageVideoResInfo(in);
        }

        @Override
        public SaveAIImageVideoResInfo[] newArray(int size) {
            return new SaveAIImageVideoResInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads back the one int that writeToParcel writes and replaces the current RemainNum in
     * place.
     */
    public void readFromParcel(Parcel source) {
        RemainNum = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(RemainNum);
    }
}
