/*
 * Records one AI permission entry: a type code and two expiry values, parcelled in the order
 * AIType, ExpireTime, DeviceExpireTime. AIPowerRespInfo rebuilds its list entries through this
 * CREATOR, and its hasAIPower reads AIType and ExpireTime.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class AIPowerInfo implements Parcelable {
    public int AIType;
    public long ExpireTime;

    /**
     * DeviceExpireTime : 0
     */

    public long DeviceExpireTime;

    public AIPowerInfo() {
    }

    public AIPowerInfo(Parcel in) {
        AIType = in.readInt();
        ExpireTime = in.readLong();
        DeviceExpireTime = in.readLong();
    }

    public static final Creator<AIPowerInfo> CREATOR = new Creator<AIPowerInfo>() {
        @Override
        public AIPowerInfo createFromParcel(Parcel in) {
            return new AIPowerInfo(in);
        }

        @Override
        public AIPowerInfo[] newArray(int size) {
            return new AIPowerInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(AIType);
        dest.writeLong(ExpireTime);
        dest.writeLong(DeviceExpireTime);
    }
}
