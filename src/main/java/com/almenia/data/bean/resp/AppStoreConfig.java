/*
 * Holds an app store configuration: a channel, a download address and a description. All three are
 * passed through a Parcel as Strings. Because the three values share one type, a change in order
 * would not fail on reading; the values would silently land in the wrong fields. The Parcel
 * constructor, readFromParcel and writeToParcel must therefore stay aligned.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: 应用商店配置
 */
public class AppStoreConfig implements Parcelable {

    public String Channel;
    public String DownLoadUrl;
    public String Describe;


    public AppStoreConfig() {
    }

    public AppStoreConfig(Parcel in) {
        Channel = in.readString();
        DownLoadUrl = in.readString();
        Describe = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppStoreConfig> CREATOR = new Creator<AppStoreConfig>() {
        @Override
        public AppStoreConfig createFromParcel(Parcel in) {
            return new AppStoreConfig(in);
        }

        @Override
        public AppStoreConfig[] newArray(int size) {
            return new AppStoreConfig[size];
        }
    };

    /**
     * Same three reads as the Parcel constructor, applied to an existing instance.
     */
    public void readFromParcel(Parcel in) {
        Channel = in.readString();
        DownLoadUrl = in.readString();
        Describe = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Channel);
        dest.writeString(DownLoadUrl);
        dest.writeString(Describe);
    }
}
