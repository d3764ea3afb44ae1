/*
 * Wraps a list of LoginRecordItemBean so the whole list can cross a Parcel as one object.
 * writeTypedList writes a count and then each item through the item's own writeToParcel.
 * createTypedArrayList rebuilds the items with LoginRecordItemBean.CREATOR.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LoginRecordBuildBean implements Parcelable {
    public ArrayList<LoginRecordItemBean> list;

    public LoginRecordBuildBean(){}

    /**
     * A list written as null comes back as null rather than as an empty list.
     */
    public LoginRecordBuildBean(Parcel in) {
        list = in.createTypedArrayList(LoginRecordItemBean.CREATOR);
    }

    public static final Creator<LoginRecordBuildBean> CREATOR = new Creator<LoginRecordBuildBean>() {
        @Override
        public LoginRecordBuildBean createFromParcel(Parcel in) {
            return new LoginRecordBuildBean(in);
        }

        @Override
        public LoginRecordBuildBean[] newArray(int size) {
            return new LoginRecordBuildBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces list with a newly built ArrayList instead of adding to the current contents.
     */
    public void readFromParcel(Parcel in) {
        list = in.createTypedArrayList(LoginRecordItemBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }
}
