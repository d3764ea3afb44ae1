/*
 * Event report that wraps a list of event items together with a source type, a package name and a
 * source ID, all three starting from fixed defaults. The three strings and then the list go into
 * the Parcel, and the constructor and readFromParcel read them back in that order.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VivoEventReqInfo implements Parcelable {

    //数据来源类型
    public String srcType = "APP";

    //应用的包名
    public String pkgName = "com.almenia.android";

    //cp自定义渠道authId
    public String srcId = "YOUR_SRC_ID";

    //事件数据数组
    public List<VivoEventItem>  dataList;

    public VivoEventReqInfo() {

    }

    /**
     * The parcel values replace the field defaults, so a string written as null reads back as
     * null, not as its default. The list starts empty because readList appends, and the
     * VivoEventItem class loader lets each Parcelable element be rebuilt.
     */
    public VivoEventReqInfo(Parcel in) {
        srcType = in.readString();
        pkgName = in.readString();
        srcId = in.readString();
        dataList = new ArrayList<VivoEventItem>();
        in.readList(dataList,VivoEventItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VivoEventReqInfo> CREATOR = new Creator<VivoEventReqInfo>() {
        @Override
        public VivoEventReqInfo createFromParcel(Parcel in) {
            return new VivoEventReqInfo(in);
        }

        @Override
        public VivoEventReqInfo[] newArray(int size) {
            return new VivoEventReqInfo[size];
        }
    };

    public void readFromParcel(Parcel source) {
        srcType = source.readString();
        pkgName = source.readString();
        srcId = source.readString();
        dataList = new ArrayList<VivoEventItem>();
        source.readList(dataList,VivoEventItem.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(srcType);
        dest.writeString(pkgName);
        dest.writeString(srcId);
        dest.writeList(dataList);
    }
}
