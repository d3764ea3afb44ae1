package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * This class puts the base request fields, then AdType as a single int, into the parcel.
 */
public class GetAdvertiseReqInfo extends BaseUserReqInfo implements Parcelable {
    public int AdType;
    public GetAdvertiseReqInfo() {
    }

    public GetAdvertiseReqInfo(Parcel in) {
        super(in);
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
     * Reads the base fields and one int, mirroring writeToParcel and the Parcel constructor.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        AdType = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(AdType);
    }
}
