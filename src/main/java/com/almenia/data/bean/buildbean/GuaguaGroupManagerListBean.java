/*
 * Carries one group's info, its device list and two UI flags through a Parcel. writeToParcel
 * writes the group info, then the device list, then the open flag and the select flag. The Parcel
 * constructor and readFromParcel read them back in that same order. Parcel reads go by position,
 * so a new field must be added at the same place in all three methods.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

import java.util.List;

public class GuaguaGroupManagerListBean implements Parcelable {
    public GroupInfo groupInfo;
    public List<GuaGuaUserMobileDevice> userMobileDeviceList;
    public boolean isOpen;//是否打开
    public boolean isSelect;//是否选中

    public GuaguaGroupManagerListBean() {
    }


    /**
     * Reads the fields in the order they were written; a list written as null by writeTypedList
     * comes back as null, not as an empty list.
     */
    public GuaguaGroupManagerListBean(Parcel in) {
        groupInfo = in.readParcelable(GroupInfo.class.getClassLoader());
        userMobileDeviceList = in.createTypedArrayList(GuaGuaUserMobileDevice.CREATOR);
        // Each boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isOpen = in.readByte() != 0;
        isSelect = in.readByte() != 0;
    }

    public static final Creator<GuaguaGroupManagerListBean> CREATOR = new Creator<GuaguaGroupManagerListBean>() {
        @Override
        public GuaguaGroupManagerListBean createFromParcel(Parcel in) {
            return new GuaguaGroupManagerListBean(in);
        }

        @Override
        public GuaguaGroupManagerListBean[] newArray(int size) {
            return new GuaguaGroupManagerListBean[size];
        }
    };

    /**
     * Refills an existing instance with the same sequence as the Parcel constructor, so any change
     * to one must also be made in the other.
     */
    public void readFromParcel(Parcel in) {
        groupInfo = in.readParcelable(GroupInfo.class.getClassLoader());
        userMobileDeviceList = in.createTypedArrayList(GuaGuaUserMobileDevice.CREATOR);
        isOpen = in.readByte() != 0;
        isSelect = in.readByte() != 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(groupInfo, flags);
        dest.writeTypedList(userMobileDeviceList);
        dest.writeByte((byte) (isOpen ? 1 : 0));
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

}
