package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A VPN service type: {"id": 0, "name": ""}.
 */
public class VpnClassifyInfo implements Parcelable {
    public int ID;
    public String Name;

    public VpnClassifyInfo() {
    }

    public VpnClassifyInfo(Parcel in) {
        ID = in.readInt();
        Name = in.readString();
    }

    public static final Creator<VpnClassifyInfo> CREATOR = new Creator<VpnClassifyInfo>() {
        @Override
        public VpnClassifyInfo createFromParcel(Parcel in) {
            return new VpnClassifyInfo(in);
        }

        @Override
        public VpnClassifyInfo[] newArray(int size) {
            return new VpnClassifyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        ID = source.readInt();
        Name = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeString(Name);
    }
}
