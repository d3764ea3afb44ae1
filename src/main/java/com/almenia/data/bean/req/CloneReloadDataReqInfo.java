/*
 * Request to reload a user file onto devices, holding the file ID, an execution type, a task
 * origin and two lists of long IDs. writeToParcel writes the base fields, then UserFileID,
 * ExecuteType and TaskOrigin, and the Parcel constructor reads them back in that order.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.List;

public class CloneReloadDataReqInfo extends BaseUserReqInfo implements Parcelable {

    /**
     * Sets ExecuteType to 7 for every request built this way. TaskOrigin stays 0 and both ID lists
     * stay null until they are assigned.
     */
    public CloneReloadDataReqInfo(long userFileID){
        this.UserFileID = userFileID;
        this.ExecuteType = 7;
    }

    /**
     * 重载文件ID
     */
    public long UserFileID;

    /**
     * 执行类型
     */
    public int ExecuteType;

    /**
     * 任务来源
     */
    public int TaskOrigin;

    /**
     * 重载设备ID集合
     */
    public List<Long> ReloadMobileDeviceIDs;

    /**
     * 重载设备订单集合
     */
    public List<Long> ReloadDeviceOrderIDs;

    /**
     * Reads a long and then two ints after the base part, mirroring writeToParcel step for step.
     */
    public CloneReloadDataReqInfo(Parcel in) {
        super(in);
        UserFileID = in.readLong();
        ExecuteType = in.readInt();
        TaskOrigin = in.readInt();
    }

    public static final Creator<CloneReloadDataReqInfo> CREATOR = new Creator<CloneReloadDataReqInfo>() {
        @Override
        public CloneReloadDataReqInfo createFromParcel(Parcel in) {
            return new CloneReloadDataReqInfo(in);
        }

        @Override
        public CloneReloadDataReqInfo[] newArray(int size) {
            return new CloneReloadDataReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(UserFileID);
        dest.writeInt(ExecuteType);
        dest.writeInt(TaskOrigin);
    }
}
