/*
 * Wraps a list of NewLabel entries so the whole list can be passed through a Parcel in one object.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 功能描述：获取标签返回对象
 **/

public class NewLabelRespInfo implements Parcelable {
    /**
     * 标签列表
     */
    public List<NewLabel> LabelList;

    public NewLabelRespInfo() {
    }

    public NewLabelRespInfo(Parcel in) {
        // Each element is rebuilt with NewLabel.CREATOR. A list that was null when written comes
        // back as null, not empty.
        LabelList = in.createTypedArrayList(NewLabel.CREATOR);
    }

    public static final Creator<NewLabelRespInfo> CREATOR = new Creator<NewLabelRespInfo>() {
        @Override
        public NewLabelRespInfo createFromParcel(Parcel in) {
            return new NewLabelRespInfo(in);
        }

        @Override
        public NewLabelRespInfo[] newArray(int size) {
            return new NewLabelRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces LabelList on an existing instance with a freshly created list read from the Parcel.
     */
    public void readFromParcel(Parcel source) {
        // Member ordering is consistent
        LabelList = source.createTypedArrayList(NewLabel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(LabelList);
    }
}
