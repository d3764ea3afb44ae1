/*
 * Describes one VPN configuration received from the server plus two fields used only on the
 * device, and moves it through a Parcel. The two local fields, isSelect and isRunState, are left
 * out when fastjson serializes the object to JSON but are still written to and read from the
 * parcel, so they survive passing between Android components. Reads in the Parcel constructor
 * follow writeToParcel field for field.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserVPNInfo implements Parcelable {
    public long ID;
    public String Name;
    public int Classify;//0=OpenVPN,1=WireGuard
    public String ClassifyName;
    public String Address;
    public String Prot;
    public String Account;
    public String Password;
    public List<String> DNS;
    /**
     * An instance made with the no-arg constructor starts at 1 here and in VpnScheme; the Parcel
     * constructor replaces both with whatever was written.
     */
    public int IsExemptDNS = 1;//是否过滤DNS：1是，0否
    public int VpnScheme = 1;//网络加速：1被动，2主动

    @JSONField(serialize = false)
    public boolean isSelect;//用于本地选中操作
    @JSONField(serialize = false)
    public int isRunState = 0;//用于本地VPN切换判断，0停止 1运行
    public UserVPNInfo() {
    }

    public UserVPNInfo(Parcel in) {
        ID = in.readLong();
        Name = in.readString();
        Classify = in.readInt();
        ClassifyName = in.readString();
        Address = in.readString();
        Prot = in.readString();
        Account = in.readString();
        Password = in.readString();
        // createStringArrayList returns null when writeStringList was given a null list, so DNS
        // can be null after a round trip.
        DNS = in.createStringArrayList();
        IsExemptDNS = in.readInt();
        VpnScheme = in.readInt();
        isSelect = in.readByte() != 0;
        isRunState = in.readInt();
    }

    public static final Creator<UserVPNInfo> CREATOR = new Creator<UserVPNInfo>() {
        @Override
        public UserVPNInfo createFromParcel(Parcel in) {
            return new UserVPNInfo(in);
        }

        @Override
        public UserVPNInfo[] newArray(int size) {
            return new UserVPNInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prints a subset of fields; ClassifyName, DNS, IsExemptDNS and VpnScheme are not included.
     */
    @Override
    public String toString() {
        return "UserVPNInfo{" +
                "ID=" + ID +
                ", Name='" + Name + '\'' +
                ", Classify=" + Classify +
                ", Address='" + Address + '\'' +
                ", Prot='" + Prot + '\'' +
                ", Account='" + Account + '\'' +
                ", Password='" + Password + '\'' +
                ", isSelect=" + isSelect +
                ", isRunState=" + isRunState +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeString(Name);
        dest.writeInt(Classify);
        dest.writeString(ClassifyName);
        dest.writeString(Address);
        dest.writeString(Prot);
        dest.writeString(Account);
        dest.writeString(Password);
        dest.writeStringList(DNS);
        dest.writeInt(IsExemptDNS);
        dest.writeInt(VpnScheme);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(isRunState);
    }
}
