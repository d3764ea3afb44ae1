/*
 * Pairs a CloneTemplateConfigInfo with a LastReloadBatchCode string and sends them through a
 * Parcel, the nested config first and the string after it.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CloneTemplateConfigRespInfo implements Parcelable {
  public CloneTemplateConfigInfo CloneTemplateConfig;
  public String LastReloadBatchCode;

    public CloneTemplateConfigRespInfo(Parcel in) {
        // The nested config reads its own fields, including its nullable size limit, before
        // LastReloadBatchCode is read, so writeToParcel must keep the same order.
        CloneTemplateConfig = in.readParcelable(CloneTemplateConfigInfo.class.getClassLoader());
        LastReloadBatchCode = in.readString();
    }

    public static final Creator<CloneTemplateConfigRespInfo> CREATOR = new Creator<CloneTemplateConfigRespInfo>() {
        @Override
        public CloneTemplateConfigRespInfo createFromParcel(Parcel in) {
            return new CloneTemplateConfigRespInfo(in);
        }

        @Override
        public CloneTemplateConfigRespInfo[] newArray(int size) {
            return new CloneTemplateConfigRespInfo[size];
        }
    };

    public CloneTemplateConfigRespInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null CloneTemplateConfig is written as a null marker and read back as null.
        dest.writeParcelable(CloneTemplateConfig, flags);
        dest.writeString(LastReloadBatchCode);
    }
}
