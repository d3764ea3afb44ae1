/*
 * Describes a virtual display setup as twelve Parcel fields: screen size, mirror size, mode flags,
 * density, device level and type, extended-screen measurements, a custom-DPI flag and a height
 * ratio. Every field, including the boolean, is written as an int in declaration order. The Parcel
 * constructor and readFromParcel read them back in that same order.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdVResolutionReqInfo implements Parcelable {

    /**
     * 屏幕宽
     */
    public int width;
    /**
     * 屏幕高
     */
    public int height;
    /**
     * 镜像宽dp
     */
    public int mirrorW;
    /**
     * 镜像高dp
     */
    public int mirrorH;
    /**
     * 镜像模式 0 单分辩模式 1 多分辩模式
     */
    public int multiMode;
    /**
     * 分辨率
     */
    public int density;
    /**
     * 设备3d类型lv
     */
    public int devicelv;
    /**
     * 机型 0 大机, 1 小机
     */
    public int deviceType;
    /**
     * 延展屏单位度量 px单位
     */
    public int measurementWidth;

    /**
     * Written right after measurementWidth and before customDpi.
     */
    public int measurementHeight;

    /**
     * Sent as an int rather than a byte: 1 for true and 0 for false.
     */
    public boolean customDpi;
    /**
     * customdpi情况下 表示真实高度比例，
     * 否则mirrorD=0
     */
    public int mirrorD;

    public CmdVResolutionReqInfo() {
    }

    public CmdVResolutionReqInfo(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.mirrorW = in.readInt();
        this.mirrorH = in.readInt();
        this.multiMode = in.readInt();
        this.density = in.readInt();
        this.devicelv = in.readInt();
        this.deviceType = in.readInt();
        this.measurementWidth = in.readInt();
        this.measurementHeight = in.readInt();
        // Only an exact 1 decodes as true, and any other int, such as 2, becomes false.
        // CmdScreenCapInfo and CmdVideoReqInfo instead treat any nonzero byte as true.
        this.customDpi = in.readInt() == 1 ? true : false;
        this.mirrorD = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.mirrorW = in.readInt();
        this.mirrorH = in.readInt();
        this.multiMode = in.readInt();
        this.density = in.readInt();
        this.devicelv = in.readInt();
        this.deviceType = in.readInt();
        this.measurementWidth = in.readInt();
        this.measurementHeight = in.readInt();
        this.customDpi = in.readInt() == 1 ? true : false;
        this.mirrorD = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match both readers field for field, so inserting a field means
        // editing all three methods.
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.mirrorW);
        dest.writeInt(this.mirrorH);
        dest.writeInt(this.multiMode);
        dest.writeInt(this.density);
        dest.writeInt(this.devicelv);
        dest.writeInt(this.deviceType);
        dest.writeInt(this.measurementWidth);
        dest.writeInt(this.measurementHeight);
        // Writing exactly 1 or 0 keeps this in step with the equality-to-1 check on the read side.
        dest.writeInt(this.customDpi ? 1 : 0);
        dest.writeInt(this.mirrorD);
    }

    public static final Creator<CmdVResolutionReqInfo> CREATOR = new Creator<CmdVResolutionReqInfo>() {
        @Override
        public CmdVResolutionReqInfo createFromParcel(Parcel in) {
            return new CmdVResolutionReqInfo(in);
        }

        @Override
        public CmdVResolutionReqInfo[] newArray(int size) {
            return new CmdVResolutionReqInfo[size];
        }
    };
}
