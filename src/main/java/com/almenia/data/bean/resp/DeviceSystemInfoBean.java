/*
 * Carries a system expiry timestamp and a list of DeviceSystemImageListBean entries, parceling the
 * timestamp first and the list after it. DeviceConnectRespInfo embeds it as its DeviceSystemInfo
 * field.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeviceSystemInfoBean implements Parcelable {
    public DeviceSystemInfoBean() {
    }

    /**
     * 设备系统到期时间
     */
    public long DeviceSystemExpireTime;
    /**
     * 设备系统镜像列表
     */
    public List<DeviceSystemImageListBean> DeviceSystemImageList;

    public DeviceSystemInfoBean(Parcel in) {
        DeviceSystemExpireTime = in.readLong();
        // The image list is rebuilt with DeviceSystemImageListBean.CREATOR, so its element type
        // must match what writeToParcel wrote.
        DeviceSystemImageList = in.createTypedArrayList(DeviceSystemImageListBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(DeviceSystemExpireTime);
        dest.writeTypedList(DeviceSystemImageList);
    }

    public static final Creator<DeviceSystemInfoBean> CREATOR = new Creator<DeviceSystemInfoBean>() {
        @Override
        public DeviceSystemInfoBean createFromParcel(Parcel in) {
            return new DeviceSystemInfoBean(in);
        }

        @Override
        public DeviceSystemInfoBean[] newArray(int size) {
            return new DeviceSystemInfoBean[size];
        }
    };

    /**
     * Same sequence as the Parcel constructor: the long first, then the typed list.
     */
    public void readFromParcel(Parcel in) {
        DeviceSystemExpireTime = in.readLong();
        DeviceSystemImageList = in.createTypedArrayList(DeviceSystemImageListBean.CREATOR);
    }

}
