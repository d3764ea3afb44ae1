/*
 * Wraps a list of FileInfoResp records for Parcel transfer. It writes the list as one typed list,
 * and both the constructor used by CREATOR and readFromParcel rebuild it through
 * FileInfoResp.CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserFilesResponse implements Parcelable {

    public List<FileInfoResp> FileDatas;

    public UserFilesResponse() {

    }

    public UserFilesResponse(Parcel in) {
        FileDatas = in.createTypedArrayList(FileInfoResp.CREATOR);
    }

    public static final Creator<UserFilesResponse> CREATOR = new Creator<UserFilesResponse>() {
        @Override
        public UserFilesResponse createFromParcel(Parcel in) {
            return new UserFilesResponse(in);
        }

        @Override
        public UserFilesResponse[] newArray(int size) {
            return new UserFilesResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces FileDatas with a newly built list rather than merging into the current one.
     */
    public void readFromParcel(Parcel in) {
        FileDatas = in.createTypedArrayList(FileInfoResp.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(FileDatas);
    }
}
