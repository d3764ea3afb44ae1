/*
 * Holds a default DomainItemInfo plus a list of special ones, and parcels them with the default
 * first.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DomainInfo implements Parcelable {
    public DomainInfo() {
    }

    /**
     * Sets only DefaultSet and leaves SpecialSet null.
     */
    public DomainInfo(DomainItemInfo defaultSet) {
        this.DefaultSet = defaultSet;
    }

    /**
     * 默认主机数据
     */
    public DomainItemInfo DefaultSet;

    /**
     * 特殊环境设置
     */
    public List<DomainItemInfo> SpecialSet;

    /**
     * Unlike most sibling classes, this one has no readFromParcel, so CREATOR is the only way to
     * rebuild it from a Parcel.
     */
    public DomainInfo(Parcel in) {
        DefaultSet = in.readParcelable(DomainItemInfo.class.getClassLoader());
        SpecialSet = in.createTypedArrayList(DomainItemInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // DefaultSet is written as a generic parcelable with its class name and read back with
        // DomainItemInfo's class loader. SpecialSet follows as a typed list.
        dest.writeParcelable(DefaultSet, flags);
        dest.writeTypedList(SpecialSet);
    }

    public static final Creator<DomainInfo> CREATOR = new Creator<DomainInfo>() {
        @Override
        public DomainInfo createFromParcel(Parcel in) {
            return new DomainInfo(in);
        }

        @Override
        public DomainInfo[] newArray(int size) {
            return new DomainInfo[size];
        }
    };
}
