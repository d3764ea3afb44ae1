/*
 * Holds one ad's display and click settings so it can be passed between Android components inside
 * a Parcel. The Parcel constructor must read the fields in exactly the order writeToParcel writes
 * them. CREATOR is the entry point Android uses to rebuild instances and arrays from a Parcel.
 */
package com.almenia.ad.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdInfo implements Parcelable {
    public String title;//广告标题
    public int adPosition;//广告位置
    public int playTime;//播放时长
    public String imageUrl;//图片地址
    public int clickEvent;//点击事件类型
    public String clickEventData;//点击事件数据
    public int showType;//展示类型

    /**
     * Every other field keeps its Java default: null for strings and zero for ints.
     */
    public AdInfo(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public AdInfo() {
    }


    //-------实现Parcelable接口的时候需要实现的以下方法

    public AdInfo(Parcel in) {
        // The reads follow the write order exactly (string, int, int, string, int, string, int),
        // so adding or reordering a field means changing both methods.
        this.title = in.readString();
        this.adPosition = in.readInt();
        this.playTime = in.readInt();
        this.imageUrl = in.readString();
        this.clickEvent = in.readInt();
        this.clickEventData = in.readString();
        this.showType = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeInt(this.adPosition);
        parcel.writeInt(this.playTime);
        parcel.writeString(this.imageUrl);
        parcel.writeInt(this.clickEvent);
        parcel.writeString(this.clickEventData);
        parcel.writeInt(this.showType);
    }

    public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
        @Override
        public AdInfo createFromParcel(Parcel in) {
            return new AdInfo(in);
        }

        @Override
        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };
}
