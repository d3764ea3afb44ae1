/*
 * Holds one extension item of a model entry: a type code, content text and an order value. It is
 * serialized inside ModelInfo's list through CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelInfoExtend implements Parcelable {

    public int ExtendType;
    public String ExtendContent;
    public int ExtendOrder;


    /**
     * Reads int, string, int in the same order writeToParcel writes them.
     */
    public ModelInfoExtend(Parcel in) {
        ExtendType = in.readInt();
        ExtendContent = in.readString();
        ExtendOrder = in.readInt();
    }

    public static final Creator<ModelInfoExtend> CREATOR = new Creator<ModelInfoExtend>() {
        @Override
        public ModelInfoExtend createFromParcel(Parcel in) {
            return new ModelInfoExtend(in);
        }

        @Override
        public ModelInfoExtend[] newArray(int size) {
            return new ModelInfoExtend[size];
        }
    };

    public ModelInfoExtend() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fills this instance in place with the same three reads as the constructor.
     */
    public void readFromParcel(Parcel in) {
        ExtendType = in.readInt();
        ExtendContent = in.readString();
        ExtendOrder = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ExtendType);
        dest.writeString(ExtendContent);
        dest.writeInt(ExtendOrder);
    }
}
