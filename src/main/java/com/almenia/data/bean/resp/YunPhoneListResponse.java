/*
 * Wraps one page of a user's device list, its paging data, grouped device data and a ShowCount
 * value, and moves them through a Parcel. Each UserMobileDevice element is written and read by
 * that class's own parcel methods, so a change to its field layout changes this parcel too. The
 * Parcel constructor and readFromParcel read the four parts in the order writeToParcel writes
 * them.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 返回字段	            字段说明
 * UserPhones	        用户设备列表
 * Page	                分页
 * Page字段	            字段说明
 * PageSize	            每页记录数（非请求值）
 * Index	            当前页数（进线程时为0）
 * Count	            总记录数
 * Total	            同Count，总记录数
 * Pages	            总页数
 */

public class YunPhoneListResponse implements Parcelable {

    public List<UserMobileDevice> UserPhones;
    public Pages Page;
    public List<GroupInoAggData> GroupDevices;
    public int ShowCount;

    public YunPhoneListResponse() {
    }

    public YunPhoneListResponse(Parcel in) {
        UserPhones = in.createTypedArrayList(UserMobileDevice.CREATOR);
        // readParcelable needs the Pages class loader to find its CREATOR; a null Page written by
        // writeParcelable comes back null.
        Page = in.readParcelable(Pages.class.getClassLoader());
        GroupDevices = in.createTypedArrayList(GroupInoAggData.CREATOR);
        ShowCount = in.readInt();
    }

    public static final Creator<YunPhoneListResponse> CREATOR = new Creator<YunPhoneListResponse>() {
        @Override
        public YunPhoneListResponse createFromParcel(Parcel in) {
            return new YunPhoneListResponse(in);
        }

        @Override
        public YunPhoneListResponse[] newArray(int size) {
            return new YunPhoneListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replaces the lists with new ones built from the parcel rather than adding to any existing
     * lists.
     */
    public void readFromParcel(Parcel in) {
        UserPhones = in.createTypedArrayList(UserMobileDevice.CREATOR);
        Page = in.readParcelable(Pages.class.getClassLoader());
        GroupDevices = in.createTypedArrayList(GroupInoAggData.CREATOR);
        ShowCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(UserPhones);
        dest.writeParcelable(Page, flags);
        dest.writeTypedList(GroupDevices);
        dest.writeInt(ShowCount);
    }
}
