package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A connection line (export IP) the user can choose.
 */
public class LineConfigInfo implements Parcelable {
    public int Id;
    public String Name;

    public LineConfigInfo() {
    }

    public LineConfigInfo(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
    }

    public static final Creator<LineConfigInfo> CREATOR = new Creator<LineConfigInfo>() {
        @Override
        public LineConfigInfo createFromParcel(Parcel in) {
            return new LineConfigInfo(in);
        }

        @Override
        public LineConfigInfo[] newArray(int size) {
            return new LineConfigInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        Id = source.readInt();
        Name = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Name);
    }
}
