/*
 * Holds four strings, a title, a description, a link URL and an image URL, and copies them through
 * a Parcel in one fixed order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareAppConfigBean implements Parcelable {
    public String Title;
    public String Describe;
    public String LinkUrl;
    public String ImageUrl;

    public ShareAppConfigBean() {
    }

    public ShareAppConfigBean(Parcel in) {
        Title = in.readString();
        Describe = in.readString();
        LinkUrl = in.readString();
        ImageUrl = in.readString();
    }

    public static final Creator<ShareAppConfigBean> CREATOR = new Creator<ShareAppConfigBean>() {
        @Override
        public ShareAppConfigBean createFromParcel(Parcel in) {
            return new ShareAppConfigBean(in);
        }

        @Override
        public ShareAppConfigBean[] newArray(int size) {
            return new ShareAppConfigBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance in the order Title, Describe, LinkUrl, ImageUrl to match
     * writeToParcel; because all four are strings, a reordering would not fail and would instead
     * silently swap their values.
     */
    public void readFromParcel(Parcel source) {
        Title = source.readString();
        Describe = source.readString();
        LinkUrl = source.readString();
        ImageUrl = source.readString();
    }

    /**
     * Null strings are written as null markers and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeString(Describe);
        dest.writeString(LinkUrl);
        dest.writeString(ImageUrl);
    }
}
