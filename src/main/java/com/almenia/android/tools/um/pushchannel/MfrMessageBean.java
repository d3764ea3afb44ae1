/*
 * Parcelable wrapper around one ExtraBean, written to and read from a Parcel as a single nested
 * parcelable, with CREATOR rebuilding instances through the Parcel constructor.
 */
package com.almenia.android.tools.um.pushchannel;

import android.os.Parcel;
import android.os.Parcelable;

public class MfrMessageBean implements Parcelable {

    public MfrMessageBean() {
    }

    /**
     * Must read exactly what writeToParcel writes, in the same order; passing ExtraBean's class
     * loader lets the nested type be found when unmarshalling.
     */
    public void readFromParcel(Parcel in) {

        this.extra = in.readParcelable(ExtraBean.class.getClassLoader());
    }

    public ExtraBean extra;
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.extra, flags);
    }

    public MfrMessageBean(Parcel in) {

        this.extra = in.readParcelable(ExtraBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents carry no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<MfrMessageBean> CREATOR = new Parcelable.Creator<MfrMessageBean>() {
        @Override
        public MfrMessageBean createFromParcel(Parcel source) {
            return new MfrMessageBean(source);
        }

        @Override
        public MfrMessageBean[] newArray(int size) {
            return new MfrMessageBean[size];
        }
    };
}
