/*
 * Parcelable state for a new-user guide screen: an image URL and four ints. The parcel order is
 * GuideImageUrl, IsSkipGuide, res, type, DisplayMode, which puts DisplayMode last though it is
 * declared third. The constructor reads in that written order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：新手引导数据对象
 **/

public class NoviceGuideBean implements Parcelable {
    public String GuideImageUrl;

    public int IsSkipGuide;

    /**
     * 显示方式 1底部显示 2全屏图片展示
     */
    public int DisplayMode;

    public int res;

    /**
     * 已读取 1
     * 正在读取 2
     */
    public int type;

    public NoviceGuideBean() {
    }

    public NoviceGuideBean(Parcel in) {
        GuideImageUrl = in.readString();
        IsSkipGuide = in.readInt();
        res = in.readInt();
        type = in.readInt();
        // All four ints are read by position, so DisplayMode must stay the last read to match
        // writeToParcel.
        DisplayMode = in.readInt();
    }

    public static final Creator<NoviceGuideBean> CREATOR = new Creator<NoviceGuideBean>() {
        @Override
        public NoviceGuideBean createFromParcel(Parcel in) {
            return new NoviceGuideBean(in);
        }

        @Override
        public NoviceGuideBean[] newArray(int size) {
            return new NoviceGuideBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GuideImageUrl);
        dest.writeInt(IsSkipGuide);
        dest.writeInt(res);
        dest.writeInt(type);
        dest.writeInt(DisplayMode);
    }
}
