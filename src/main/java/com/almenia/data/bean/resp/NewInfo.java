/*
 * Parcelable record for one news item: its ID, label ID, texts, image, timestamps and detail link.
 * The parcel order is ID, ClassID, then the six strings from Title to NewDetailUrl, which differs
 * from the field declaration order. writeToParcel, the Parcel constructor and readFromParcel must
 * all keep that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class NewInfo implements Parcelable {

    /**
     * 新闻标签ID
     */
    public long ClassID;

    /**
     * 标题
     */
    public String Title;
    /**
     * 配图
     */
    public String Image;
    /**
     * 新闻简述
     */
    public String DeleteHtmlContent;
    /**
     * 发布时间（HH-mm）
     */
    public String CreateTime;
    /**
     * 发布时间（yyyy-MM-dd）
     */
    public String CreateDate;
    /**
     * 新闻详情URL
     */
    public String NewDetailUrl;

    /**
     * 新闻ID
     */
    public long ID;

    public NewInfo() {
    }

    public NewInfo(Parcel in) {
        // ID is read first even though it is declared last, because writeToParcel writes it first.
        // The two longs would still read without error if swapped, but into the wrong fields.
        ID=in.readLong();
        ClassID = in.readLong();
        Title = in.readString();
        Image = in.readString();
        DeleteHtmlContent = in.readString();
        CreateTime = in.readString();
        CreateDate = in.readString();
        NewDetailUrl = in.readString();
    }

    public static final Creator<NewInfo> CREATOR = new Creator<NewInfo>() {
        @Override
        public NewInfo createFromParcel(Parcel in) {
            return new NewInfo(in);
        }

        @Override
        public NewInfo[] newArray(int size) {
            return new NewInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        // Member ordering is consistent
        ID=source.readLong();
        ClassID = source.readLong();
        Title = source.readString();
        Image = source.readString();
        DeleteHtmlContent = source.readString();
        CreateTime = source.readString();
        CreateDate = source.readString();
        NewDetailUrl = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two longs then six strings; every reader expects exactly this sequence.
        dest.writeLong(ID);
        dest.writeLong(ClassID);
        dest.writeString(Title);
        dest.writeString(Image);
        dest.writeString(DeleteHtmlContent);
        dest.writeString(CreateTime);
        dest.writeString(CreateDate);
        dest.writeString(NewDetailUrl);
    }
}
