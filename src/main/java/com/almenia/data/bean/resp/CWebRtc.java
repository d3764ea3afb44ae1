/*
 * Holds two strings, WebRtcDomain and WebSoket, and sends them through a Parcel in that order. The
 * Parcel constructor and readFromParcel must read them back in the same order. Both fields are
 * strings, so a swap would not be caught.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CWebRtc implements Parcelable {
    public String WebRtcDomain;
    public String WebSoket;

    public CWebRtc(Parcel in) {
        WebRtcDomain = in.readString();
        WebSoket = in.readString();
    }

    public static final Creator<CWebRtc> CREATOR = new Creator<CWebRtc>() {
        @Override
        public CWebRtc createFromParcel(Parcel in) {
            return new CWebRtc(in);
        }

        @Override
        public CWebRtc[] newArray(int size) {
            return new CWebRtc[size];
        }
    };

    public CWebRtc() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance rather than creating a new one, consuming two strings.
     */
    public void readFromParcel(Parcel in) {
        WebRtcDomain = in.readString();
        WebSoket = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.WebRtcDomain);
        dest.writeString(this.WebSoket);
    }
}
