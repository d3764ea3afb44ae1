/*
 * Envelope for a command: a payload string, command type, terminal type, status string, decode
 * kind, request id, version, creation time, user id and input type. A chain of constructors adds
 * one optional field at a time, each delegating to the next shorter one. As a result, every
 * argument-taking constructor stamps the time through the four-argument base. All ten fields
 * travel through Parcel in a fixed order that writeToParcel and both readers share.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdWrapReqInfo implements Parcelable {
    public String data;     //指令内容
    public int cmdType;    //指令类型
    /**
     * Starts at 0 for new objects, and a parcel read replaces it with the sender's value.
     */
    public int device = 0;      //终端类型, 机器端固定为0
    public String stt;      //指令状态
    //token 宣传   , init, ready  状态
    //abort 操作终止
    //reset 重置 可以没有outdated参数

    public String t;//解码种类 data never，//h264 //h265 //heartbeat

    public int reqid;       //指令id

    public int version;

    /**
     * 请求发起的时间
     */
    public long time;

    public long uid;

    /**
     * 输入类型
     * 0:正常输入, 1:模拟器输入
     */
    public long inputType;

    public CmdWrapReqInfo(String data, int cmdType, String stt, int reqid) {
        this.data = data;
        this.cmdType = cmdType;
        this.stt = stt;
        this.reqid = reqid;
        // Stamps the creation time in milliseconds since the epoch. Decoding a parcel overwrites
        // it with the sender's time instead of stamping it again.
        this.time = System.currentTimeMillis();
    }

    public CmdWrapReqInfo(String data, int cmdType, String stt, int reqid, int version) {
        this(data, cmdType, stt, reqid);
        this.version = version;
    }

    public CmdWrapReqInfo(String data, int cmdType, String stt, int reqid, int version, String t) {
        this(data, cmdType, stt, reqid, version);
        this.t = t;
    }

    public CmdWrapReqInfo(String data, int cmdType, String stt, int reqid, int version, String t, long uid) {
        this(data, cmdType, stt, reqid, version, t);
        this.uid = uid;
    }

    /**
     * The eight-argument form runs the four-argument body first, then sets version, t, uid and
     * inputType in that order as the chain unwinds.
     */
    public CmdWrapReqInfo(String data, int cmdType, String stt, int reqid, int version, String t, long uid, long inputType) {
        this(data, cmdType, stt, reqid, version, t, uid);
        this.inputType = inputType;
    }

    /**
     * Leaves time at 0 rather than stamping it, unlike the argument-taking constructors.
     */
    public CmdWrapReqInfo() {
    }

    public CmdWrapReqInfo(Parcel in) {
        this.data = in.readString();
        this.cmdType = in.readInt();
        this.device = in.readInt();
        this.stt = in.readString();
        this.t = in.readString();
        this.reqid = in.readInt();
        this.version = in.readInt();
        this.time = in.readLong();
        this.uid = in.readLong();
        this.inputType = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.data = in.readString();
        this.cmdType = in.readInt();
        this.device = in.readInt();
        this.stt = in.readString();
        this.t = in.readString();
        this.reqid = in.readInt();
        this.version = in.readInt();
        this.time = in.readLong();
        this.uid = in.readLong();
        this.inputType = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten values go out in fixed order: string, int, int, string, string, int, int, then three
        // longs. Both readers mirror this sequence.
        dest.writeString(this.data);
        dest.writeInt(this.cmdType);
        dest.writeInt(this.device);
        dest.writeString(this.stt);
        dest.writeString(this.t);
        dest.writeInt(this.reqid);
        dest.writeInt(this.version);
        dest.writeLong(this.time);
        dest.writeLong(this.uid);
        dest.writeLong(this.inputType);
    }

    public static final Creator<CmdWrapReqInfo> CREATOR = new Creator<CmdWrapReqInfo>() {
        @Override
        public CmdWrapReqInfo createFromParcel(Parcel in) {
            return new CmdWrapReqInfo(in);
        }

        @Override
        public CmdWrapReqInfo[] newArray(int size) {
            return new CmdWrapReqInfo[size];
        }
    };
}
