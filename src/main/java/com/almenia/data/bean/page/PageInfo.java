/*
 * Carries paging state through a Parcel: first pc, pi, ps and dc as ints, then ilp as a single
 * byte.
 */
package com.almenia.data.bean.page;

import android.os.Parcel;
import android.os.Parcelable;

public class PageInfo implements Parcelable {

    public static final Creator<PageInfo> CREATOR = new Creator<PageInfo>() {
        @Override
        public PageInfo createFromParcel(Parcel in) {
            return new PageInfo(in);
        }

        @Override
        public PageInfo[] newArray(int size) {
            return new PageInfo[size];
        }
    };
    /**
     * A fresh object starts at page 1 with 10 items per page, and both Parcel read paths overwrite
     * these defaults.
     */
    public int pi = 1; // page index
    public int ps = 10; // page size
    public int pc; // page count
    public int dc; // data count
    public boolean ilp; // is last page

    public PageInfo() {
    }


    public PageInfo(Parcel in) {
        // The read order pc, pi, ps, dc, ilp must stay identical in writeToParcel and
        // readFromParcel, or every value lands in the wrong field.
        pc = in.readInt();
        pi = in.readInt();
        ps = in.readInt();
        dc = in.readInt();
        ilp = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        pc = in.readInt();
        pi = in.readInt();
        ps = in.readInt();
        dc = in.readInt();
        ilp = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pc);
        dest.writeInt(pi);
        dest.writeInt(ps);
        dest.writeInt(dc);
        // ilp is written as byte 1 or 0, and both readers treat any nonzero byte as true.
        dest.writeByte((byte) (ilp ? 1 : 0));
    }
}
