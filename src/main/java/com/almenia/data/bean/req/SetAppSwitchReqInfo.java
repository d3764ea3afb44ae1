/*
 * Requests a switch change for a batch of device orders: a list of per-app switch entries, the
 * order IDs, a begin and an end time in hh:mm:ss form, and the on/off state, on top of
 * BaseUserReqInfo. The Parcel constructor and readFromParcel rebuild it from the sequence
 * writeToParcel produces. The AppSwitchInfo list goes through that class's CREATOR and the IDs go
 * through as a generic list.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseUserReqInfo;
import com.almenia.data.bean.resp.AppSwitchInfo;

import java.util.ArrayList;
import java.util.List;

public class SetAppSwitchReqInfo extends BaseUserReqInfo{
//    商户订单ID	long		商户ID,参数必填； 商户订单ID,参数必填，参数是数组格式
//    应用包名	string	true	（开关类型）不区分大小写
//    开关类型	boolean	true	是否开启，人脸开关 = openface , 上报位置开关 = opengps, 道具机开关 = opentouches , 虚拟摄像头开关= openVirtualCamera  , 虚拟音频开关= openVirtualAudio, 麦克更多 = openmore , GPU模式开关 = Gpumode
//    开关状态 StartTime	string		开关开始时间 FORMAT: hh:mm:ss
//    开关结束时间EndTime	string		开关结束时间 FORMAT: hh:mm:ss

    public List<AppSwitchInfo>  AppSwitchList;	//	操作类型 的应用包名
    /**
     * Each ID is boxed as a Long; writeList tags every element with its type, so readList can
     * rebuild the boxes using the Long class loader.
     */
    public List<Long>  DeviceOrderIDs;	//	//商户ID,参数必填； 商户订单ID,参数必填，参数是数组格式
    public String BeginTime;//	开关开始时间,FORMAT: hh:mm:ss
    public String EndTime;//////	开关结束时间,FORMAT: hh:mm:ss
    public boolean IsOpen;


    public SetAppSwitchReqInfo() {
    }

    public SetAppSwitchReqInfo(Parcel in) {
        super(in);
        AppSwitchList = in.createTypedArrayList(AppSwitchInfo.CREATOR);
        // A fresh list is made before readList because readList appends to the list it is given.
        // This keeps DeviceOrderIDs non-null after reading, and a readFromParcel on a reused
        // object does not add to old IDs.
        DeviceOrderIDs = new ArrayList<>();
        in.readList(DeviceOrderIDs, Long.class.getClassLoader());
        BeginTime = in.readString();
        EndTime = in.readString();
        IsOpen = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(@NonNull Parcel in) {
        super.readFromParcel(in);
        AppSwitchList = in.createTypedArrayList(AppSwitchInfo.CREATOR);
        DeviceOrderIDs = new ArrayList<>();
        in.readList(DeviceOrderIDs, Long.class.getClassLoader());
        BeginTime = in.readString();
        EndTime = in.readString();
        IsOpen = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(AppSwitchList);
        dest.writeList(DeviceOrderIDs);
        dest.writeString(BeginTime);
        dest.writeString(EndTime);
        dest.writeByte((byte) (IsOpen ? 1 : 0));
    }

    public static final Parcelable.Creator<SetAppSwitchReqInfo> CREATOR = new Parcelable.Creator<SetAppSwitchReqInfo>() {
        @Override
        public SetAppSwitchReqInfo createFromParcel(Parcel in) {
            return new SetAppSwitchReqInfo(in);
        }

        @Override
        public SetAppSwitchReqInfo[] newArray(int size) {
            return new SetAppSwitchReqInfo[size];
        }
    };
}
