/*
 * Holds a device connect response, with nested device, system and extended-service data, and moves
 * it across a Parcel. After a response arrives, initializeExtendedServiceDeadlines anchors each
 * DeviceExtServiceInfo countdown to SystemClock.elapsedRealtime. Until it runs, each service's
 * deadlineElapsed stays 0, so isActive reports false. Nested beans are read through their own
 * class loaders or CREATORs, in the order writeToParcel writes them.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import com.almenia.data.bean.base.ReqCfg;

import java.util.List;

/**
 * 调用远程接口响应信息
 */
public class DeviceConnectRespInfo implements Parcelable {

    public DeviceConnectRespInfo() {
    }
    /**
     * 设备信息
     */
    public MobileDevice MobileDeviceInfo;
    /**
     * 设备型号名称
     */
    public String ModelInfoName;
    /**
     * 过期倒计时
     */
    public long ExpireCountDown;
    /**
     * 过期时间戳
     */
    public long ExpireTime;
    /**
     * 服务器当前秒数戳
     */
    public long ServerTime;
    /**
     * 额外字段
     */
    public String Extendstring;
    /**
     * 设备配置id
     */
    public int ModelInfoID;
    /**
     * 多开模式
     */
    public int MultiMode;
    /**
     * 是否分配模式
     */
    public int RemoteAsign;
    /**
     * 用户设备名称
     */
    public String UserDeviceName;
    /**
     * 设备系统时间相关
     */
    public DeviceSystemInfoBean DeviceSystemInfo;

    /**
     * 扩展服务列表
     */
    public List<DeviceExtServiceInfo> DeviceExtendServers;
    
    /**
     * 初始化扩展服务倒计时。
     */
    public void initializeExtendedServiceDeadlines() {
        // With no services the method returns at once, and ServerTime keeps whatever value it
        // already had.
        if (DeviceExtendServers == null || DeviceExtendServers.isEmpty()) {
            return;
        }
        // ReqCfg.ServerStamps is divided by 1000 to get seconds, the unit that each service's
        // EndTime is compared in.
        long serverTimeSec = ReqCfg.ServerStamps/1000L;
        //如果返回的服务器时间为0，就用本地时间
        this.ServerTime = serverTimeSec;
        if(serverTimeSec <= 0){
            serverTimeSec = System.currentTimeMillis()/1000;
        }
        // A single elapsedRealtime reading is taken here and shared, so every service deadline
        // uses the same anchor.
        long elapsedRealtimeAtResponse = SystemClock.elapsedRealtime();

        for (DeviceExtServiceInfo info : DeviceExtendServers) {
            // Null entries in the list are skipped rather than initialized.
            if (info != null) {
                info.initializeDeadline(serverTimeSec, elapsedRealtimeAtResponse);
            }
        }
    }

    /**
     * Nested parcelables use their own class loaders and the service list uses
     * DeviceExtServiceInfo.CREATOR. The order must match writeToParcel field for field.
     */
    public DeviceConnectRespInfo(Parcel in) {
        MobileDeviceInfo = in.readParcelable(MobileDevice.class.getClassLoader());
        ModelInfoName = in.readString();
        ExpireCountDown = in.readLong();
        ExpireTime = in.readLong();
        ServerTime = in.readLong();
        Extendstring = in.readString();
        ModelInfoID = in.readInt();
        MultiMode = in.readInt();
        RemoteAsign = in.readInt();
        UserDeviceName = in.readString();
        DeviceSystemInfo = in.readParcelable(DeviceSystemInfoBean.class.getClassLoader());
        DeviceExtendServers = in.createTypedArrayList(DeviceExtServiceInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(MobileDeviceInfo, flags);
        dest.writeString(ModelInfoName);
        dest.writeLong(ExpireCountDown);
        dest.writeLong(ExpireTime);
        dest.writeLong(ServerTime);
        dest.writeString(Extendstring);
        dest.writeInt(ModelInfoID);
        dest.writeInt(MultiMode);
        dest.writeInt(RemoteAsign);
        dest.writeString(UserDeviceName);
        dest.writeParcelable(DeviceSystemInfo, flags);
        // The typed service list is written last. Each element's remainingSeconds and
        // deadlineElapsed go with it, so a rebuilt copy keeps its countdown.
        dest.writeTypedList(DeviceExtendServers);
    }

    public static final Creator<DeviceConnectRespInfo> CREATOR = new Creator<DeviceConnectRespInfo>() {
        @Override
        public DeviceConnectRespInfo createFromParcel(Parcel in) {
            return new DeviceConnectRespInfo(in);
        }

        @Override
        public DeviceConnectRespInfo[] newArray(int size) {
            return new DeviceConnectRespInfo[size];
        }
    };

    /**
     * Refills this instance in the same sequence as the Parcel constructor. The two must be
     * changed together.
     */
    public void readFromParcel(Parcel in) {
        MobileDeviceInfo = in.readParcelable(MobileDevice.class.getClassLoader());
        ModelInfoName = in.readString();
        ExpireCountDown = in.readLong();
        ExpireTime = in.readLong();
        ServerTime = in.readLong();
        Extendstring = in.readString();
        ModelInfoID = in.readInt();
        MultiMode = in.readInt();
        RemoteAsign = in.readInt();
        UserDeviceName = in.readString();
        DeviceSystemInfo = in.readParcelable(DeviceSystemInfoBean.class.getClassLoader());
        DeviceExtendServers = in.createTypedArrayList(DeviceExtServiceInfo.CREATOR);
    }
}
