/*
 * Describes one model entry and moves it through a Parcel. The entry holds group, ID, name,
 * display order, icon and image URLs, label IDs, an upgrade setting and a list of extension items.
 * The Parcel constructor, readFromParcel and writeToParcel all walk the fields in the same
 * sequence. ModelInfosResInfo rebuilds lists of these through CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModelInfo implements Parcelable {

    public long GroupID;
    public String GroupName;
    public long ID;
    public String Name;
    public int ShowOrder;
    public String IconPath;
    public int AllowUpgrade;
    /**
     * Each element is a ModelInfoExtend, serialized through its own CREATOR inside this object's
     * stream.
     */
    public List<ModelInfoExtend> ModelInfoExtends;
    public String DesktopPreviewUrl;
    public long RenewalLabelID;
    public long UpgradeLabelID;
    public String BackgroundImgUrl;
    /**
     * This value is held as a String, not a boolean, and is passed through the Parcel as a string.
     */
    public String Switch;

    /**
     * Reads in writeToParcel's order. Longs and ints are fixed-width, while strings and the list
     * carry their own lengths, so any mismatch shifts all later reads.
     */
    public ModelInfo(Parcel in) {
        GroupID = in.readLong();
        GroupName = in.readString();
        ID = in.readLong();
        Name = in.readString();
        ShowOrder = in.readInt();
        IconPath = in.readString();
        AllowUpgrade = in.readInt();
        ModelInfoExtends = in.createTypedArrayList(ModelInfoExtend.CREATOR);
        DesktopPreviewUrl = in.readString();
        RenewalLabelID = in.readLong();
        UpgradeLabelID = in.readLong();
        BackgroundImgUrl = in.readString();
        Switch = in.readString();
    }

    public static final Creator<ModelInfo> CREATOR = new Creator<ModelInfo>() {
        @Override
        public ModelInfo createFromParcel(Parcel in) {
            return new ModelInfo(in);
        }

        @Override
        public ModelInfo[] newArray(int size) {
            return new ModelInfo[size];
        }
    };

    public ModelInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        GroupID = in.readLong();
        GroupName = in.readString();
        ID = in.readLong();
        Name = in.readString();
        ShowOrder = in.readInt();
        IconPath = in.readString();
        AllowUpgrade = in.readInt();
        ModelInfoExtends = in.createTypedArrayList(ModelInfoExtend.CREATOR);
        DesktopPreviewUrl = in.readString();
        RenewalLabelID = in.readLong();
        UpgradeLabelID = in.readLong();
        BackgroundImgUrl = in.readString();
        Switch = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order both read paths expect, ending with Switch.
        dest.writeLong(GroupID);
        dest.writeString(GroupName);
        dest.writeLong(ID);
        dest.writeString(Name);
        dest.writeInt(ShowOrder);
        dest.writeString(IconPath);
        dest.writeInt(AllowUpgrade);
        dest.writeTypedList(ModelInfoExtends);
        dest.writeString(DesktopPreviewUrl);
        dest.writeLong(RenewalLabelID);
        dest.writeLong(UpgradeLabelID);
        dest.writeString(BackgroundImgUrl);
        dest.writeString(Switch);
    }
}
