/*
 * Describes one downloadable entry with an area id, an area name, a download address and a pack
 * type, and passes it through a Parcel. writeToParcel and the Parcel constructor both use the
 * order long, String, String, int.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class AppGameBean implements Parcelable {
    public long AreaID;
    public String AreaName;
    public String Download;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * PackType is declared below this method but is still written last. The Parcel constructor
     * must read it last as well.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeLong(AreaID);
        dest.writeString(AreaName);
        dest.writeString(Download);
        dest.writeInt(PackType);
    }

    //应用类型
    public int PackType;

    /**
     * Mirrors writeToParcel: AreaID, AreaName, Download and then PackType.
     */
    public AppGameBean(Parcel in) {
        AreaID = in.readLong();
        AreaName = in.readString();
        Download = in.readString();
        PackType = in.readInt();
    }

    public AppGameBean() {
    }

    public static final Creator<AppGameBean> CREATOR = new Creator<AppGameBean>() {
        @Override
        public AppGameBean createFromParcel(Parcel in) {
            return new AppGameBean(in);
        }

        @Override
        public AppGameBean[] newArray(int size) {
            return new AppGameBean[size];
        }
    };

}
