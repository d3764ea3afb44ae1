/*
 * Tree of sales labels: each label holds child labels of its own type, extension entries, two game
 * lists and an optional sales package, and is Parcelable so the whole tree can go into one Parcel.
 * Parcelling is recursive, because ChildrenLabelList is written with writeTypedList and read back
 * through this class's own CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SalesPackageLabel implements Parcelable {

    public long ID;
    public String  LabelName;
    public int ShowOrder;
    public String IconPath ;
    public long  ModelID;
    public SalesPackageLabel(){}

    /**
     * 子类列表
     */
    public List<SalesPackageLabel> ChildrenLabelList;

    /**
     * 标签详情SalePackageLabelExtends集合
     */
    public List<SalePackageLabelExtend> SalePackageLabelExtends;

     /**
     * 标签游戏列表SalesGames集合
     */
    public List<SalesGame> SalesGames;

    /**
     * 首页游戏列表HomeGames集合
     */
    public List<SalesGame> HomeGames;

    public boolean IsShowProjects;

    /**
     * 套餐
     */
    public SalesPackageInfo SalePackage;

    public SalesPackageLabel(Parcel in) {
        ID = in.readLong();
        LabelName = in.readString();
        ShowOrder = in.readInt();
        IconPath = in.readString();
        ModelID = in.readLong();
        // CREATOR calls back into this constructor for each child; a null list stays null and an
        // empty one comes back empty.
        ChildrenLabelList = in.createTypedArrayList(CREATOR);
        SalePackageLabelExtends = in.createTypedArrayList(SalePackageLabelExtend.CREATOR);
        SalesGames = in.createTypedArrayList(SalesGame.CREATOR);
        HomeGames = in.createTypedArrayList(SalesGame.CREATOR);
        IsShowProjects = in.readByte() != 0;
        // writeParcelable records the class name, so reading needs a class loader that can find
        // SalesPackageInfo; a null package reads back as null.
        SalePackage = in.readParcelable(SalesPackageInfo.class.getClassLoader());
    }

    public static final Creator<SalesPackageLabel> CREATOR = new Creator<SalesPackageLabel>() {
        @Override
        public SalesPackageLabel createFromParcel(Parcel in) {
            return new SalesPackageLabel(in);
        }

        @Override
        public SalesPackageLabel[] newArray(int size) {
            return new SalesPackageLabel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeString(LabelName);
        dest.writeInt(ShowOrder);
        dest.writeString(IconPath);
        dest.writeLong(ModelID);
        dest.writeTypedList(ChildrenLabelList);
        dest.writeTypedList(SalePackageLabelExtends);
        dest.writeTypedList(SalesGames);
        dest.writeTypedList(HomeGames);
        dest.writeByte((byte) (IsShowProjects ? 1 : 0));
        // Must stay last to match the constructor, which reads the package after the
        // IsShowProjects byte.
        dest.writeParcelable(SalePackage, flags);
    }
}
