/*
 * Sets a function state on a device: an order ID, a device ID, a function code, a name and an
 * instance state, on top of BaseUserReqInfo and carried through a Parcel. The Parcel constructor,
 * readFromParcel and writeToParcel all share one order, base fields first, and must be edited
 * together.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class SetFunctionReqInfo extends BaseUserReqInfo{
//    订单ID	long		订单ID
//    商户编号	long		Remark
//    设置功能状态	int		设置功能状态
//    功能名称	string		功能名称
//    实例状态	int		实例状态

    public long DeviceOrderID;
    public long MobileDeviceID;
    public int Func;
    public String Name;
    public int State;

    public SetFunctionReqInfo() {
    }

    public SetFunctionReqInfo(Parcel in) {
        super(in);
        // MobileDeviceID is read before DeviceOrderID, the reverse of their declaration order.
        // Both are longs, so reordering only one side would make the two IDs silently swap values
        // instead of failing.
        MobileDeviceID = in.readLong();
        DeviceOrderID = in.readLong();
        Func = in.readInt();
        Name = in.readString();
        State = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(@NonNull Parcel in) {
        super.readFromParcel(in);
        MobileDeviceID = in.readLong();
        DeviceOrderID = in.readLong();
        Func = in.readInt();
        Name = in.readString();
        State = in.readInt();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(MobileDeviceID);
        dest.writeLong(DeviceOrderID);
        dest.writeInt(Func);
        dest.writeString(Name);
        dest.writeInt(State);
    }

    public static final Parcelable.Creator<SetFunctionReqInfo> CREATOR = new Parcelable.Creator<SetFunctionReqInfo>() {
        @Override
        public SetFunctionReqInfo createFromParcel(Parcel in) {
            return new SetFunctionReqInfo(in);
        }

        @Override
        public SetFunctionReqInfo[] newArray(int size) {
            return new SetFunctionReqInfo[size];
        }
    };

}
