/*
 * Bundles an image URL, one main TjBean and a list of other TjBean entries for parceling. The
 * constructor, readFromParcel and writeToParcel all use the order imgUrl, tjBean, otherList, so
 * changing one without the others misreads the parcel.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AiBuyBean implements Parcelable {
    public String imgUrl;
    public TjBean tjBean;
    public List<TjBean> otherList;

    public AiBuyBean() {
    }

    public AiBuyBean(Parcel in) {
        imgUrl = in.readString();
        // TjBean's class loader lets readParcelable find its CREATOR; a null tjBean round-trips as
        // null.
        tjBean = in.readParcelable(TjBean.class.getClassLoader());
        otherList = in.createTypedArrayList(TjBean.CREATOR);
    }

    public static final Creator<AiBuyBean> CREATOR = new Creator<AiBuyBean>() {
        @Override
        public AiBuyBean createFromParcel(Parcel in) {
            return new AiBuyBean(in);
        }

        @Override
        public AiBuyBean[] newArray(int size) {
            return new AiBuyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel parcel) {
        imgUrl = parcel.readString();
        tjBean = parcel.readParcelable(TjBean.class.getClassLoader());
        otherList = parcel.createTypedArrayList(TjBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(imgUrl);
        parcel.writeParcelable(tjBean, i);
        parcel.writeTypedList(otherList);
    }
}
