/*
 * Holds a result code and an image string and moves them through a Parcel in the fixed order code,
 * then img, in the constructor, readFromParcel and writeToParcel alike.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class AiCropPicResponse implements Parcelable {
    public int code;
    public String img;

    public AiCropPicResponse() {
    }

    /**
     * Reading img before code would take the int's bytes as a string header and misread the rest.
     */
    public AiCropPicResponse(Parcel in) {
        code = in.readInt();
        img = in.readString();
    }

    public static final Creator<AiCropPicResponse> CREATOR = new Creator<AiCropPicResponse>() {
        @Override
        public AiCropPicResponse createFromParcel(Parcel in) {
            return new AiCropPicResponse(in);
        }

        @Override
        public AiCropPicResponse[] newArray(int size) {
            return new AiCropPicResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel parcel) {
        code = parcel.readInt();
        img = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(code);
        parcel.writeString(img);
    }
}
