/*
 * Request body that sends a list of trade-device order ids, a single Id, OperType, Code, RecUserId
 * and Reset on top of the BaseUserReqInfo fields. The Parcel constructor, readFromParcel and
 * writeToParcel all handle the fields in one order: the base fields first, then DeviceOrderIds,
 * OperType, Id, Code, RecUserId and Reset. A change to any one of them must be made in all three.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.ArrayList;
import java.util.List;

public class OperTradeDeviceReqInfo extends BaseUserReqInfo  {

    public OperTradeDeviceReqInfo(){

    }

    /**
     * Parcelled with writeList. Both readers create a fresh ArrayList first, because readList adds
     * into the list it is given rather than creating one.
     */
    public List<Long> DeviceOrderIds;//	List	交易设备订单ID


    public int OperType;//	Int	1开机，2关机


    /**
     * Boxed so it can be null: writeValue and readValue tag the type, which lets a null Id
     * round-trip where writeLong could not.
     */
    public Long Id;//	Long	交易设备订单ID

    public String Code;
    //重新续费
    public String RecUserId ;

    public int Reset;





    public OperTradeDeviceReqInfo(Parcel in) {
        super(in);
        // readList appends into this list, so it must exist before the call.
        DeviceOrderIds = new ArrayList<Long>();
        in.readList(this.DeviceOrderIds, Long.class.getClassLoader());
        OperType = in.readInt();
        Id = (Long) in.readValue(Long.class.getClassLoader());
        Code = in.readString();
        RecUserId = in.readString();
        Reset = in.readInt();
    }

    public static final Creator<OperTradeDeviceReqInfo> CREATOR = new Creator<OperTradeDeviceReqInfo>() {
        @Override
        public OperTradeDeviceReqInfo createFromParcel(Parcel in) {
            return new OperTradeDeviceReqInfo(in);
        }

        @Override
        public OperTradeDeviceReqInfo[] newArray(int size) {
            return new OperTradeDeviceReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        DeviceOrderIds = new ArrayList<Long>();
        in.readList(this.DeviceOrderIds, Long.class.getClassLoader());
        OperType = in.readInt();
        Id = (Long) in.readValue(Long.class.getClassLoader());
        Code = in.readString();
        RecUserId = in.readString();
        Reset = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(DeviceOrderIds);
        dest.writeInt(OperType);
        dest.writeValue(Id);
        dest.writeString(Code);
        dest.writeString(RecUserId);
        dest.writeInt(Reset);
    }
}
