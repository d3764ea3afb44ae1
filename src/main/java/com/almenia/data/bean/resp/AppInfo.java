package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * An app of the app store: batch install (Name, ICON, Areas) and search (AppName, ActiveUserCount, RecModel, the recommended models joined by '|').
 */
public class AppInfo implements Parcelable {
    public String Name;
    public String ICON;
    public List<AreaServerInfo> Areas;
    public String AppName;
    public long ActiveUserCount;
    public String RecModel;

    public AppInfo() {
    }

    public AppInfo(Parcel in) {
        Name = in.readString();
        ICON = in.readString();
        Areas = in.createTypedArrayList(AreaServerInfo.CREATOR);
        AppName = in.readString();
        ActiveUserCount = in.readLong();
        RecModel = in.readString();
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        Name = source.readString();
        ICON = source.readString();
        Areas = source.createTypedArrayList(AreaServerInfo.CREATOR);
        AppName = source.readString();
        ActiveUserCount = source.readLong();
        RecModel = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(ICON);
        dest.writeTypedList(Areas);
        dest.writeString(AppName);
        dest.writeLong(ActiveUserCount);
        dest.writeString(RecModel);
    }
}
