/*
 * Parcelable record linking a news label ID to a category ID and category name. It writes two
 * longs, Label then ClassifyID, then the name, and both readers follow that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：新闻标签分类对象
 **/

public class NewLabelClassify implements Parcelable {

    /**
     * 标签id
     */
    public long Label;

    /**
     * 新闻分类id
     */
    public long ClassifyID;

    /**
     * 新闻分类名称
     */
    public String ClassifyName;

    /**
     * Leaves both IDs at 0 and the name null, for callers that fill the public fields directly.
     */
    public NewLabelClassify() {
    }

    public NewLabelClassify(Parcel in) {
        Label = in.readLong();
        // Label and ClassifyID are both longs, so reading them in the wrong order raises no error
        // and only swaps the two IDs.
        ClassifyID = in.readLong();
        ClassifyName = in.readString();
    }

    public static final Creator<NewLabelClassify> CREATOR = new Creator<NewLabelClassify>() {
        @Override
        public NewLabelClassify createFromParcel(Parcel in) {
            return new NewLabelClassify(in);
        }

        @Override
        public NewLabelClassify[] newArray(int size) {
            return new NewLabelClassify[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        // Member ordering is consistent
        Label = source.readLong();
        ClassifyID = source.readLong();
        ClassifyName = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(Label);
        dest.writeLong(ClassifyID);
        dest.writeString(ClassifyName);
    }
}
