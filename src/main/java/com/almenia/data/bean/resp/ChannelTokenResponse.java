/*
 * Carries one AccessToken string through a Parcel. The Parcel constructor, readFromParcel and
 * writeToParcel each handle only that single string, so a null token is written and read back as
 * null.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelTokenResponse implements Parcelable {
    public String AccessToken;

    public ChannelTokenResponse(Parcel in) {
        AccessToken = in.readString();
    }

    public static final Creator<ChannelTokenResponse> CREATOR = new Creator<ChannelTokenResponse>() {
        @Override
        public ChannelTokenResponse createFromParcel(Parcel in) {
            return new ChannelTokenResponse(in);
        }

        @Override
        public ChannelTokenResponse[] newArray(int size) {
            return new ChannelTokenResponse[size];
        }
    };

    public ChannelTokenResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces the token of this existing instance with the next string in the parcel.
     */
    public void readFromParcel(Parcel in) {
        AccessToken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AccessToken);
    }
}
