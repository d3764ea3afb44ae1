/*
 * Parcels a full device record: identifiers, names, state codes, timestamps, network addresses and
 * ports, WebRTC settings, two flags and a list of GuaGuaDeviceToken. writeToParcel writes
 * twenty-eight fields in one fixed order and the Parcel constructor reads them in exactly that
 * order, so the two methods must always change together. CREATOR builds instances only through
 * that constructor, and nested tokens are handled by GuaGuaDeviceToken.CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class GuaGuaMobileDevice  implements Parcelable {

    public long MobileDeviceID;         // 标识ID
    public long DeviceOrderID;          // 设备订单标识ID
    public String PhoneGUID;            // 手机GUID
    public String MobileName;           // 手机名称
    public int PhysicalProperty;        // 物理属性
    public long HostComputerID;         // 宿主机标识ID
    public int UseState;                // 使用状态
    public long CreateTime;             // 创建时间
    public long LastUpdateTime;             // 最后修改时间
    public int HealthState;             // 健康状态
    public int JobState;                // 任务状态
    /**
     * vgpus and RunMemory are carried as plain strings, and the parcel code does not interpret
     * them.
     */
    public String vgpus;
    public String RunMemory;
    public String IP;                   //ip
    public int IPPort;                  //IPPort
    public String LocalIP;              //LocalIP
    public int LocalPort;               //LocalPort
    public int ControlPort;             //ControlPort
    public int AVPort;                  //AVPort
    public int VoicePort;               //VoicePort
    public int AdbPort;                 //AdbPort
    public String xb;                   //xb
    public String WebRTCIP;             // WebRTCIP
    /**
     * Unlike the int port fields, WebRTCPort is a String, so it is written and read with
     * writeString and readString.
     */
    public String WebRTCPort;           // WebRTCPort
    public boolean UseWebRTC;           // 使用WebRTC
    public boolean IsRoot;              // 是否ROOT
    public int WSSPort;                 // WSS端口
    public List<GuaGuaDeviceToken> DeviceToken;          // 设备令牌集合


    public GuaGuaMobileDevice() {
    }

    /**
     * Each read mirrors one write in writeToParcel, and the types must match too; for example
     * IPPort is an int between the IP and LocalIP strings.
     */
    public GuaGuaMobileDevice(Parcel in) {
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
        xb = in.readString();
        WebRTCIP = in.readString();
        WebRTCPort = in.readString();
        // Both flags are single bytes: a written 1 reads back as true, and 0 reads back as false.
        UseWebRTC = in.readByte() != 0;
        IsRoot = in.readByte() != 0;
        WSSPort = in.readInt();
        // The token list comes last; a null list written as a null marker reads back as null, not
        // empty.
        DeviceToken = in.createTypedArrayList(GuaGuaDeviceToken.CREATOR);
    }

    public static final Creator<GuaGuaMobileDevice> CREATOR = new Creator<GuaGuaMobileDevice>() {
        @Override
        public GuaGuaMobileDevice createFromParcel(Parcel in) {
            return new GuaGuaMobileDevice(in);
        }

        @Override
        public GuaGuaMobileDevice[] newArray(int size) {
            return new GuaGuaMobileDevice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here defines the parcel layout: eleven identifier and state fields, then address and
     * port fields, then WebRTC settings, flags, WSSPort and tokens.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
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
        dest.writeString(xb);
        dest.writeString(WebRTCIP);
        dest.writeString(WebRTCPort);
        // Booleans become the bytes 1 or 0 because they are stored with writeByte.
        dest.writeByte((byte) (UseWebRTC ? 1 : 0));
        dest.writeByte((byte) (IsRoot ? 1 : 0));
        dest.writeInt(WSSPort);
        // Each token is written through its own writeToParcel, so its layout is set by
        // GuaGuaDeviceToken.
        dest.writeTypedList(DeviceToken);
    }
}
