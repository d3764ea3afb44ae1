/*
 * Request body that reports network measurements for one device order, on top of the
 * BaseUserReqInfo fields. It carries ping delays, packet loss rate, a telnet port, the ping and
 * client IP addresses, an extension JSON string and a code for where the report was taken. The
 * Parcel constructor, readFromParcel and writeToParcel use one fixed order: base fields first,
 * then the ten fields in declaration order. The numeric fields are primitives and default to 0,
 * while the three strings may be null.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class ReportDeviceNetworkStateReqInfo extends BaseUserReqInfo {


    public ReportDeviceNetworkStateReqInfo(){

    }




    public long DeviceOrderID;//	Long	交易设备ID

    public int PingMaxDelay;//	Int	Ping最大延迟
    public int PingMinDelay;//	Int	Ping最小延迟
    public int PingAvgDelay;//	Int	Ping平均延迟

    /**
     * Sent minus returned, as the comment describes: for 100 pings sent and 97 returned the value
     * is 3. Nothing in this class computes it; it is only carried.
     */
    public int PacketLossRate;// 	Int	丢包率 Ping发出去得包数量-返回得包，等于发出一百次，收到一百次 丢包率就是0
    public int  TelnetPort;//	int	telnet端口
    /**
     * Passed through unchanged; no JSON parsing or validation happens here.
     */
    public String ExtendJson;// 	String	扩展信息
    public String PingIp;// String	pingIp地址
    public String ClientIp;//	String	客户端IP

    /**
     * Carried as a raw int; the listed codes are not checked, so any value is parcelled as is.
     */
    public int ReportPlace;//	Int	上报地点 1:设备详情
                            // 11:连接线路页面,12:重新连接页面,13:清理垃圾页面
                            // ,21:网络测速前,22网络测速后，23:设备检测前,24设备检测后

    public ReportDeviceNetworkStateReqInfo(Parcel in) {
        // Reads the base fields first so that the reads below start where writeToParcel's own
        // fields begin.
        super(in);
        DeviceOrderID = in.readLong();
        PingMaxDelay = in.readInt();
        PingMinDelay = in.readInt();
        PingAvgDelay = in.readInt();
        PacketLossRate = in.readInt();
        TelnetPort = in.readInt();
        ExtendJson = in.readString();
        PingIp = in.readString();
        ClientIp = in.readString();
        ReportPlace = in.readInt();
    }

    public static final Creator<ReportDeviceNetworkStateReqInfo> CREATOR = new Creator<ReportDeviceNetworkStateReqInfo>() {
        @Override
        public ReportDeviceNetworkStateReqInfo createFromParcel(Parcel in) {
            return new ReportDeviceNetworkStateReqInfo(in);
        }

        @Override
        public ReportDeviceNetworkStateReqInfo[] newArray(int size) {
            return new ReportDeviceNetworkStateReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // Same order as the constructor; it overwrites every field of an existing instance.
        super.readFromParcel(in);
        DeviceOrderID = in.readLong();
        PingMaxDelay = in.readInt();
        PingMinDelay = in.readInt();
        PingAvgDelay = in.readInt();
        PacketLossRate = in.readInt();
        TelnetPort = in.readInt();
        ExtendJson = in.readString();
        PingIp = in.readString();
        ClientIp = in.readString();
        ReportPlace = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(DeviceOrderID);
        dest.writeInt(PingMaxDelay);
        dest.writeInt(PingMinDelay);
        dest.writeInt(PingAvgDelay);
        dest.writeInt(PacketLossRate);
        dest.writeInt(TelnetPort);
        dest.writeString(ExtendJson);
        dest.writeString(PingIp);
        dest.writeString(ClientIp);
        dest.writeInt(ReportPlace);
    }
}
