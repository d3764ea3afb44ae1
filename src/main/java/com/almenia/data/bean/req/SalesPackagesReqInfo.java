/*
 * Holds the paging fields of BasePageReqInfo plus a pay type and a label ID for a sales-package
 * request, and carries them through a Parcel. Reading in the constructor mirrors writeToParcel:
 * base fields first, then PayType as an int and LabelID as a long.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BasePageReqInfo;

public class SalesPackagesReqInfo extends BasePageReqInfo implements Parcelable{
    public int PayType;//	支付方式(1包月,0按时,2包季,3半年) 默认0按时
    public long LabelID;//标签的ID

    public SalesPackagesReqInfo() {
    }

    public SalesPackagesReqInfo(Parcel in) {
        super(in);
        PayType = in.readInt();
        // LabelID is a long, so it must be read with readLong to match writeLong; an int read here
        // would shift every later value.
        LabelID = in.readLong();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(PayType);
        dest.writeLong(LabelID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SalesPackagesReqInfo> CREATOR = new Creator<SalesPackagesReqInfo>() {
        @Override
        public SalesPackagesReqInfo createFromParcel(Parcel in) {
            return new SalesPackagesReqInfo(in);
        }

        @Override
        public SalesPackagesReqInfo[] newArray(int size) {
            return new SalesPackagesReqInfo[size];
        }
    };
}
