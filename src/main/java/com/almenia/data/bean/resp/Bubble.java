package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Tips of the AI help dialog: Position 1 rotating tips, 2 the text on top.
 */
public class Bubble implements Parcelable {
    public int Position;
    public List<String> Contents;

    public Bubble() {
    }

    public Bubble(Parcel in) {
        Position = in.readInt();
        Contents = in.createStringArrayList();
    }

    public static final Creator<Bubble> CREATOR = new Creator<Bubble>() {
        @Override
        public Bubble createFromParcel(Parcel in) {
            return new Bubble(in);
        }

        @Override
        public Bubble[] newArray(int size) {
            return new Bubble[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        Position = source.readInt();
        Contents = source.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Position);
        dest.writeStringList(Contents);
    }
}
