/*
 * Request body for a renewal operation on a trade-device order: DeviceOrderId, OperType and the
 * renewal request Id, after the BaseUserReqInfo fields. Both ids are boxed Longs sent with
 * writeValue and readValue, so a null id survives the round trip, while OperType is a plain int.
 * The Parcel constructor, readFromParcel and writeToParcel share one order: base fields,
 * DeviceOrderId, OperType, Id.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * @Desc 续费
 */
public class RecOperTradeDeviceReqInfo extends BaseUserReqInfo {

    /**
     * A written null comes back from readValue as null, and the cast to Long keeps it null.
     */
    public Long DeviceOrderId ; //	Long	交易设备订单ID

    //续费操作 10:取消操作,11:恢复操作,12:立即手动关机操作,13:立即手动开机操作
    // ,14:次月手动关机操作,15:次月手动开机操作

    public int OperType;//	Int

    public Long Id;//	    Long	交易设备续费申请ID



    public RecOperTradeDeviceReqInfo(){

    }



    public RecOperTradeDeviceReqInfo(Parcel in) {
        super(in);
        // writeValue records the value's type, so this cast holds only while the writer stores a
        // Long here.
        DeviceOrderId = (Long) in.readValue(Long.class.getClassLoader());
        OperType = in.readInt();
        Id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<RecOperTradeDeviceReqInfo> CREATOR = new Creator<RecOperTradeDeviceReqInfo>() {
        @Override
        public RecOperTradeDeviceReqInfo createFromParcel(Parcel in) {
            return new RecOperTradeDeviceReqInfo(in);
        }

        @Override
        public RecOperTradeDeviceReqInfo[] newArray(int size) {
            return new RecOperTradeDeviceReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        DeviceOrderId = (Long) in.readValue(Long.class.getClassLoader());
        OperType = in.readInt();
        Id = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(DeviceOrderId);
        dest.writeInt(OperType);
        dest.writeValue(Id);
    }
}
