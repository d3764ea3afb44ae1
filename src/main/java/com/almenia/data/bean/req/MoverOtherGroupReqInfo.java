/*
 * Carries a batch request to move phones from one group to another, naming the source and target
 * group IDs and the affected mobile device and device order IDs, as a Parcelable. After the
 * base-class fields, the parcel holds ToGroupID, MobileDeviceIDs, DeviceOrderIDs and FromGroupID.
 * The readers and the writer must all follow this order, which differs from the field
 * declarations.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *     @Description 转移分组[批量]
 *
 */
public class MoverOtherGroupReqInfo extends BaseUserReqInfo{
    //要转移的目标分组ID
    public long ToGroupID;

// 手机的Ids 集合
    public List<Long> MobileDeviceIDs;

    //来源组
    public long FromGroupID;

//  设备的ids 集合
    public List<Long> DeviceOrderIDs;

    public MoverOtherGroupReqInfo() {
        super();
    }

    public MoverOtherGroupReqInfo(Parcel in) {
        super(in);
        // ToGroupID is read first because writeToParcel writes it first.
        ToGroupID = in.readLong();
        MobileDeviceIDs = new ArrayList<Long>();
        // Each list gets a new ArrayList before readList fills it, so a null list written earlier
        // reads back as empty.
        in.readList(MobileDeviceIDs, Long.class.getClassLoader());
        DeviceOrderIDs = new ArrayList<Long>();
        in.readList(DeviceOrderIDs, Long.class.getClassLoader());
        // FromGroupID comes last even though it is declared third. Moving this read would shift it
        // onto list data and break decoding.
        FromGroupID = in.readLong();

    }

    public static final Parcelable.Creator<MoverOtherGroupReqInfo> CREATOR = new Parcelable.Creator<MoverOtherGroupReqInfo>() {
        @Override
        public MoverOtherGroupReqInfo createFromParcel(Parcel in) {
            return new MoverOtherGroupReqInfo(in);
        }

        @Override
        public MoverOtherGroupReqInfo[] newArray(int size) {
            return new MoverOtherGroupReqInfo[size];
        }
    };

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        ToGroupID = in.readLong();
        MobileDeviceIDs = new ArrayList<Long>();
        in.readList(MobileDeviceIDs, Long.class.getClassLoader());
        DeviceOrderIDs = new ArrayList<Long>();
        in.readList(DeviceOrderIDs, Long.class.getClassLoader());
        FromGroupID = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The two group IDs are both longs. Swapping their write positions without changing the
        // readers would silently reverse the source and target of the move.
        dest.writeLong(ToGroupID);
        dest.writeList(MobileDeviceIDs);
        dest.writeList(DeviceOrderIDs);
        dest.writeLong(FromGroupID);
    }
}
