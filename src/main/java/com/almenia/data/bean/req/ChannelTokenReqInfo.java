/*
 * Request holding a single int channel value, which goes into and out of a Parcel as one int.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseReqInfo;

public class ChannelTokenReqInfo extends BaseReqInfo implements Parcelable {

    public int Channel;//渠道来源

    /**
     * Reads only Channel, matching writeToParcel, which writes nothing else.
     */
    public ChannelTokenReqInfo(Parcel in) {
        Channel = in.readInt();
    }

    public static final Creator<ChannelTokenReqInfo> CREATOR = new Creator<ChannelTokenReqInfo>() {
        @Override
        public ChannelTokenReqInfo createFromParcel(Parcel in) {
            return new ChannelTokenReqInfo(in);
        }

        @Override
        public ChannelTokenReqInfo[] newArray(int size) {
            return new ChannelTokenReqInfo[size];
        }
    };

    public ChannelTokenReqInfo(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance from a Parcel with the same single read as the constructor,
     * consuming exactly one int.
     */
    public void readFromParcel(Parcel in) {
        Channel = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Channel);
    }

}
