/*
 * Describes one device record and moves it across a Parcel. The record holds identifiers, state
 * codes, network endpoints and ports, display size, an optional byte array and two lists of agent
 * addresses. The Parcel constructor reads values in the exact sequence writeToParcel writes them,
 * mixing longs, ints, strings, a byte array, flag bytes and typed lists. Both methods must
 * therefore change together, and new fields go at the same point in each. Instances come back from
 * a Parcel through CREATOR, which calls that constructor.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MobileDevice  implements Parcelable{

    public long MobileDeviceID; //	int64	√
    public long DeviceOrderID; //	int64		云机订单ID
    public String PhoneGUID; //	string		手机guid
    public String MobileName; //	string		云机名称
    public int PhysicalProperty; //	int32		物理属性
    public long HostComputerID; //	int64		宿主机ID
    public int UseState; //	int32		使用状态
    public long CreateTime; //	int64		创建时间
    public long LastUpdateTime; //	int64		更新时间
    public int HealthState;
    public int JobState;
    public String vgpus;
    public String RunMemory;
    public String IP;
    public int IPPort;
    public String LocalIP;
    public int LocalPort;
    public int ControlPort;
    public int AVPort;
    public int VoicePort;
    public int AdbPort;
    /**
     * Raw bytes are carried as a length-prefixed array, and a null array is written and read back
     * as null.
     */
    public byte[] imageData;
    public String xb;
    public String WebRTCIP;
    public String WebRTCPort;
    /**
     * These are kept as booleans in memory but sent as single bytes, 1 for true and 0 for false.
     */
    public boolean UseWebRTC;
    public boolean IsRoot;
    public int width;
    public int height;


    public int MultiMode;
    public int DeviceSource;
    public int MessagePort;
    public String WebRTCAgentIPs;
    public String WebRTCControlAgentIps; //	string		WebRTC控制代理节点IP
    public String ExtendJson; //	string		额外信息json
    public String UserDeviceName; //	string		自定设备名称
    public int WebRTCControlAgentPort; //	int32		WebRTC控制代理节点端口
    /**
     * Both lists hold AgentWebInfo elements and go through AgentWebInfo.CREATOR, IpList always
     * before WebRtcIpList.
     */
    public List<AgentWebInfo> IpList;
    public List<AgentWebInfo> WebRtcIpList;

    /**
     * Reads fields strictly in writeToParcel's order, starting with the two longs for the device
     * and order IDs. If either were missing or reordered, every later value, including the
     * strings, would be misread.
     */
    public MobileDevice(Parcel in) {
        MobileDeviceID = in.readLong();
        DeviceOrderID = in.readLong();
        PhoneGUID = in.readString();
        MobileName = in.readString();
        PhysicalProperty = in.readInt();
        HostComputerID = in.readLong();
        UseState = in.readInt();
        CreateTime = in.readLong();
        LastUpdateTime = in.readLong();
        HealthState = in.readInt();
        JobState = in.readInt();
        vgpus = in.readString();
        RunMemory = in.readString();
        IP = in.readString();
        IPPort = in.readInt();
        LocalIP = in.readString();
        LocalPort = in.readInt();
        ControlPort = in.readInt();
        AVPort = in.readInt();
        VoicePort = in.readInt();
        AdbPort = in.readInt();
        // createByteArray pairs with writeByteArray below, so a null array written there yields
        // null here.
        imageData = in.createByteArray();
        xb = in.readString();
        WebRTCIP = in.readString();
        WebRTCPort = in.readString();
        // Two flags are stored as bytes, and any non-zero byte becomes true.
        UseWebRTC = in.readByte() != 0;
        IsRoot = in.readByte() != 0;
        width = in.readInt();
        height = in.readInt();
        // These later fields follow height in the stream and must stay after it in both methods.
        MultiMode=in.readInt();
        DeviceSource=in.readInt();
        MessagePort=in.readInt();
        WebRTCAgentIPs=in.readString();
        WebRTCControlAgentIps=in.readString();
        ExtendJson=in.readString();
        UserDeviceName=in.readString();
        WebRTCControlAgentPort=in.readInt();
        IpList=in.createTypedArrayList(AgentWebInfo.CREATOR);
        WebRtcIpList=in.createTypedArrayList(AgentWebInfo.CREATOR);
    }

    public MobileDevice() {

    }

    public static final Creator<MobileDevice> CREATOR = new Creator<MobileDevice>() {
        @Override
        public MobileDevice createFromParcel(Parcel in) {
            return new MobileDevice(in);
        }

        @Override
        public MobileDevice[] newArray(int size) {
            return new MobileDevice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order the constructor reads. For example, UseWebRTC true and IsRoot false
     * go out as bytes 1 and 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(MobileDeviceID);
        dest.writeLong(DeviceOrderID);
        dest.writeString(PhoneGUID);
        dest.writeString(MobileName);
        dest.writeInt(PhysicalProperty);
        dest.writeLong(HostComputerID);
        dest.writeInt(UseState);
        dest.writeLong(CreateTime);
        dest.writeLong(LastUpdateTime);
        dest.writeInt(HealthState);
        dest.writeInt(JobState);
        dest.writeString(vgpus);
        dest.writeString(RunMemory);
        dest.writeString(IP);
        dest.writeInt(IPPort);
        dest.writeString(LocalIP);
        dest.writeInt(LocalPort);
        dest.writeInt(ControlPort);
        dest.writeInt(AVPort);
        dest.writeInt(VoicePort);
        dest.writeInt(AdbPort);
        dest.writeByteArray(imageData);
        dest.writeString(xb);
        dest.writeString(WebRTCIP);
        dest.writeString(WebRTCPort);
        dest.writeByte((byte) (UseWebRTC ? 1 : 0));
        dest.writeByte((byte) (IsRoot ? 1 : 0));
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(MultiMode);
        dest.writeInt(DeviceSource);
        dest.writeInt(MessagePort);
        dest.writeString(WebRTCAgentIPs);
        dest.writeString(WebRTCControlAgentIps);
        dest.writeString(ExtendJson);
        dest.writeString(UserDeviceName);
        dest.writeInt(WebRTCControlAgentPort);
        dest.writeTypedList(IpList);
        dest.writeTypedList(WebRtcIpList);
    }


}
