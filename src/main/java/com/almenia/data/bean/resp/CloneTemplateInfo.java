/*
 * Holds the names, sizes, ids and state values of one clone template and moves seventeen of its
 * fields through a Parcel in a fixed order. The Parcel constructor mirrors writeToParcel value by
 * value, and CREATOR builds instances through that constructor.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CloneTemplateInfo implements Parcelable {
   public long ID;
   public String TemplateName;
   public long ModelId;
   public int SystemCode;
   public int PhysicsWidth;
   public int PhysicsHeight;
   public int VirtualWidth;
   public int VirtualHeight;
   public int Dpi;
   public double SpaceSize;
   public int IsRoot;
   public String Vendor;
   public String PhoneModel;
   public String CreateTime;
   public int State;
   public int BackupExecState;
   public int UserBackupDataID;

   /**
    * Not written to or read from the Parcel, so an instance rebuilt through CREATOR always starts
    * with false here.
    */
   public boolean isQuickToFull = false;


    public CloneTemplateInfo(Parcel in) {
        // The reads must follow writeToParcel exactly, types included. ID and ModelId are longs,
        // SpaceSize is a double and CreateTime is a string, so reading any of them as an int would
        // misalign every later field.
        ID = in.readLong();
        TemplateName = in.readString();
        ModelId = in.readLong();
        SystemCode = in.readInt();
        PhysicsWidth = in.readInt();
        PhysicsHeight = in.readInt();
        VirtualWidth = in.readInt();
        VirtualHeight = in.readInt();
        Dpi = in.readInt();
        SpaceSize = in.readDouble();
        IsRoot = in.readInt();
        Vendor = in.readString();
        PhoneModel = in.readString();
        CreateTime = in.readString();
        State = in.readInt();
        BackupExecState = in.readInt();
        UserBackupDataID = in.readInt();
    }

    public static final Creator<CloneTemplateInfo> CREATOR = new Creator<CloneTemplateInfo>() {
        @Override
        public CloneTemplateInfo createFromParcel(Parcel in) {
            return new CloneTemplateInfo(in);
        }

        @Override
        public CloneTemplateInfo[] newArray(int size) {
            return new CloneTemplateInfo[size];
        }
    };

    public CloneTemplateInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes run in field declaration order, which the constructor mirrors. A new field
        // must be added at the same position on both sides.
        dest.writeLong(ID);
        dest.writeString(TemplateName);
        dest.writeLong(ModelId);
        dest.writeInt(SystemCode);
        dest.writeInt(PhysicsWidth);
        dest.writeInt(PhysicsHeight);
        dest.writeInt(VirtualWidth);
        dest.writeInt(VirtualHeight);
        dest.writeInt(Dpi);
        dest.writeDouble(SpaceSize);
        dest.writeInt(IsRoot);
        dest.writeString(Vendor);
        dest.writeString(PhoneModel);
        dest.writeString(CreateTime);
        dest.writeInt(State);
        dest.writeInt(BackupExecState);
        dest.writeInt(UserBackupDataID);
    }
}
