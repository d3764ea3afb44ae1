/*
 * Request body for one connection log. It holds the message type, title and text, client IP, user
 * ID, app version, device ID, network data, line-selection reason, and one timing record per
 * connection channel. The connect model fills it and serializes it to JSON for reporting. As a
 * Parcelable, its constructor, readFromParcel and writeToParcel share one fixed field order.
 */
package com.base.statistics.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.ReqCfg;

public class StatisticsConnectLogReqInfo implements Parcelable {
    public int type;
    public String title;
    public String msg;
    public String clientIp;
    public long uid;

    /**
     * Initializers read ReqCfg when the instance is created, so a value set in ReqCfg later does
     * not reach this record.
     */
    public String versionName = ReqCfg.VersionName;

    /**
     * Not written to the parcel, so a parceled copy gets the receiving side's ReqCfg value from
     * this initializer.
     */
    public String uniqueDeviceID = ReqCfg.UniqueDeviceID;

    public String netData;//网络环境

    public String agentSelectReason;//代理线路选择原因

    /**
     * Each of these may be null until a connect call for its type creates it. writeParcelable
     * records a null and readParcelable returns null for it.
     */
    public StatisticsConnectLogIpInfo msgUrlInfo;//信息链接 10001
    public StatisticsConnectLogIpInfo controlUrlInfo;//控制链接 10002
    public StatisticsConnectLogIpInfo webRtcUrlInfo;//渲染链接 10003

    public StatisticsConnectLogReqInfo() {
    }

    /**
     * Must read in exactly the order writeToParcel writes: type, title, msg, clientIp, the three
     * channel records, netData, agentSelectReason, versionName, uid. A mismatch shifts every later
     * field.
     */
    public StatisticsConnectLogReqInfo(Parcel in) {
        type = in.readInt();
        title = in.readString();
        msg = in.readString();
        clientIp = in.readString();
        msgUrlInfo = in.readParcelable(StatisticsConnectLogIpInfo.class.getClassLoader());
        controlUrlInfo = in.readParcelable(StatisticsConnectLogIpInfo.class.getClassLoader());
        webRtcUrlInfo = in.readParcelable(StatisticsConnectLogIpInfo.class.getClassLoader());
        netData = in.readString();
        agentSelectReason = in.readString();
        versionName = in.readString();
        uid = in.readLong();
    }

    public static final Creator<StatisticsConnectLogReqInfo> CREATOR = new Creator<StatisticsConnectLogReqInfo>() {
        @Override
        public StatisticsConnectLogReqInfo createFromParcel(Parcel in) {
            return new StatisticsConnectLogReqInfo(in);
        }

        @Override
        public StatisticsConnectLogReqInfo[] newArray(int size) {
            return new StatisticsConnectLogReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Repeats the constructor's order so an existing instance can be refilled.
     */
    public void readFromParcel(Parcel in){
        type = in.readInt();
        title = in.readString();
        msg = in.readString();
        clientIp = in.readString();
        msgUrlInfo = in.readParcelable(StatisticsConnectLogIpInfo.class.getClassLoader());
        controlUrlInfo = in.readParcelable(StatisticsConnectLogIpInfo.class.getClassLoader());
        webRtcUrlInfo = in.readParcelable(StatisticsConnectLogIpInfo.class.getClassLoader());
        netData = in.readString();
        agentSelectReason = in.readString();
        versionName = in.readString();
        uid = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(msg);
        dest.writeString(clientIp);
        dest.writeParcelable(msgUrlInfo, flags);
        dest.writeParcelable(controlUrlInfo, flags);
        dest.writeParcelable(webRtcUrlInfo, flags);
        dest.writeString(netData);
        dest.writeString(agentSelectReason);
        dest.writeString(versionName);
        dest.writeLong(uid);
    }
}
