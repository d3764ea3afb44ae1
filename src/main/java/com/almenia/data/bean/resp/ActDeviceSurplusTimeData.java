/*
 * Groups a device order id with its list of activity configurations. The long goes first, then the
 * list written with writeTypedList, which both readers rebuild entry by entry through
 * ActDeviceSurplusTimeConfig.CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ActDeviceSurplusTimeData implements Parcelable {
    /**
     * DeviceOrderId : 1916194229161623552
     * Acts : [{"ActId":311,"SaleId":2147497084,"CountDownSec":29000,"EndTime":"2024-12-31 00:00:00","UnlimitTime":true}]
     */

    public long DeviceOrderId;
    public List<ActDeviceSurplusTimeConfig> Acts;

    public ActDeviceSurplusTimeData() {
    }

    public ActDeviceSurplusTimeData(Parcel in) {
        DeviceOrderId = in.readLong();
        // createTypedArrayList returns a new list, or null when a null Acts list was written, so
        // callers must handle both.
        Acts = in.createTypedArrayList(ActDeviceSurplusTimeConfig.CREATOR);
    }

    public static final Creator<ActDeviceSurplusTimeData> CREATOR = new Creator<ActDeviceSurplusTimeData>() {
        @Override
        public ActDeviceSurplusTimeData createFromParcel(Parcel in) {
            return new ActDeviceSurplusTimeData(in);
        }

        @Override
        public ActDeviceSurplusTimeData[] newArray(int size) {
            return new ActDeviceSurplusTimeData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        DeviceOrderId = in.readLong();
        // Replaces Acts with a newly built list rather than merging into the old one.
        Acts = in.createTypedArrayList(ActDeviceSurplusTimeConfig.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(DeviceOrderId);
        dest.writeTypedList(Acts);
    }
}
