package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * The parcel written by this class holds the base request fields, then DeviceOrderID as one long.
 */
public class GetRuningImageVideoReqInfo extends BaseUserReqInfo{

    public long DeviceOrderID;

    public GetRuningImageVideoReqInfo() {
    }

    /**
     * Reads the base fields and the single long written by writeToParcel.
     */
    public GetRuningImageVideoReqInfo(Parcel in) {
        super(in);
        DeviceOrderID = in.readLong();
    }

    public static final Creator<GetRuningImageVideoReqInfo> CREATOR = new Creator<GetRuningImageVideoReqInfo>() {
        @Override
        public GetRuningImageVideoReqInfo createFromParcel(Parcel in) {
            return new GetRuningImageVideoReqInfo(in);
        }

        @Override
        public GetRuningImageVideoReqInfo[] newArray(int size) {
            return new GetRuningImageVideoReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Same read as the Parcel constructor, applied to an existing instance.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        DeviceOrderID = source.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(DeviceOrderID);
    }
}
