/*
 * Parcels a batch install request: the BaseUserReqInfo portion, a list of device order IDs, a list
 * of file IDs and an int source selector for the IDs in FileIDs. writeToParcel writes the two
 * lists and then the int. The Parcel constructor and readFromParcel must read them in that same
 * sequence.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName : BatchInstallApkReqInfo
 */
public class BatchInstallApkReqInfo extends BaseUserReqInfo {

    /**
     * DeviceOrderIDs : [0]
     * FileIDs : [0]
     * IntallSource : 0是ApkID，1是FileID
     */

    public List<Long> DeviceOrderIDs;
    public List<Long> FileIDs;
    public int IntallSource;

    public BatchInstallApkReqInfo() {

    }

    public BatchInstallApkReqInfo(Parcel in) {
        super(in);
        // Both lists hold Long values, so swapping these two readList calls would not fail but
        // would put device IDs into FileIDs and file IDs into DeviceOrderIDs; each list starts as
        // a fresh ArrayList because readList adds into the list it is given.
        DeviceOrderIDs = new ArrayList<Long>();
        in.readList(DeviceOrderIDs, Long.class.getClassLoader());
        FileIDs = new ArrayList<Long>();
        in.readList(FileIDs, Long.class.getClassLoader());
        IntallSource = in.readInt();
    }

    public static final Parcelable.Creator<BatchInstallApkReqInfo> CREATOR = new Parcelable.Creator<BatchInstallApkReqInfo>() {
        @Override
        public BatchInstallApkReqInfo createFromParcel(Parcel in) {
            return new BatchInstallApkReqInfo(in);
        }

        @Override
        public BatchInstallApkReqInfo[] newArray(int size) {
            return new BatchInstallApkReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        DeviceOrderIDs = new ArrayList<Long>();
        source.readList(DeviceOrderIDs, Long.class.getClassLoader());
        FileIDs = new ArrayList<Long>();
        source.readList(FileIDs, Long.class.getClassLoader());
        IntallSource = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(DeviceOrderIDs);
        dest.writeList(FileIDs);
        dest.writeInt(IntallSource);
    }
}
