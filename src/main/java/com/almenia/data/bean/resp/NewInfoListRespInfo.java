/*
 * Carries one page of NewInfo items and its Pages paging data through a Parcel. The news list is
 * written before the page record, the reverse of the field declaration order, and both the
 * constructor and readFromParcel read the list first.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 功能描述：获取新闻列表返回bean
 **/

public class NewInfoListRespInfo implements Parcelable {
    /**
     * 分页基础信息
     */
    public Pages Page;
    /**
     * 新闻列表
     */
    public List<NewInfo> NewInfoList;

    public NewInfoListRespInfo() {
    }

    public NewInfoListRespInfo(Parcel in) {
        NewInfoList = in.createTypedArrayList(NewInfo.CREATOR);
        // Pages.CREATOR is found through the class name that writeParcelable stored, so the Pages
        // class loader is passed. A null page comes back as null.
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    public static final Creator<NewInfoListRespInfo> CREATOR = new Creator<NewInfoListRespInfo>() {
        @Override
        public NewInfoListRespInfo createFromParcel(Parcel in) {
            return new NewInfoListRespInfo(in);
        }

        @Override
        public NewInfoListRespInfo[] newArray(int size) {
            return new NewInfoListRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        // Member ordering is consistent
        NewInfoList = source.createTypedArrayList(NewInfo.CREATOR);
        Page = source.readParcelable(Pages.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(NewInfoList);
        dest.writeParcelable(Page, flags);
    }
}
