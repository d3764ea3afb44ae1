/*
 * Wraps one page of quick-install entries together with its paging data as a Parcelable. The list
 * is written as a typed list, and the Pages object is written with its class name, so each side
 * uses the matching read or write call in the same order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * <p> 快速安装列表返回类
 */

public class QuickInstallListResponse implements Parcelable {
    /** 安装列表 */
    public List<QuickInstallInfo> InstallList;
    /** 分页信息 */
    public Pages Page;

    public QuickInstallListResponse() {
    }

    public QuickInstallListResponse(Parcel in) {
        InstallList = in.createTypedArrayList(QuickInstallInfo.CREATOR);
        // readParcelable needs a class loader that can find Pages, so the one that loaded Pages is
        // passed in.
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(InstallList);
        // The list's items are written without class names. Page is written with its class name
        // and can be null.
        dest.writeParcelable(Page, flags);
    }

    public static final Creator<QuickInstallListResponse> CREATOR = new Creator<QuickInstallListResponse>() {
        @Override
        public QuickInstallListResponse createFromParcel(Parcel in) {
            return new QuickInstallListResponse(in);
        }

        @Override
        public QuickInstallListResponse[] newArray(int size) {
            return new QuickInstallListResponse[size];
        }
    };
}
