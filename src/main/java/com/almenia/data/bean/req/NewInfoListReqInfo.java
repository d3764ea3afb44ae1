/*
 * Carries a paged news list query filtered by label, category and keyword, as a Parcelable. Paging
 * fields come from BasePageReqInfo. Its parcel part is handled first by the super calls, then come
 * LabelID, NewClass and Key, in the same order in every reader and the writer.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BasePageReqInfo;

/**
 * <pre>
 *     @Description  新闻列表
 * </pre>
 */
public class NewInfoListReqInfo extends BasePageReqInfo {

    public long LabelID;//标签类型
    public long NewClass;//分类ID,默认=0,为0时,查全部
    public String Key;//关键字(模糊搜索)
    /**
     * LabelID and NewClass stay 0 and Key stays null. Per the field comment, a NewClass of 0 means
     * all categories.
     */
    public NewInfoListReqInfo() {
        super();
    }

    public NewInfoListReqInfo(Parcel in) {
        super(in);
        // The two longs are read in write order. Exchanging them would not fail, but it would swap
        // the label filter with the category filter.
        LabelID = in.readLong();
        NewClass = in.readLong();
        Key = in.readString();
    }

    public static final Parcelable.Creator<NewInfoListReqInfo> CREATOR = new Parcelable.Creator<NewInfoListReqInfo>() {
        @Override
        public NewInfoListReqInfo createFromParcel(Parcel in) {
            return new NewInfoListReqInfo(in);
        }

        @Override
        public NewInfoListReqInfo[] newArray(int size) {
            return new NewInfoListReqInfo[size];
        }
    };

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        LabelID = in.readLong();
        NewClass = in.readLong();
        Key = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(LabelID);
        dest.writeLong(NewClass);
        // Key may be null. writeString and readString carry null through unchanged.
        dest.writeString(Key);
    }
}
