/*
 * Carries a single photo string through a Parcel; the constructor and readFromParcel each read the
 * one string that writeToParcel writes.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class AiCropPicBean implements Parcelable {

    public String photo;

    public AiCropPicBean() {
    }

    /**
     * A null photo is written and read back as null.
     */
    public AiCropPicBean(Parcel in) {
        photo = in.readString();
    }

    public static final Creator<AiCropPicBean> CREATOR = new Creator<AiCropPicBean>() {
        @Override
        public AiCropPicBean createFromParcel(Parcel in) {
            return new AiCropPicBean(in);
        }

        @Override
        public AiCropPicBean[] newArray(int size) {
            return new AiCropPicBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel parcel) {
        photo = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(photo);
    }
}
