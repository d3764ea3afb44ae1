/*
 * Holds a picture entry's image URL and name plus two flags, and parcels them in the order imgUrl,
 * isAdd, name, isSelect, which differs from the field declaration order.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class AiSelectPicItem implements Parcelable {
    public boolean isAdd;
    public boolean isSelect;
    public String name;
    public String imgUrl;

    public AiSelectPicItem() {
    }

    public AiSelectPicItem(Parcel in) {
        imgUrl = in.readString();
        // Booleans travel as one byte each: 1 for true, 0 for false, and any non-zero byte reads
        // back as true.
        isAdd = in.readByte() != 0;
        name = in.readString();
        isSelect = in.readByte() != 0;
    }

    public static final Creator<AiSelectPicItem> CREATOR = new Creator<AiSelectPicItem>() {
        @Override
        public AiSelectPicItem createFromParcel(Parcel in) {
            return new AiSelectPicItem(in);
        }

        @Override
        public AiSelectPicItem[] newArray(int size) {
            return new AiSelectPicItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel parcel) {
        imgUrl = parcel.readString();
        isAdd = parcel.readByte() != 0;
        name = parcel.readString();
        isSelect = parcel.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(imgUrl);
        // This byte must stay between the two strings to match both readers.
        parcel.writeByte((byte) (isAdd ? 1 : 0));
        parcel.writeString(name);
        parcel.writeByte((byte) (isSelect ? 1 : 0));
    }
}
