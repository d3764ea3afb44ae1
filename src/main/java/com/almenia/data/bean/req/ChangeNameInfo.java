/*
 * Parcels a change request for one mobile device: the BaseUserReqInfo portion, then
 * MobileDeviceID, Func, Name and State. The Parcel constructor, reached through CREATOR, reads
 * these in the order writeToParcel writes them. The class defines no readFromParcel of its own.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * @ClassName:ChangeNameInfo
 * @Description: 修改
 **/
public class ChangeNameInfo extends BaseUserReqInfo implements Parcelable{
    public long MobileDeviceID;

    /**
     * 1表示备注；0表示昵称
     */
    public int Func;
    public String Name;
    /**
     * State=0下线；1上线
     */
    public int State;

    public ChangeNameInfo(Parcel in) {
        super(in);
        MobileDeviceID = in.readLong();
        // Func is read before Name and State after it, mirroring writeToParcel; moving either int
        // read would misplace the bytes of Name as well.
        Func = in.readInt();
        Name = in.readString();
        State = in.readInt();
    }

    public static final Creator<ChangeNameInfo> CREATOR = new Creator<ChangeNameInfo>() {
        @Override
        public ChangeNameInfo createFromParcel(Parcel in) {
            return new ChangeNameInfo(in);
        }

        @Override
        public ChangeNameInfo[] newArray(int size) {
            return new ChangeNameInfo[size];
        }
    };

    public ChangeNameInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(MobileDeviceID);
        dest.writeInt(Func);
        dest.writeString(Name);
        dest.writeInt(State);
    }
}
