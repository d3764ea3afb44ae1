/*
 * Holds a language, a device type, size and density ints, a device level, several strings and a
 * flag. It can be moved both through an Android Parcel and through fastjson, whose JSONField
 * annotations rename two fields in JSON only.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class CmdPrepareConnectReqInfo implements Parcelable {
    public String language;// 语言
    /**
     * In JSON this field is keyed "cusType", and channel is keyed "connectChannelName". Code that
     * reads or writes the JSON form must use those keys, while Parcel transfer ignores them.
     */
    @JSONField(name = "cusType")
    public int deviceType;
    public boolean noLaShen;// 不要拉伸

    public int width;
    public int height;
    public int inWidth;
    public int inHeight;
    public int inDensity;
    public int deviceLevel;

    public String cilpContent;
    public String hidePackageNames;
    public int measurementWidth;
    public int measurementHeight;
    @JSONField(name = "connectChannelName")
    public String channel;
    public String tk;

    public CmdPrepareConnectReqInfo() {

    }

    /**
     * The Parcel order, language through noLaShen, differs from the declaration order.
     * measurementWidth and measurementHeight are not in it, so they come out as 0 after a Parcel
     * transfer.
     */
    public CmdPrepareConnectReqInfo(Parcel in) {
        language = in.readString();
        deviceType = in.readInt();
        channel = in.readString();
        cilpContent = in.readString();
        width = in.readInt();
        height = in.readInt();
        hidePackageNames = in.readString();
        deviceLevel = in.readInt();
        inWidth = in.readInt();
        inHeight = in.readInt();
        inDensity = in.readInt();
        tk = in.readString();
        // The flag is last on the wire. It is written as 1 or 0 and read as true for any non-zero
        // byte.
        noLaShen = in.readByte() != 0;
    }

    public static final Creator<CmdPrepareConnectReqInfo> CREATOR = new Creator<CmdPrepareConnectReqInfo>() {
        @Override
        public CmdPrepareConnectReqInfo createFromParcel(Parcel in) {
            return new CmdPrepareConnectReqInfo(in);
        }

        @Override
        public CmdPrepareConnectReqInfo[] newArray(int size) {
            return new CmdPrepareConnectReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(language);
        parcel.writeInt(deviceType);
        parcel.writeString(channel);
        parcel.writeString(cilpContent);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeString(hidePackageNames);
        parcel.writeInt(deviceLevel);
        parcel.writeInt(inWidth);
        parcel.writeInt(inHeight);
        parcel.writeInt(inDensity);
        parcel.writeString(tk);
        parcel.writeByte((byte) (noLaShen ? 1 : 0));
    }
}
