/*
 * Wraps a list of ClipBoardBean for passing through a Parcel. Each element is written by its own
 * writeToParcel and rebuilt through ClipBoardBean.CREATOR.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SpClipBoardBean implements Parcelable {
    public ArrayList<ClipBoardBean> list;

    public SpClipBoardBean(){}

    /**
     * A list written as null reads back as null; an empty list reads back as an empty ArrayList.
     */
    public SpClipBoardBean(Parcel in) {
        list = in.createTypedArrayList(ClipBoardBean.CREATOR);
    }

    public static final Creator<SpClipBoardBean> CREATOR = new Creator<SpClipBoardBean>() {
        @Override
        public SpClipBoardBean createFromParcel(Parcel in) {
            return new SpClipBoardBean(in);
        }

        @Override
        public SpClipBoardBean[] newArray(int size) {
            return new SpClipBoardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces list with a new ArrayList rather than adding to the current one.
     */
    public void readFromParcel(Parcel in){
        list = in.createTypedArrayList(ClipBoardBean.CREATOR);
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }
}
