/*
 * Parcels a cancel request for one task on one device order: the BaseUserReqInfo portion, then
 * TaskID, DeviceOrderID and CancelType. writeToParcel sets that order. The Parcel constructor and
 * readFromParcel read it back field for field.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * @ClassName:CancelAIBuySearchReqInfo
 * @Description: 取消AI购买搜索任务
 **/
public class CancelAIBuySearchReqInfo extends BaseUserReqInfo {
    public long TaskID;
    public long DeviceOrderID;
    public int CancelType;

    public CancelAIBuySearchReqInfo() {

    }


    public CancelAIBuySearchReqInfo(Parcel in) {
        super(in);
        // TaskID and DeviceOrderID are both longs, so the read order must match the write order
        // exactly; swapping them would exchange the two IDs without any error.
        TaskID = in.readLong();
        DeviceOrderID = in.readLong();
        CancelType = in.readInt();
    }

    public static final Parcelable.Creator<CancelAIBuySearchReqInfo> CREATOR = new Parcelable.Creator<CancelAIBuySearchReqInfo>() {
        @Override
        public CancelAIBuySearchReqInfo createFromParcel(Parcel in) {
            return new CancelAIBuySearchReqInfo(in);
        }

        @Override
        public CancelAIBuySearchReqInfo[] newArray(int size) {
            return new CancelAIBuySearchReqInfo[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        TaskID = source.readLong();
        DeviceOrderID = source.readLong();
        CancelType = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(TaskID);
        dest.writeLong(DeviceOrderID);
        dest.writeInt(CancelType);
    }
}
