/*
 * Request describing a script start or end across devices. It holds a run flag, a script name,
 * type codes, target app details, a store name, a product selection key and a list of product
 * entries, all flattened to a Parcel. The constructor, readFromParcel and writeToParcel share one
 * fixed order of eleven values. Adding a field means changing all three at the same position, or
 * every later value is read into the wrong field.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 多设备自动脚本-开始结束类
 */
public class CmdMultiAutoNaiScriptStartEndReqInfo implements Parcelable {
    /**
     * 是否开始
     */
    public boolean isRun;

    /**
     * 脚本名字
     */
    public String scriptName;

    public int type;
    public int scriptType;
    public int imageIndex;
    public String appName;
    public String appPackageName;
    public String openAppUrl;
    public String storeName;
    public String productSelectKey;
    /**
     * Elements are written with their own writeToParcel and rebuilt with
     * CmdMultiAutoNaiScriptProductInfo.CREATOR. Every element therefore comes back as that type.
     */
    public List<CmdMultiAutoNaiScriptProductInfo> productPurchases;

    public CmdMultiAutoNaiScriptStartEndReqInfo() {
    }

    /**
     * Reads in the write order: one byte for isRun (nonzero is true), then scriptName, the three
     * ints type, scriptType and imageIndex, the five strings, and the product list last.
     */
    public CmdMultiAutoNaiScriptStartEndReqInfo(Parcel in) {
        this.isRun = in.readByte() != 0;
        this.scriptName = in.readString();
        this.type = in.readInt();
        this.scriptType = in.readInt();
        this.imageIndex = in.readInt();
        this.appName = in.readString();
        this.appPackageName = in.readString();
        this.openAppUrl = in.readString();
        this.storeName = in.readString();
        this.productSelectKey = in.readString();
        this.productPurchases = in.createTypedArrayList(CmdMultiAutoNaiScriptProductInfo.CREATOR);
    }

    public static final Creator<CmdMultiAutoNaiScriptStartEndReqInfo> CREATOR = new Creator<CmdMultiAutoNaiScriptStartEndReqInfo>() {
        @Override
        public CmdMultiAutoNaiScriptStartEndReqInfo createFromParcel(Parcel in) {
            return new CmdMultiAutoNaiScriptStartEndReqInfo(in);
        }

        @Override
        public CmdMultiAutoNaiScriptStartEndReqInfo[] newArray(int size) {
            return new CmdMultiAutoNaiScriptStartEndReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Follows the same sequence as the constructor and overwrites this instance in place.
     * productPurchases becomes a new list, or null if null was written.
     */
    public void readFromParcel(Parcel source) {
        this.isRun = source.readByte() != 0;
        this.scriptName = source.readString();
        this.type = source.readInt();
        this.scriptType = source.readInt();
        this.imageIndex = source.readInt();
        this.appName = source.readString();
        this.appPackageName = source.readString();
        this.openAppUrl = source.readString();
        this.storeName = source.readString();
        this.productSelectKey = source.readString();
        this.productPurchases = source.createTypedArrayList(CmdMultiAutoNaiScriptProductInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isRun ? (byte) 1 : (byte) 0);
        dest.writeString(this.scriptName);
        dest.writeInt(this.type);
        dest.writeInt(this.scriptType);
        dest.writeInt(this.imageIndex);
        dest.writeString(this.appName);
        dest.writeString(this.appPackageName);
        dest.writeString(this.openAppUrl);
        dest.writeString(this.storeName);
        dest.writeString(this.productSelectKey);
        // writeTypedList records a null list as a marker that createTypedArrayList reads back as
        // null, so a missing list stays null rather than becoming empty.
        dest.writeTypedList(this.productPurchases);
    }
}
