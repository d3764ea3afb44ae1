/*
 * Parcelable payload for an advertising event report. It takes its device identifiers from ReqCfg
 * and has fixed defaults for the package name, channel, event type, attribution type and ad id,
 * while timestamp and dataType stay 0 until they are set. It has no base class, so the parcel
 * holds just these nine fields. writeToParcel writes them in declaration order, and the Parcel
 * constructor and readFromParcel read them back in that same order.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.ReqCfg;

/**
 * @Desc 上报oppo 广告
 */
public class OppoEventReqInfo implements Parcelable {


    /**
     * Copied from ReqCfg when the object is built, so a later reassignment in ReqCfg does not
     * reach an existing instance. The Parcel constructor overwrites it with the parcelled value.
     */
    public String imei = ReqCfg.IMEI;
    public String ouId = ReqCfg.DeviceID;

    /**
     * Nothing here fills it in; it is 0 unless the caller sets it.
     */
    public long timestamp;
    public String pkg= "com.almenia.android";
    public int dataType;
    public int channel = 1;//渠道标识位
    public int type = 2;//事件类型 , 0:激活 1:注册 2:下单 3:UV 4: 点击 5: 展示 6: 通话 7: 视频 8:复制
    public int ascribeType = 0;//归因类型 1:UCG归因,2:ALSP归因, 3: 合规归因
    public long adId = 101097648;

    public OppoEventReqInfo(Parcel in) {
        imei = in.readString();
        ouId = in.readString();
        timestamp = in.readLong();
        pkg = in.readString();
        dataType = in.readInt();
        channel = in.readInt();
        type = in.readInt();
        ascribeType = in.readInt();
        adId = in.readLong();
    }

    public static final Creator<OppoEventReqInfo> CREATOR = new Creator<OppoEventReqInfo>() {
        @Override
        public OppoEventReqInfo createFromParcel(Parcel in) {
            return new OppoEventReqInfo(in);
        }

        @Override
        public OppoEventReqInfo[] newArray(int size) {
            return new OppoEventReqInfo[size];
        }
    };

    public OppoEventReqInfo(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {

        imei = in.readString();
        ouId = in.readString();
        timestamp = in.readLong();
        pkg = in.readString();
        dataType = in.readInt();
        channel = in.readInt();
        type = in.readInt();
        ascribeType = in.readInt();
        adId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imei);
        dest.writeString(ouId);
        dest.writeLong(timestamp);
        dest.writeString(pkg);
        dest.writeInt(dataType);
        dest.writeInt(channel);
        dest.writeInt(type);
        dest.writeInt(ascribeType);
        dest.writeLong(adId);
    }
}
