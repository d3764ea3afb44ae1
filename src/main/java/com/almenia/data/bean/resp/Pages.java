/*
 * Paging metadata (page count, current page, page size, data count and a last-page flag) that
 * other response objects embed through writeParcelable. It writes four ints then one byte, and
 * both readers decode in that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：分页对象
 */

public class Pages implements Parcelable {
    public int PageCount;
    public int CurrentPage;
    public int PageSize;
    public int DataCount;
    public boolean IsLastPage;

    public Pages() {
    }

    public Pages(Parcel in) {
        PageCount = in.readInt();
        CurrentPage = in.readInt();
        PageSize = in.readInt();
        DataCount = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        IsLastPage = in.readByte() != 0;
    }

    public static final Creator<Pages> CREATOR = new Creator<Pages>() {
        @Override
        public Pages createFromParcel(Parcel in) {
            return new Pages(in);
        }

        @Override
        public Pages[] newArray(int size) {
            return new Pages[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing Pages from the Parcel using the same four-ints-then-byte layout as the
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        // Member ordering is consistent
        PageCount = source.readInt();
        CurrentPage = source.readInt();
        PageSize = source.readInt();
        DataCount = source.readInt();
        IsLastPage = source.readByte()!= 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PageCount);
        dest.writeInt(CurrentPage);
        dest.writeInt(PageSize);
        dest.writeInt(DataCount);
        dest.writeByte((byte)(IsLastPage ? 1 : 0));
    }
}
