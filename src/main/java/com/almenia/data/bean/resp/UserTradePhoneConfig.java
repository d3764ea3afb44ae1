/*
 * Holds four integer limits for a user's device rental and passes them through a Parcel. The
 * Parcel constructor, readFromParcel and writeToParcel all handle the fields in the same fixed
 * order, RemainingHour, LimitHour, Limit, ExpireTimeHour, so a new field must be added at the same
 * position in all three.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *返回字段	                字段说明
 *RemainingHour         用户租赁单个设备剩余时长（秒）
 *LimitHour	            用户租赁单个设备总共时长（秒）
 *Limit	                用户租赁设备数量限制（台）
 *ExpireTimeHour	    用户租赁设备离到期小时
 */
public class UserTradePhoneConfig implements Parcelable {

    public int RemainingHour;
    public int LimitHour;
    public int Limit;
    public int ExpireTimeHour;

    public UserTradePhoneConfig() {
    }

    public UserTradePhoneConfig(Parcel in) {
        RemainingHour = in.readInt();
        LimitHour = in.readInt();
        Limit = in.readInt();
        ExpireTimeHour = in.readInt();
    }

    public static final Creator<UserTradePhoneConfig> CREATOR = new Creator<UserTradePhoneConfig>() {
        @Override
        public UserTradePhoneConfig createFromParcel(Parcel in) {
            return new UserTradePhoneConfig(in);
        }

        @Override
        public UserTradePhoneConfig[] newArray(int size) {
            return new UserTradePhoneConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites this instance in place from a parcel; it must consume exactly four ints so that
     * any data that follows in the same parcel stays aligned.
     */
    public void readFromParcel(Parcel in) {
        RemainingHour = in.readInt();
        LimitHour = in.readInt();
        Limit = in.readInt();
        ExpireTimeHour = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(RemainingHour);
        dest.writeInt(LimitHour);
        dest.writeInt(Limit);
        dest.writeInt(ExpireTimeHour);
    }

    /**
     * Text form for logs and debugging; it prints the raw numbers without any unit conversion.
     */
    @Override
    public String toString() {
        return "UserTradePhoneConfig{" +
                "RemainingHour=" + RemainingHour +
                ", LimitHour=" + LimitHour +
                ", Limit=" + Limit +
                ", ExpireTimeHour=" + ExpireTimeHour +
                '}';
    }
}
