/*
 * Describes one extended service and turns its server-side end time into a local countdown.
 * DeviceConnectRespInfo calls initializeDeadline with the server time in seconds and one
 * elapsedRealtime reading; this sets remainingSeconds and deadlineElapsed. isActive and
 * refreshRemainingSeconds then compare deadlineElapsed with the current elapsedRealtime, so
 * changing the device wall clock does not move the deadline. The derived fields are volatile, so
 * updates made on one thread are visible to others.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

/**
 * 扩展服务信息
 */
public class DeviceExtServiceInfo implements Parcelable{
    public DeviceExtServiceInfo() {
    }

    /**
     * 配置Id
     */
    public Long Id;
    /**
     * 扩展服务类型
     */
    public int ServerType;
    /**
     * 扩展服务类型名称
     */
    public String ServerTypeName;
    /**
     * 开始时间戳
     */
    public long BeginTime;
    /**
     * 真实到期时间戳(单位:秒)
     */
    public long EndTime;
    /**
     * 到期天数
     */
    public int ExpireDay;
    /**
     * 是否购买
     */
    public int IsBuy;

    /**
     * 扩展服务剩余秒数
     */
    public transient volatile long remainingSeconds;
    /**
     * 是否已显示过期提示
     */
    public transient volatile boolean isTipShown = false;

    /**
     * 本地到期时的 elapsedRealtime（毫秒）
     */
    public transient volatile long deadlineElapsed;

    /**
     * The two derived countdown fields are read last, after the server fields, matching
     * writeToParcel.
     */
    public DeviceExtServiceInfo(Parcel in) {
        Id = in.readLong();
        ServerType = in.readInt();
        ServerTypeName = in.readString();
        BeginTime = in.readLong();
        EndTime = in.readLong();
        ExpireDay = in.readInt();
        IsBuy = in.readInt();
        remainingSeconds = in.readLong();
        deadlineElapsed = in.readLong();
    }
    
    /**
     * 初始化剩余秒数和本地到期时间点。
     *
     * @param serverTimeSec     接口返回时的服务器时间（秒）
     * @param elapsedRealtime   接口响应时的本地 elapsedRealtime
     */
    public void initializeDeadline(long serverTimeSec, long elapsedRealtime) {
        // 计算剩余秒数，保证不为负值
        remainingSeconds = Math.max(0, EndTime - serverTimeSec);
        // 计算本地到期时的 elapsedRealtime（毫秒）
        deadlineElapsed = elapsedRealtime + remainingSeconds * 1000L;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(Id);
        dest.writeInt(ServerType);
        dest.writeString(ServerTypeName);
        dest.writeLong(BeginTime);
        dest.writeLong(EndTime);
        dest.writeInt(ExpireDay);
        dest.writeInt(IsBuy);
        dest.writeLong(remainingSeconds);
        dest.writeLong(deadlineElapsed);
    }

    public static final Creator<DeviceExtServiceInfo> CREATOR = new Creator<DeviceExtServiceInfo>() {
        @Override
        public DeviceExtServiceInfo createFromParcel(Parcel in) {
            return new DeviceExtServiceInfo(in);
        }

        @Override
        public DeviceExtServiceInfo[] newArray(int size) {
            return new DeviceExtServiceInfo[size];
        }
    };

    /**
     * Mirrors the Parcel constructor, including the derived fields. isTipShown is left as it was.
     */
    public void readFromParcel(Parcel in) {
        Id = in.readLong();
        ServerType = in.readInt();
        ServerTypeName = in.readString();
        BeginTime = in.readLong();
        EndTime = in.readLong();
        ExpireDay = in.readInt();
        IsBuy = in.readInt();
        remainingSeconds = in.readLong();
        deadlineElapsed = in.readLong();
    }

    /**
     * 判断服务是否仍在有效期内
     */
    public boolean isActive() {
        // Example: EndTime 1000 and server time 940 give remainingSeconds 60 and a deadline 60000
        // ms after the anchor. An EndTime in the past clamps to 0, so the deadline equals the
        // anchor and this returns false. The comparison is strict, so it is also false at the
        // exact deadline and before initializeDeadline sets a nonzero deadline.
        return deadlineElapsed > SystemClock.elapsedRealtime();
    }

    /**
     * 更新并返回当前剩余的秒数（从初始化后开始倒数）。
     */
    public long refreshRemainingSeconds() {
        // Remaining milliseconds clamp at 0, then round up. For example, 1500 ms gives 2, 1 ms
        // gives 1, and a passed deadline gives 0. The result also overwrites remainingSeconds.
        long remainingMs = Math.max(0, deadlineElapsed - SystemClock.elapsedRealtime());
        // 向上取整到最近的秒
        remainingSeconds = (remainingMs + 999) / 1000;
        return remainingSeconds;
    }

}
