/*
 * Describes one screen-resolution option for a device model. It serves three roles: an item in a
 * multi-type list adapter, a JSON target whose fields are partly renamed through @JSONField, and a
 * Parcelable. isSameResolution checks whether a given virtual size and mode match this option in
 * either orientation. getItemType splits "2K" entries from all others for the adapter. The Parcel
 * constructor, readFromParcel and writeToParcel share one field order and must be changed
 * together.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 手机分辨率配置信息
 * @describe 用于获取分辨率查询
 */

public class PhonereSolutionconfigs implements MultiItemEntity, Parcelable {

    /**
     * During JSON mapping the key "Name" fills ResolutionName, and the key "ID" (next) fills
     * ResolutionId.
     */
    @JSONField(name = "Name")
    public String ResolutionName;  //分辨率名称
    @JSONField(name = "ID")
    public int ResolutionId;   //分辨率ID

    public int ModelID;    //机型id
    public int Width;      //宽
    public int Height;     //高
    public int MultiMode;  //模式

    public boolean isSelect;

    //真机详细分辨率
    @JSONField(name = "PhysicsWidth")
    public int HardwareWidth;
    /**
     * During JSON mapping, PhysicsWidth and PhysicsHeight fill the hardware width and height
     * fields.
     */
    @JSONField(name = "PhysicsHeight")
    public int HardwareHeight;

    /**
     * Also reads VirtualWidth, VirtualHeight and Dpi, which are declared further down. The order
     * follows writeToParcel, not the order of the declarations.
     */
    public PhonereSolutionconfigs(Parcel in) {
        ResolutionName = in.readString();
        ResolutionId = in.readInt();
        ModelID = in.readInt();
        Width = in.readInt();
        Height = in.readInt();
        MultiMode = in.readInt();
        isSelect = in.readByte() != 0;
        HardwareWidth = in.readInt();
        HardwareHeight = in.readInt();
        VirtualWidth = in.readInt();
        VirtualHeight = in.readInt();
        Dpi = in.readInt();
    }

    public PhonereSolutionconfigs() {

    }

    /**
     * Refills an existing instance in place, using the same field order as the Parcel constructor
     * and writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        ResolutionName = in.readString();
        ResolutionId = in.readInt();
        ModelID = in.readInt();
        Width = in.readInt();
        Height = in.readInt();
        MultiMode = in.readInt();
        isSelect = in.readByte() != 0;
        HardwareWidth = in.readInt();
        HardwareHeight = in.readInt();
        VirtualWidth = in.readInt();
        VirtualHeight = in.readInt();
        Dpi = in.readInt();
    }

    public static final Creator<PhonereSolutionconfigs> CREATOR = new Creator<PhonereSolutionconfigs>() {
        @Override
        public PhonereSolutionconfigs createFromParcel(Parcel in) {
            return new PhonereSolutionconfigs(in);
        }

        @Override
        public PhonereSolutionconfigs[] newArray(int size) {
            return new PhonereSolutionconfigs[size];
        }
    };

    public int getHardwareWidth() {
        return HardwareWidth;
    }

    public void setHardwareWidth(int hardwareWidth) {
        this.HardwareWidth = hardwareWidth;
    }

    public int getHardwareHeight() {
        return HardwareHeight;
    }

    public void setHardwareHeight(int hardwareHeight) {
        this.HardwareHeight = hardwareHeight;
    }

    /**
     * The virtual size is the pair that isSameResolution compares against, together with
     * MultiMode.
     */
    public int VirtualWidth;
    public int VirtualHeight;

    //像素密度
    public int Dpi;

    public String getResolutionName() {
        return ResolutionName;
    }

    public void setResolutionName(String resolutionName) {
        this.ResolutionName = resolutionName;
    }

    public int getResolutionId() {
        return ResolutionId;
    }

    public void setResolutionId(int resolutionId) {
        this.ResolutionId = resolutionId;
    }

    public int getModelID() {
        return ModelID;
    }

    public void setModelID(int modelID) {
        this.ModelID = modelID;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        this.Width = width;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        this.Height = height;
    }

    public int getMultiMode() {
        return MultiMode;
    }

    public void setMultiMode(int multiMode) {
        this.MultiMode = multiMode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getDpi() {
        return Dpi;
    }

    public void setDpi(int dpi) {
        this.Dpi = dpi;
    }

    public int getVirtualWidth() {
        return VirtualWidth;
    }

    public void setVirtualWidth(int virtualWidth) {
        this.VirtualWidth = virtualWidth;
    }

    public int getVirtualHeight() {
        return VirtualHeight;
    }

    public void setVirtualHeight(int virtualHeight) {
        this.VirtualHeight = virtualHeight;
    }

    /**
     * A multiMode of 0 is treated as 2 before the comparison. A match needs the same mode and the
     * same virtual size in either orientation. For example, if this config is 1080 wide, 1920 high
     * and in mode 2, then a call with (1920, 1080, 0) becomes mode 2 and matches through the
     * swapped clause.
     */
    public boolean isSameResolution(int virtualWidth, int virtualHeight, int multiMode) {
        if (multiMode == 0)
            multiMode = 2;

        // The first clause compares the sizes directly. The second swaps the caller's width and
        // height, so portrait and landscape forms of the same size count as equal.
        return (isInRange(VirtualHeight, virtualHeight) && isInRange(VirtualWidth, virtualWidth) && MultiMode == multiMode) ||
                (isInRange(VirtualHeight, virtualWidth) && isInRange(VirtualWidth, virtualHeight) && MultiMode == multiMode);
    }

    //判断两个尺寸是否一致
    public static boolean isInRange(int actualSize, int configSize) {
        // Despite the name, this is an exact equality test, so sizes that differ by even one pixel
        // do not match.
        return actualSize == configSize;
    }

    @Override
    public int getItemType() {
        // The list adapter gets view type 1 only when ResolutionName is exactly "2K", and 0
        // otherwise. The comparison is case-sensitive.
        return ResolutionName.equals("2K") ? 1 : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sets the wire order shared by the Parcel constructor and readFromParcel: the name, six
        // ints, the select byte, and then five more ints ending with Dpi.
        dest.writeString(ResolutionName);
        dest.writeInt(ResolutionId);
        dest.writeInt(ModelID);
        dest.writeInt(Width);
        dest.writeInt(Height);
        dest.writeInt(MultiMode);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(HardwareWidth);
        dest.writeInt(HardwareHeight);
        dest.writeInt(VirtualWidth);
        dest.writeInt(VirtualHeight);
        dest.writeInt(Dpi);
    }
}
