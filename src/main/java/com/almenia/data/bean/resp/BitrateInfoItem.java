package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A named bitrate choice of the picture quality list.
 */
public class BitrateInfoItem implements Parcelable {
    public String name;
    public int bitrate;

    public BitrateInfoItem() {
    }

    public BitrateInfoItem(Parcel in) {
        name = in.readString();
        bitrate = in.readInt();
    }

    public static final Creator<BitrateInfoItem> CREATOR = new Creator<BitrateInfoItem>() {
        @Override
        public BitrateInfoItem createFromParcel(Parcel in) {
            return new BitrateInfoItem(in);
        }

        @Override
        public BitrateInfoItem[] newArray(int size) {
            return new BitrateInfoItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        name = source.readString();
        bitrate = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(bitrate);
    }
}
