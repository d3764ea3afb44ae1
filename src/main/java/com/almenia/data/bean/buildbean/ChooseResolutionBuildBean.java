/*
 * Carries one resolution choice, a width, a height and a selected flag, between Android components
 * by flattening it into a Parcel. The constructor, readFromParcel and writeToParcel must all use
 * the same order of values.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChooseResolutionBuildBean implements Parcelable {
    public long height;
    public long width;
    public boolean isSelect;

    public ChooseResolutionBuildBean() {
    }

    /**
     * Reads width before height, which matches writeToParcel rather than the order the fields are
     * declared in. The selected flag travels as one byte, and any nonzero byte means true.
     */
    public ChooseResolutionBuildBean(Parcel in) {
        this.width = in.readLong();
        this.height = in.readLong();
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<ChooseResolutionBuildBean> CREATOR = new Creator<ChooseResolutionBuildBean>() {
        @Override
        public ChooseResolutionBuildBean createFromParcel(Parcel in) {
            return new ChooseResolutionBuildBean(in);
        }

        @Override
        public ChooseResolutionBuildBean[] newArray(int size) {
            return new ChooseResolutionBuildBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in the same order as the constructor.
     */
    public void readFromParcel(Parcel source) {
        this.width = source.readLong();
        this.height = source.readLong();
        this.isSelect = source.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.width);
        dest.writeLong(this.height);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }
}
