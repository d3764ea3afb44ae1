/*
 * Carries the name, music URL and audio ID of one background music entry through a Parcel as three
 * strings. The Parcel constructor, CREATOR and readFromParcel read them in the order Name,
 * MusicUrl, AudioID, which matches writeToParcel, and null strings come back as null.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class BackgroundMusicBean implements Parcelable {
    public String Name;
    public String MusicUrl;
    public String AudioID;

    public BackgroundMusicBean(Parcel in) {
        Name = in.readString();
        MusicUrl = in.readString();
        AudioID = in.readString();
    }

    public static final Creator<BackgroundMusicBean> CREATOR = new Creator<BackgroundMusicBean>() {
        @Override
        public BackgroundMusicBean createFromParcel(Parcel in) {
            return new BackgroundMusicBean(in);
        }

        @Override
        public BackgroundMusicBean[] newArray(int size) {
            return new BackgroundMusicBean[size];
        }
    };

    public BackgroundMusicBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in place instead of building a new one, consuming the same
     * three strings as the constructor.
     */
    public void readFromParcel(Parcel in) {
        Name = in.readString();
        MusicUrl = in.readString();
        AudioID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
        dest.writeString(this.MusicUrl);
        dest.writeString(this.AudioID);
    }
}
