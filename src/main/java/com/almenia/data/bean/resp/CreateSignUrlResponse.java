/*
 * Carries a list of SignFilePath entries through an Android Parcel with the generic writeList and
 * readList calls, which tag each element with its class and rebuild it through SignFilePath's
 * class loader.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CreateSignUrlResponse implements Parcelable {
    public List<SignFilePath> SignFilePaths;

    public CreateSignUrlResponse(Parcel in) {
        SignFilePaths = new ArrayList<>();
        in.readList(SignFilePaths, SignFilePath.class.getClassLoader());
    }

    public CreateSignUrlResponse() {

    }

    public static final Creator<CreateSignUrlResponse> CREATOR = new Creator<CreateSignUrlResponse>() {
        @Override
        public CreateSignUrlResponse createFromParcel(Parcel in) {
            return new CreateSignUrlResponse(in);
        }

        @Override
        public CreateSignUrlResponse[] newArray(int size) {
            return new CreateSignUrlResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        // readList adds to the list it is given and needs a non-null one; creating a new list here
        // also keeps a refill from retaining older entries.
        SignFilePaths = new ArrayList<>();
        source.readList(SignFilePaths, SignFilePath.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(SignFilePaths);
    }
}
