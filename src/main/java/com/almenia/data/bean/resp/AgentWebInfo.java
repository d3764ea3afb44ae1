/*
 * Carries the proxy endpoint returned by the server: a room number, a type, and public and
 * internal hosts and ports. The instance crosses process or component boundaries as a Parcelable.
 * The Parcel constructor and writeToParcel must handle the six fields in the same order, because
 * Parcel values are positional. updateAgent lets a caller refresh the endpoint in place.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class AgentWebInfo implements Parcelable {

    /// <summary>
    /// 房间号
    /// </summary>
    public long RoomID;
    /// <summary>
    /// 代理类型
    /// </summary>
    public int Type;
    /// <summary>
    /// 代理主机
    /// </summary>
    public String Ip;
    /// <summary>
    /// 代理端口
    /// </summary>
    public int AgentPort;
    /// <summary>
    /// 代理内网主机
    /// </summary>
    public String LocalIp;
    /// <summary>
    /// 代理内网端口
    /// </summary>
    public int AgentLocalPort;


    public AgentWebInfo() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: long, int, String, int, String, int.
     * Swapping any two reads misassigns every later value.
     */
    public AgentWebInfo(Parcel in) {
        RoomID = in.readLong();
        Type = in.readInt();
        Ip = in.readString();
        AgentPort = in.readInt();
        LocalIp = in.readString();
        AgentLocalPort = in.readInt();
    }

    @Override
    public String toString() {
        return "AgentWebInfo{" +
                "RoomID=" + RoomID +
                ", Type=" + Type +
                ", Ip='" + Ip + '\'' +
                ", AgentPort=" + AgentPort +
                ", LocalIp='" + LocalIp + '\'' +
                ", AgentLocalPort=" + AgentLocalPort +
                '}';
    }

    /**
     * Copies every field except RoomID, so the instance keeps its room while taking the new
     * endpoint. A null argument throws NullPointerException on the first read.
     */
    public void updateAgent(AgentWebInfo agent) {
        this.Ip = agent.Ip;
        this.Type = agent.Type;
        this.AgentPort = agent.AgentPort;
        this.LocalIp = agent.LocalIp;
        this.AgentLocalPort = agent.AgentLocalPort;

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format that the Parcel constructor reads back.
        dest.writeLong(RoomID);
        dest.writeInt(Type);
        dest.writeString(Ip);
        dest.writeInt(AgentPort);
        dest.writeString(LocalIp);
        dest.writeInt(AgentLocalPort);
    }

    /**
     * createFromParcel always builds a plain AgentWebInfo through the Parcel constructor.
     */
    public static final Creator<AgentWebInfo> CREATOR = new Creator<AgentWebInfo>() {
        @Override
        public AgentWebInfo createFromParcel(Parcel in) {
            return new AgentWebInfo(in);
        }

        @Override
        public AgentWebInfo[] newArray(int size) {
            return new AgentWebInfo[size];
        }
    };
}
