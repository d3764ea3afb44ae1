/*
 * Holds the fields of one authorization code entry and copies them to and from an Android Parcel
 * as flat longs, ints and strings. A Parcel carries no field names, so the constructor must read
 * the sixteen values in the same order and with the same types that writeToParcel writes them.
 * Adding or moving a field means editing both lists together.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorizationListBean implements Parcelable {
    public long AuthorizationID;
    public String MobiledeviceName;//设备名称
    public String AuthorizationCode;//授权码
    public long DeviceOrderID;
    public int ModelID;
    public int AuthorizationType;
    public int State;
    public String UseUserName;// 用户名称
    public long UseTime;
    public long ExpirateTime; // 过期时间
    public long CancelTime;
    public int RemainDays;//到期时间距离当前所天数
    public int RemainHours;//到期时间距离当前所小时数
    public long UseUserID; // 用户ID
    public int Days;
    public int Hours;

    public AuthorizationListBean() {
    }

    public AuthorizationListBean(Parcel in) {
        // Each read is matched to a write in writeToParcel by position alone. For example, the
        // third value is AuthorizationCode because writeToParcel writes it third, after the long
        // AuthorizationID and the string MobiledeviceName.
        this.AuthorizationID = in.readLong();
        this.MobiledeviceName = in.readString();
        this.AuthorizationCode = in.readString();
        this.DeviceOrderID = in.readLong();
        this.ModelID = in.readInt();
        this.AuthorizationType = in.readInt();
        this.State = in.readInt();
        this.UseUserName = in.readString();
        this.UseTime = in.readLong();
        this.ExpirateTime = in.readLong();
        this.CancelTime = in.readLong();
        this.RemainDays = in.readInt();
        this.RemainHours = in.readInt();
        this.UseUserID = in.readLong();
        this.Days = in.readInt();
        this.Hours = in.readInt();
    }

    public static final Parcelable.Creator<AuthorizationListBean> CREATOR = new Parcelable.Creator<AuthorizationListBean>() {
        @Override
        public AuthorizationListBean createFromParcel(Parcel source) {
            return new AuthorizationListBean(source);
        }

        @Override
        public AuthorizationListBean[] newArray(int size) {
            return new AuthorizationListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Long fields go out with writeLong and int fields with writeInt. Reading a long slot with
        // readInt would shift every later value, so these types must stay paired with the
        // constructor's reads.
        dest.writeLong(this.AuthorizationID);
        dest.writeString(this.MobiledeviceName);
        dest.writeString(this.AuthorizationCode);
        dest.writeLong(this.DeviceOrderID);
        dest.writeInt(this.ModelID);
        dest.writeInt(this.AuthorizationType);
        dest.writeInt(this.State);
        dest.writeString(this.UseUserName);
        dest.writeLong(this.UseTime);
        dest.writeLong(this.ExpirateTime);
        dest.writeLong(this.CancelTime);
        dest.writeInt(this.RemainDays);
        dest.writeInt(this.RemainHours);
        dest.writeLong(this.UseUserID);
        dest.writeInt(this.Days);
        dest.writeInt(this.Hours);
    }
}
