/*
 * Describes one frame-rate option: its value and identifier, a clickable flag, a first flag, names
 * and toast texts in three variants, and the switchMsg and goinStr strings, all flattened to a
 * Parcel. The parcel order differs from the declaration order. ModelID, clickEnabled and fpsValue
 * come first, isFirst sits between the toast strings and switchMsg, and toasten comes before
 * toasttw.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 帧率类
 */
public class FpsBuildBean implements Parcelable {
    /// 当前帧率值
    public int fpsValue;
    public boolean isFirst;

    public String switchMsg;
    public String name;
    public String nameen;
    public String nametw;

    public String toast;
    public String toasttw;
    public String toasten;
    public String goinStr;

    /// 当前帧率标识
    public int ModelID;
    public boolean clickEnabled;

    public FpsBuildBean() {
    }

    /**
     * Reads exactly the twelve values in writeToParcel's sequence. Eight of them are strings, so
     * reading two strings in swapped order, such as toasten and toasttw, would swap their text
     * with no error.
     */
    public FpsBuildBean(Parcel in) {
        this.ModelID = in.readInt();
        this.clickEnabled = in.readByte() != 0;
        this.fpsValue = in.readInt();
        this.name = in.readString();
        this.nameen = in.readString();
        this.nametw = in.readString();
        this.toast = in.readString();
        this.toasten = in.readString();
        this.toasttw = in.readString();
        this.isFirst = in.readByte() != 0;
        this.switchMsg = in.readString();
        this.goinStr = in.readString();
    }

    public static final Creator<FpsBuildBean> CREATOR = new Creator<FpsBuildBean>() {
        @Override
        public FpsBuildBean createFromParcel(Parcel in) {
            return new FpsBuildBean(in);
        }

        @Override
        public FpsBuildBean[] newArray(int size) {
            return new FpsBuildBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Follows the same twelve-value sequence as the constructor and overwrites every field of this
     * instance.
     */
    public void readFromParcel(Parcel source) {
        this.ModelID = source.readInt();
        this.clickEnabled = source.readByte() != 0;
        this.fpsValue = source.readInt();
        this.name = source.readString();
        this.nameen = source.readString();
        this.nametw = source.readString();
        this.toast = source.readString();
        this.toasten = source.readString();
        this.toasttw = source.readString();
        this.isFirst = source.readByte() != 0;
        this.switchMsg = source.readString();
        this.goinStr = source.readString();
    }

    /**
     * Sets the parcel order that both readers follow. Each boolean is written as one byte, 1 for
     * true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ModelID);
        dest.writeByte(this.clickEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fpsValue);
        dest.writeString(this.name);
        dest.writeString(this.nameen);
        dest.writeString(this.nametw);
        dest.writeString(this.toast);
        dest.writeString(this.toasten);
        dest.writeString(this.toasttw);
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
        dest.writeString(this.switchMsg);
        dest.writeString(this.goinStr);
    }
}
