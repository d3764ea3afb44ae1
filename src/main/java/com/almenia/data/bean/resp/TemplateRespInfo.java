/*
 * Wraps one clone-template object so it can be passed through an Android Parcel as a nested
 * Parcelable.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class TemplateRespInfo implements Parcelable {
    public CloneTemplateInfo CloneTemplate;

    public TemplateRespInfo(){}
    public TemplateRespInfo(Parcel in) {
        // readParcelable uses CloneTemplateInfo's class loader to resolve the class name that
        // writeParcelable stored, and a null template comes back as null.
        CloneTemplate = in.readParcelable(CloneTemplateInfo.class.getClassLoader());
    }

    public static final Creator<TemplateRespInfo> CREATOR = new Creator<TemplateRespInfo>() {
        @Override
        public TemplateRespInfo createFromParcel(Parcel in) {
            return new TemplateRespInfo(in);
        }

        @Override
        public TemplateRespInfo[] newArray(int size) {
            return new TemplateRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(CloneTemplate, flags);
    }
}
