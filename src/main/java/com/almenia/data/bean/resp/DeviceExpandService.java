/*
 * Holds an extended service's id, type and begin, expire and end timestamps, and passes them
 * through a Parcel. It has no logic, so the Parcel constructor, readFromParcel and writeToParcel
 * only need to keep the same field order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceExpandService implements Parcelable {
    public DeviceExpandService() {
    }

    /**
     * 扩展服务Id
     */
    public long Id;
    /**
     * 扩展服务类型
     */
    public int ServerType;
    /**
     * 扩展开启时间戳
     */
    public long BeginTime;
    /**
     * 到期时间戳
     */
    public long ExpireTime;
    /**
     * 到期时间戳
     */
    public long EndTime;

    /**
     * The order is Id, ServerType, BeginTime, ExpireTime, EndTime. ServerType is the only int; the
     * rest are longs.
     */
    public DeviceExpandService(Parcel in) {
        Id = in.readLong();
        ServerType = in.readInt();
        BeginTime = in.readLong();
        ExpireTime = in.readLong();
        EndTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(Id);
        dest.writeInt(ServerType);
        dest.writeLong(BeginTime);
        dest.writeLong(ExpireTime);
        dest.writeLong(EndTime);
    }

    public static final Creator<DeviceExpandService> CREATOR = new Creator<DeviceExpandService>() {
        @Override
        public DeviceExpandService createFromParcel(Parcel in) {
            return new DeviceExpandService(in);
        }

        @Override
        public DeviceExpandService[] newArray(int size) {
            return new DeviceExpandService[size];
        }
    };

    /**
     * Refills an existing instance in the same sequence as the Parcel constructor, so the two stay
     * interchangeable.
     */
    public void readFromParcel(Parcel in) {
        Id = in.readLong();
        ServerType = in.readInt();
        BeginTime = in.readLong();
        ExpireTime = in.readLong();
        EndTime = in.readLong();
    }
}
