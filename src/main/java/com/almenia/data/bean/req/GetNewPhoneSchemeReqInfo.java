package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BasePageReqInfo;

/**
 * The parcel written by this class holds DeviceOrderID as a single long.
 */
public class GetNewPhoneSchemeReqInfo extends BasePageReqInfo{

        public long  DeviceOrderID;

        public GetNewPhoneSchemeReqInfo() {
        }

        /**
         * Reads exactly the one long that writeToParcel writes.
         */
        public GetNewPhoneSchemeReqInfo(Parcel in) {
                DeviceOrderID = in.readLong();
        }

        public static final Creator<GetNewPhoneSchemeReqInfo> CREATOR = new Creator<GetNewPhoneSchemeReqInfo>() {
                @Override
                public GetNewPhoneSchemeReqInfo createFromParcel(Parcel in) {
                        return new GetNewPhoneSchemeReqInfo(in);
                }

                @Override
                public GetNewPhoneSchemeReqInfo[] newArray(int size) {
                        return new GetNewPhoneSchemeReqInfo[size];
                }
        };

        @Override
        public int describeContents() {
                return 0;
        }

        /**
         * Mirrors the constructor. Any field added to writeToParcel must also be read here.
         */
        @Override
        public void readFromParcel(Parcel source) {
                DeviceOrderID =source.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(DeviceOrderID);
        }
}
