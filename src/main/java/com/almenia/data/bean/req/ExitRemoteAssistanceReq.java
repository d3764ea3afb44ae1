package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * Parcels the base request fields, then ExitType and DeviceOrderId.
 */
public class ExitRemoteAssistanceReq extends BaseUserReqInfo implements Parcelable {
    public int ExitType;
    public long DeviceOrderId;

    public static final Creator<ExitRemoteAssistanceReq> CREATOR = new Creator<ExitRemoteAssistanceReq>() {

        @Override
        public ExitRemoteAssistanceReq createFromParcel(Parcel source) {
            return new ExitRemoteAssistanceReq(source);
        }

        @Override
        public ExitRemoteAssistanceReq[] newArray(int size) {
            return new ExitRemoteAssistanceReq[size];
        }
    };



    /**
     * Must read the base fields, an int then a long, the order writeToParcel uses. Changing one
     * side alone misreads both values.
     */
    public ExitRemoteAssistanceReq(Parcel source) {
        super(source);
        this.ExitType = source.readInt();
        this.DeviceOrderId = source.readLong();
    }

    public ExitRemoteAssistanceReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.ExitType);
        dest.writeLong(this.DeviceOrderId);
    }
}
