package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BasePageReqInfo;

/**
 * The parcel written by this class holds the paging request's fields, then DeviceOrderID as a
 * single long.
 */
public class GetNewPhoneSchemeReqInfo extends BasePageReqInfo{

        public long  DeviceOrderID;

        public GetNewPhoneSchemeReqInfo() {
        }

        /**
         * Reads exactly the base fields and the one long that writeToParcel writes.
         */
        public GetNewPhoneSchemeReqInfo(Parcel in) {
                super(in);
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
                super.readFromParcel(source);
                DeviceOrderID =source.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                super.writeToParcel(dest, flags);
                dest.writeLong(DeviceOrderID);
        }
}
