/*
 * Holds two flags and a name, written to a Parcel as two bytes followed by a string. Both reading
 * paths use the same sequence.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class PreBottomItemBean implements Parcelable {
    public boolean isBatch;
    public boolean isOpenBatch;
    public String name;

    public PreBottomItemBean(){}

    /**
     * The two flag bytes come first and are told apart only by position, so isBatch must stay
     * ahead of isOpenBatch in every read and write.
     */
    public PreBottomItemBean(Parcel in) {
        isBatch = in.readByte() != 0;
        isOpenBatch = in.readByte() != 0;
        name = in.readString();
    }

    public static final Creator<PreBottomItemBean> CREATOR = new Creator<PreBottomItemBean>() {
        @Override
        public PreBottomItemBean createFromParcel(Parcel in) {
            return new PreBottomItemBean(in);
        }

        @Override
        public PreBottomItemBean[] newArray(int size) {
            return new PreBottomItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance with the same sequence as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        isBatch = in.readByte() != 0;
        isOpenBatch = in.readByte() != 0;
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isBatch ? 1 : 0));
        dest.writeByte((byte) (isOpenBatch ? 1 : 0));
        dest.writeString(name);
    }
}
