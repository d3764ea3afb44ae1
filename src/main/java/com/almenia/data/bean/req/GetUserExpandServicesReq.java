package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.List;

/**
 * 获取VMOS云手机收购服务信息[批量]
 */
public class GetUserExpandServicesReq extends BaseUserReqInfo implements Parcelable {

    /**
     * The parcel carries State, MaxID, DeviceOrderID and PageSize in that order, with nothing from
     * the base class before them.
     */
    public int State;//状态查询标识，默认0，所有状态=-1, 用户无法收购 = 0, 用户可收购 = 1,
    // 用户正在收购 = 2, 用户可删除 = 4
    public List<Long> DeviceOrderIDs;//单个用户手机组id列表，最多50个，$其中$为未分组列表，
    // 空时查询全部云手机，隐藏当前用户机器
    public long MaxID;//最大id
    public long DeviceOrderID;//单个显示这个字段，注意角标不在DeviceOrderID，详情于PhoneGuids相同
    public int PageSize;//每页显示多少机器id遍历，默认20，最大50

    public GetUserExpandServicesReq() {
    }

    public GetUserExpandServicesReq(Parcel in) {
        super(in);
        // Read order must mirror writeToParcel: base fields, int, long, long, int. Swapping the two
        // longs would not fail but would exchange MaxID and DeviceOrderID.
        State = in.readInt();
        MaxID = in.readLong();
        DeviceOrderID = in.readLong();
        PageSize = in.readInt();
    }

    public static final Parcelable.Creator<GetUserExpandServicesReq> CREATOR = new Parcelable.Creator<GetUserExpandServicesReq>() {
        @Override
        public GetUserExpandServicesReq createFromParcel(Parcel in) {
            return new GetUserExpandServicesReq(in);
        }

        @Override
        public GetUserExpandServicesReq[] newArray(int size) {
            return new GetUserExpandServicesReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(State);
        dest.writeLong(MaxID);
        dest.writeLong(DeviceOrderID);
        dest.writeInt(PageSize);
    }
}
