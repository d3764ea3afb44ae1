/*
 * Carries a GroupInoAggData, its UserMobileDevice list and open and select flags through a Parcel.
 * The layout is the same as GuaguaGroupManagerListBean, but with different element types. The
 * group data is written with writeParcelable, which records its class name so readParcelable can
 * rebuild it using that class's loader. The list and then the two flag bytes follow.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.resp.GroupInoAggData;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.List;

public class NewGroupManagerListBean implements Parcelable {
    public GroupInoAggData groupInfo;
    public List<UserMobileDevice> userMobileDeviceList;
    public boolean isOpen;//是否打开
    public boolean isSelect;//是否选中

    public NewGroupManagerListBean() {
    }


    /**
     * Reads in write order; a group written as null comes back as null, and so does a list written
     * as null.
     */
    public NewGroupManagerListBean(Parcel in) {
        groupInfo = in.readParcelable(GroupInoAggData.class.getClassLoader());
        userMobileDeviceList = in.createTypedArrayList(UserMobileDevice.CREATOR);
        isOpen = in.readByte() != 0;
        isSelect = in.readByte() != 0;
    }

    public static final Creator<NewGroupManagerListBean> CREATOR = new Creator<NewGroupManagerListBean>() {
        @Override
        public NewGroupManagerListBean createFromParcel(Parcel in) {
            return new NewGroupManagerListBean(in);
        }

        @Override
        public NewGroupManagerListBean[] newArray(int size) {
            return new NewGroupManagerListBean[size];
        }
    };

    /**
     * Refills an existing instance; it must stay in step with the Parcel constructor and
     * writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        groupInfo = in.readParcelable(GroupInoAggData.class.getClassLoader());
        userMobileDeviceList = in.createTypedArrayList(UserMobileDevice.CREATOR);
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
