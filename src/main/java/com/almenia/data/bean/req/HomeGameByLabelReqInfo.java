/*
 * Request carrying a single label id, Parcelable so it can be passed between Android components;
 * the Parcel constructor and writeToParcel move only LabelId, so nothing from BaseReqInfo is
 * written or read here.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseReqInfo;

public class HomeGameByLabelReqInfo extends BaseReqInfo implements Parcelable {
    /**
     * LabelId stays 0 until a caller sets it.
     */
    public HomeGameByLabelReqInfo(){}

    public long LabelId;

    public HomeGameByLabelReqInfo(Parcel in) {
        LabelId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(LabelId);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<HomeGameByLabelReqInfo> CREATOR = new Creator<HomeGameByLabelReqInfo>() {
        @Override
        public HomeGameByLabelReqInfo createFromParcel(Parcel in) {
            return new HomeGameByLabelReqInfo(in);
        }

        @Override
        public HomeGameByLabelReqInfo[] newArray(int size) {
            return new HomeGameByLabelReqInfo[size];
        }
    };
}
