/*
 * Carries a batch query for cloud-phone acquisition service info, filtered by state, device order
 * IDs and paging (MaxID, PageSize), as a Parcelable. After the base-class fields, the parcel holds
 * the ID list first, then State, MaxID and PageSize. This differs from the declaration order, so
 * each reader and the writer must keep that exact sequence.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     @ClassName GetUserExpandServicesReqInfo
 *     @Description  获取VMOS云手机收购服务信息[批量]
 * </pre>
 */
public class GetUserExpandServicesReqInfo extends BaseUserReqInfo {

    /**
     * 默认0，所有状态=-1, 用户无法收购 = 0, 用户可收购 = 1, 用户正在收购 = 2, 用户可删除 = 4
     */
    public int State;

    /**
     * 单个用户手机组id列表，最多50个，$其中$为未分组列表，空时查询全部云手机，隐藏当前用户机器
     */
    public List<Long> DeviceOrderIDs;

    /**
     * 最大id
     */
    public long MaxID;

    /**
     * 每页显示多少机器id遍历，默认20，最大50
     */
    public int PageSize;

    /**
     * Fields keep Java defaults: State 0, MaxID 0, PageSize 0 and a null ID list.
     */
    public GetUserExpandServicesReqInfo() {
        super();
    }

    public GetUserExpandServicesReqInfo(Parcel in) {
        super(in);
        // The list comes first because writeToParcel writes it before the scalar values.
        DeviceOrderIDs = new ArrayList<Long>();
        in.readList(DeviceOrderIDs, Long.class.getClassLoader());
        State = in.readInt();
        MaxID = in.readLong();
        // PageSize is read as an int after the long MaxID. Reading these two in the wrong order or
        // at the wrong width would shift every later value and corrupt the object.
        PageSize = in.readInt();
    }

    public static final Parcelable.Creator<GetUserExpandServicesReqInfo> CREATOR = new Parcelable.Creator<GetUserExpandServicesReqInfo>() {
        @Override
        public GetUserExpandServicesReqInfo createFromParcel(Parcel in) {
            return new GetUserExpandServicesReqInfo(in);
        }

        @Override
        public GetUserExpandServicesReqInfo[] newArray(int size) {
            return new GetUserExpandServicesReqInfo[size];
        }
    };

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        DeviceOrderIDs = new ArrayList<Long>();
        in.readList(DeviceOrderIDs, Long.class.getClassLoader());
        State = in.readInt();
        MaxID = in.readLong();
        PageSize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null DeviceOrderIDs is written as a marker and becomes an empty list on the reading
        // side.
        dest.writeList(DeviceOrderIDs);
        dest.writeInt(State);
        dest.writeLong(MaxID);
        dest.writeInt(PageSize);
    }
}
