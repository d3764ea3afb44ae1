/*
 * Holds the list of devices for a renewal activity and moves it through a Parcel as one typed
 * list. The constructor used by CREATOR and readFromParcel both rebuild it with
 * ActDeviceSurplusTimeData.CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//用来设备续费活动
public class UserDeviceRenewActRespInfo implements Parcelable {
    public List<ActDeviceSurplusTimeData> Devices; //	true	无

    public UserDeviceRenewActRespInfo(Parcel in) {
        // createTypedArrayList builds a new list each time, so readFromParcel replaces any earlier
        // list rather than adding to it; a null list written by writeTypedList reads back as null.
        Devices = in.createTypedArrayList(ActDeviceSurplusTimeData.CREATOR);
    }

    public UserDeviceRenewActRespInfo(){

    }

    public static final Creator<UserDeviceRenewActRespInfo> CREATOR = new Creator<UserDeviceRenewActRespInfo>() {
        @Override
        public UserDeviceRenewActRespInfo createFromParcel(Parcel in) {
            return new UserDeviceRenewActRespInfo(in);
        }

        @Override
        public UserDeviceRenewActRespInfo[] newArray(int size) {
            return new UserDeviceRenewActRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        Devices = in.createTypedArrayList(ActDeviceSurplusTimeData.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(Devices);
    }


}
