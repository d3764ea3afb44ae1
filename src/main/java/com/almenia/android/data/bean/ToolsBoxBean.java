/*
 * Parcelable holder of an int and a String, so it can be passed through a Parcel such as an Intent
 * extra; writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.almenia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ToolsBoxBean implements Parcelable {

    public int Res;
    public String str;



    public ToolsBoxBean() {


    }


    /**
     * Reads Res before str, matching writeToParcel; swapping either side would misread the stream.
     */
    public ToolsBoxBean(Parcel in) {
        Res = in.readInt();
        str = in.readString();
    }

    public static final Creator<ToolsBoxBean> CREATOR = new Creator<ToolsBoxBean>() {
        @Override
        public ToolsBoxBean createFromParcel(Parcel in) {
            return new ToolsBoxBean(in);
        }

        @Override
        public ToolsBoxBean[] newArray(int size) {
            return new ToolsBoxBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Res);
        dest.writeString(str);
    }
}
