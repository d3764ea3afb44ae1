package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * This class puts only AdType into the parcel, as a single int.
 */
public class GetAdvertiseReqInfo extends BaseUserReqInfo implements Parcelable {
    public int AdType;
    public GetAdvertiseReqInfo() {
    }

    public GetAdvertiseReqInfo(Parcel in) {
        AdType = in.readInt();
    }

    public static final Creator<GetAdvertiseReqInfo> CREATOR = new Creator<GetAdvertiseReqInfo>() {
        @Override
        public GetAdvertiseReqInfo createFromParcel(Parcel in) {
            return new GetAdvertiseReqInfo(in);
        }

        @Override
        public GetAdvertiseReqInfo[] newArray(int size) {
            return new GetAdvertiseReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads one int, mirroring writeToParcel and the Parcel constructor.
     */
    @Override
    public void readFromParcel(Parcel source) {
        AdType = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(AdType);
    }
}
