/*
 * Game entry used in sale listings, Parcelable so it can be nested inside labels and responses.
 * Besides id, name, image URLs and show order it carries the two local flags isSelect and
 * isSubscript, which are parcelled as well and therefore survive being passed between Android
 * components.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class SalesGame implements Parcelable {

    public SalesGame(){

    }


    public long ID;
    public String GameName;
    public String ImageUrl;

    /**
     * 详情大图url
     */
    public String BigImageUrl;

    /**
     * 显示顺序
     */
    public int ShowOrder;

    //用于存储分类时的状态
    public boolean isSelect;

    //用于存储是否是订制游戏
    public boolean isSubscript;

    public SalesGame(Parcel in) {
        ID = in.readLong();
        GameName = in.readString();
        ImageUrl = in.readString();
        BigImageUrl = in.readString();
        ShowOrder = in.readInt();
        // Booleans travel as one byte each: writeToParcel stores 1 or 0, and any non-zero byte
        // reads back as true.
        isSelect = in.readByte() != 0;
        isSubscript = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeString(GameName);
        dest.writeString(ImageUrl);
        dest.writeString(BigImageUrl);
        dest.writeInt(ShowOrder);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isSubscript ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SalesGame> CREATOR = new Creator<SalesGame>() {
        @Override
        public SalesGame createFromParcel(Parcel in) {
            return new SalesGame(in);
        }

        @Override
        public SalesGame[] newArray(int size) {
            return new SalesGame[size];
        }
    };
}
