/*
 * Pairs a group's info with its list of mobile devices and two flags, open and selected. They are
 * flattened to a Parcel as the group, the device list, then the two flag bytes.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.List;

public class GroupManagerListBean implements Parcelable {
    public GroupInfo groupInfo;

    public List<UserMobileDevice> userMobileDeviceList;
    public boolean isOpen;
    public boolean isSelect;

    public GroupManagerListBean() {
    }

    /**
     * readParcelable rebuilds the group from the class name that writeParcelable stored, using the
     * GroupInfo class loader. The device list is rebuilt element by element with
     * UserMobileDevice.CREATOR, so each element comes back as that type.
     */
    public GroupManagerListBean(Parcel in) {
        this.groupInfo = in.readParcelable(GroupInfo.class.getClassLoader());
        this.userMobileDeviceList = in.createTypedArrayList(UserMobileDevice.CREATOR);
        this.isOpen = in.readByte() != 0;
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<GroupManagerListBean> CREATOR = new Creator<GroupManagerListBean>() {
        @Override
        public GroupManagerListBean createFromParcel(Parcel in) {
            return new GroupManagerListBean(in);
        }

        @Override
        public GroupManagerListBean[] newArray(int size) {
            return new GroupManagerListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        this.groupInfo = source.readParcelable(GroupInfo.class.getClassLoader());
        this.userMobileDeviceList = source.createTypedArrayList(UserMobileDevice.CREATOR);
        this.isOpen = source.readByte() != 0;
        this.isSelect = source.readByte() != 0;
    }

    /**
     * The flags argument is passed on to the nested group. The order written here, group, list,
     * isOpen, isSelect, must match both readers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.groupInfo, flags);
        dest.writeTypedList(this.userMobileDeviceList);
        dest.writeByte(this.isOpen ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }
}
