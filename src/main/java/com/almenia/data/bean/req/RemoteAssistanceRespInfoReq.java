/*
 * Request body for remote assistance on one device order: the BaseUserReqInfo fields plus
 * DeviceOrderId. writeToParcel calls super first, so the base fields come before the id, which is
 * where the constructor's super(in) reads them.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * @Desc 远程协助请求
 */
public class RemoteAssistanceRespInfoReq extends BaseUserReqInfo implements Parcelable {

    /**
     * Primitive long, so an id that was never set is sent as 0 rather than null.
     */
    public long  DeviceOrderId ;

    public RemoteAssistanceRespInfoReq(){

    }

    /**
     * The parcel holds the base fields and one long, written by writeToParcel below. Both sides
     * must change together.
     */
    public RemoteAssistanceRespInfoReq(Parcel in) {
        super(in);
        DeviceOrderId = in.readLong();
    }

    public static final Creator<RemoteAssistanceRespInfoReq> CREATOR = new Creator<RemoteAssistanceRespInfoReq>() {
        @Override
        public RemoteAssistanceRespInfoReq createFromParcel(Parcel in) {
            return new RemoteAssistanceRespInfoReq(in);
        }

        @Override
        public RemoteAssistanceRespInfoReq[] newArray(int size) {
            return new RemoteAssistanceRespInfoReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(DeviceOrderId);
    }
}
