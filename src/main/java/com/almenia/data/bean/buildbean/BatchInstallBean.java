/*
 * Groups what a batch install entry needs, namely a file hash, download URL, local file path,
 * package name and an internal version number, and parcels them as four strings followed by one
 * long. The constructor, readFromParcel and writeToParcel share that order, so a new field must be
 * added to all three at the same position.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class BatchInstallBean implements Parcelable {
    public String FileMd5;
    public String AppDownUrl;
    public String filePath;
    public String packageName;
    public long InnerVersion;

    public BatchInstallBean() {
    }

    public BatchInstallBean(Parcel in) {
        FileMd5 = in.readString();
        AppDownUrl = in.readString();
        filePath = in.readString();
        packageName = in.readString();
        InnerVersion = in.readLong();
    }

    public static final Creator<BatchInstallBean> CREATOR = new Creator<BatchInstallBean>() {
        @Override
        public BatchInstallBean createFromParcel(Parcel in) {
            return new BatchInstallBean(in);
        }

        @Override
        public BatchInstallBean[] newArray(int size) {
            return new BatchInstallBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel parcel) {
        FileMd5 = parcel.readString();
        AppDownUrl = parcel.readString();
        filePath = parcel.readString();
        packageName = parcel.readString();
        InnerVersion = parcel.readLong();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(FileMd5);
        parcel.writeString(AppDownUrl);
        parcel.writeString(filePath);
        parcel.writeString(packageName);
        // The long goes last; reading it earlier would shift every string that follows.
        parcel.writeLong(InnerVersion);

    }
}
