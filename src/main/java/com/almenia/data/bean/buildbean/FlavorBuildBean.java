/*
 * Ties a flavor string to four lists of Long values and flattens them to a Parcel in a fixed
 * order: flavor, msgSyn, preDesktop, lockScreen, needMatchHW. Each list is written as one generic
 * list value and read back into a newly created ArrayList.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 风格类
 */
public class FlavorBuildBean implements Parcelable {
    /**
     * 风格标识
     */
    public String flavor;
    public List<Long> msgSyn;
    public List<Long> preDesktop;
    public List<Long> lockScreen;
    public List<Long> needMatchHW;

    public FlavorBuildBean() {
    }

    /**
     * Each list is created before readList because readList adds into the list it is given, and
     * the Long class loader resolves the boxed elements. All four lists share one type, so reading
     * them in a different order from writeToParcel would put values into the wrong list with no
     * error.
     */
    public FlavorBuildBean(Parcel in) {
        this.flavor = in.readString();
        this.msgSyn = new ArrayList<Long>();
        in.readList(this.msgSyn, Long.class.getClassLoader());
        this.preDesktop = new ArrayList<Long>();
        in.readList(this.preDesktop, Long.class.getClassLoader());
        this.lockScreen = new ArrayList<Long>();
        in.readList(this.lockScreen, Long.class.getClassLoader());
        this.needMatchHW = new ArrayList<Long>();
        in.readList(this.needMatchHW, Long.class.getClassLoader());
    }

    public static final Creator<FlavorBuildBean> CREATOR = new Creator<FlavorBuildBean>() {
        @Override
        public FlavorBuildBean createFromParcel(Parcel in) {
            return new FlavorBuildBean(in);
        }

        @Override
        public FlavorBuildBean[] newArray(int size) {
            return new FlavorBuildBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces all four lists with fresh ones before reading, so values from earlier state are not
     * kept alongside the incoming ones.
     */
    public void readFromParcel(Parcel source) {
        this.flavor = source.readString();
        this.msgSyn = new ArrayList<Long>();
        source.readList(this.msgSyn, Long.class.getClassLoader());
        this.preDesktop = new ArrayList<Long>();
        source.readList(this.preDesktop, Long.class.getClassLoader());
        this.lockScreen = new ArrayList<Long>();
        source.readList(this.lockScreen, Long.class.getClassLoader());
        this.needMatchHW = new ArrayList<Long>();
        source.readList(this.needMatchHW, Long.class.getClassLoader());
    }

    /**
     * The order of these writes is the order both readers must follow: the string first, then the
     * four lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.flavor);
        dest.writeList(this.msgSyn);
        dest.writeList(this.preDesktop);
        dest.writeList(this.lockScreen);
        dest.writeList(this.needMatchHW);
    }
}
