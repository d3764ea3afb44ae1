/*
 * Describes an app by package name, file path and integer version, and round-trips those three
 * values through a Parcel as string, string, int.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchApp implements Parcelable {
    public String Package;
    public String FilePath;
    public int Version;

    public SearchApp() {
    }

    public SearchApp(Parcel in) {
        Package = in.readString();
        FilePath = in.readString();
        Version = in.readInt();
    }

    public static final Creator<SearchApp> CREATOR = new Creator<SearchApp>() {
        @Override
        public SearchApp createFromParcel(Parcel in) {
            return new SearchApp(in);
        }

        @Override
        public SearchApp[] newArray(int size) {
            return new SearchApp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in the same string, string, int order as the constructor, so
     * both read paths accept exactly what writeToParcel emits.
     */
    public void readFromParcel(Parcel source) {
        Package = source.readString();
        FilePath = source.readString();
        Version = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Package);
        dest.writeString(FilePath);
        dest.writeInt(Version);
    }
}
