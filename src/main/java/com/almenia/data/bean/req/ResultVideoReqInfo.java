/*
 * Request body naming one device order and a list of task ids, after the BaseUserReqInfo fields.
 * It is parcelled as base fields, DeviceOrderID, then TaskIDs, and the Parcel constructor reads
 * them back in that order.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.List;

public class ResultVideoReqInfo extends BaseUserReqInfo implements Parcelable {

    public long DeviceOrderID;//	Long	交易设备ID

    public List<Long> TaskIDs;//	List<Long>	任务

    public ResultVideoReqInfo(){

    }


    public ResultVideoReqInfo(Parcel in) {
        super(in);
        DeviceOrderID = in.readLong();
        // readArrayList builds a new list, resolving elements with Long's class loader. A null
        // list written by writeList comes back as null.
        TaskIDs = in.readArrayList(Long.class.getClassLoader());
    }

    public static final Creator<ResultVideoReqInfo> CREATOR = new Creator<ResultVideoReqInfo>() {
        @Override
        public ResultVideoReqInfo createFromParcel(Parcel in) {
            return new ResultVideoReqInfo(in);
        }

        @Override
        public ResultVideoReqInfo[] newArray(int size) {
            return new ResultVideoReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(DeviceOrderID);
        dest.writeList(TaskIDs);
    }
}
