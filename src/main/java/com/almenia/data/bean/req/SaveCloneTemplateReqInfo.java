/*
 * Describes a clone template to save: order identity, template name, physical and virtual
 * resolution, DPI, multi-open mode and two save flags, on top of BaseUserReqInfo and carried
 * through a Parcel. The Parcel constructor and writeToParcel share one field order that differs
 * from the declaration order. When adding or moving a field, follow the read/write pair, not the
 * field list.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * 保存克隆模板
 */
public class SaveCloneTemplateReqInfo extends BaseUserReqInfo implements Parcelable {

    public String UniqueCode;
    public long DeviceOrderID;
    public String TemplateName;///模板名称
    public int PhysicsWidth;//	分辨率宽
    public int PhysicsHeight;//分辨率长
    public int Dpi;//	dpi
    public int VirtualWidth;//	虚拟分辨率宽
    public int VirtualHeight;//虚拟分辨率高
    /**
     * The field note gives 0 as automatic; 1, 2 and 3 are passed through as they are, with no
     * check here.
     */
    public int MultiMode;//	多开模式，0.自动，1,2,3

    public int IsSaveRoot; 	//	是否保存root
    public int IsSaveVendorPhoneModel;//是否保存厂商机型

    public SaveCloneTemplateReqInfo() {
    }

    public SaveCloneTemplateReqInfo(Parcel in) {
        super(in);
        UniqueCode = in.readString();
        DeviceOrderID = in.readLong();
        TemplateName = in.readString();
        PhysicsWidth = in.readInt();
        PhysicsHeight = in.readInt();
        // MultiMode sits between PhysicsHeight and VirtualWidth in the parcel, and Dpi comes after
        // VirtualHeight, the same order writeToParcel uses. Reordering only one side would, for
        // example, put a width of 1080 into MultiMode.
        MultiMode = in.readInt();
        VirtualWidth = in.readInt();
        VirtualHeight = in.readInt();
        Dpi = in.readInt();
        IsSaveRoot = in.readInt();
        IsSaveVendorPhoneModel = in.readInt();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(UniqueCode);
        dest.writeLong(DeviceOrderID);
        dest.writeString(TemplateName);
        dest.writeInt(PhysicsWidth);
        dest.writeInt(PhysicsHeight);
        dest.writeInt(MultiMode);
        dest.writeInt(VirtualWidth);
        dest.writeInt(VirtualHeight);
        dest.writeInt(Dpi);
        dest.writeInt(IsSaveRoot);
        dest.writeInt(IsSaveVendorPhoneModel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SaveCloneTemplateReqInfo> CREATOR = new Creator<SaveCloneTemplateReqInfo>() {
        @Override
        public SaveCloneTemplateReqInfo createFromParcel(Parcel in) {
            return new SaveCloneTemplateReqInfo(in);
        }

        @Override
        public SaveCloneTemplateReqInfo[] newArray(int size) {
            return new SaveCloneTemplateReqInfo[size];
        }
    };
}
