/*
 * Parcels a paged request tied to one device order: the BaseUserReqInfo portion, then UserID,
 * DeviceOrderID, AccessToken, CurrentPage and PageSize. UserID and AccessToken are inherited
 * fields that this class itself writes after the base portion, so in the stream they sit between
 * the superclass data and DeviceOrderID. The Parcel constructor and readFromParcel repeat the
 * write order field for field.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * @ClassName : AiCompanionReqInfo
 * @Description : Ai自动化指令
 */
public class AiCompanionReqInfo extends BaseUserReqInfo {
    /**
     * UserID : 102
     * DeviceOrderID : 209
     * AccessToken : <access_token>
     * CurrentPage : 1
     * PageSize : 100
     */

    public long DeviceOrderID;
    public int CurrentPage;
    public int PageSize;

    public AiCompanionReqInfo() {

    }

    public AiCompanionReqInfo(Parcel in) {
        super(in);
        // This read takes the UserID written right after the base portion; moving it after the
        // DeviceOrderID read would swap two longs without any error.
        this.UserID = in.readLong();
        this.DeviceOrderID = in.readLong();
        this.AccessToken = in.readString();
        this.CurrentPage = in.readInt();
        this.PageSize = in.readInt();
    }

    public static final Parcelable.Creator<AiCompanionReqInfo> CREATOR = new Parcelable.Creator<AiCompanionReqInfo>() {
        @Override
        public AiCompanionReqInfo createFromParcel(Parcel in) {
            return new AiCompanionReqInfo(in);
        }

        @Override
        public AiCompanionReqInfo[] newArray(int size) {
            return new AiCompanionReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.UserID = source.readLong();
        this.DeviceOrderID = source.readLong();
        this.AccessToken = source.readString();
        this.CurrentPage = source.readInt();
        this.PageSize = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.UserID);
        dest.writeLong(this.DeviceOrderID);
        dest.writeString(this.AccessToken);
        dest.writeInt(this.CurrentPage);
        dest.writeInt(this.PageSize);
    }
}
