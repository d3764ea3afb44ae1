/*
 * Parcels a request made of the BaseUserReqInfo fields, an operation type, an authorization ID, a
 * DelayDays count with a TimeUnit value, and a list of device order IDs. writeToParcel writes the
 * base portion, then OptType, AuthorizationID, DelayDays, TimeUnit and finally the list. The
 * Parcel constructor and readFromParcel read back in that same sequence, so a change to any one of
 * the three methods must be made in all of them.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName : AcManagerReqInfo
 */
public class AcManagerReqInfo extends BaseUserReqInfo {


    public int OptType;
    public long AuthorizationID;
    public int DelayDays;
    public int TimeUnit;
    public List<Long> DeviceOrderIDs;


    public AcManagerReqInfo() {

    }

    public AcManagerReqInfo(Parcel in) {
        super(in);
        this.OptType = in.readInt();
        this.AuthorizationID = in.readLong();
        this.DelayDays = in.readInt();
        this.TimeUnit = in.readInt();
        // A fresh ArrayList is created before readList because readList adds into the list it is
        // given; the Long class loader brings the elements back as Long values.
        this.DeviceOrderIDs = new ArrayList<Long>();
        in.readList(this.DeviceOrderIDs, Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<AcManagerReqInfo> CREATOR = new Parcelable.Creator<AcManagerReqInfo>() {
        @Override
        public AcManagerReqInfo createFromParcel(Parcel in) {
            return new AcManagerReqInfo(in);
        }

        @Override
        public AcManagerReqInfo[] newArray(int size) {
            return new AcManagerReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.OptType=source.readInt();
        this.AuthorizationID=source.readLong();
        this.DelayDays=source.readInt();
        this.TimeUnit=source.readInt();
        this.DeviceOrderIDs = new ArrayList<Long>();
        source.readList(this.DeviceOrderIDs, Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.OptType);
        dest.writeLong(this.AuthorizationID);
        dest.writeInt(this.DelayDays);
        dest.writeInt(this.TimeUnit);
        dest.writeList(DeviceOrderIDs);
    }
}
