/*
 * Carries a list of clone templates with a long cursor value and an int limit, and flattens them
 * to an Android Parcel so the object can pass between components. The constructor that takes a
 * Parcel reads the fields in exactly the order writeToParcel writes them: typed list, then long,
 * then int.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CloneTemplateRespInfo implements Parcelable {
    public List<CloneTemplateInfo> CloneTemplates;
    public long MinID;
    public int UserTemmplateLimit;

    public CloneTemplateRespInfo(Parcel in) {
        // A list that was null when written by writeTypedList comes back as null here, not as an
        // empty list.
        CloneTemplates = in.createTypedArrayList(CloneTemplateInfo.CREATOR);
        MinID = in.readLong();
        UserTemmplateLimit = in.readInt();
    }

    public CloneTemplateRespInfo() {

    }

    public static final Creator<CloneTemplateRespInfo> CREATOR = new Creator<CloneTemplateRespInfo>() {
        @Override
        public CloneTemplateRespInfo createFromParcel(Parcel in) {
            return new CloneTemplateRespInfo(in);
        }

        @Override
        public CloneTemplateRespInfo[] newArray(int size) {
            return new CloneTemplateRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(CloneTemplates);
        dest.writeLong(MinID);
        dest.writeInt(UserTemmplateLimit);
    }
}
