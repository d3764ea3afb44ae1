/*
 * Holds one shopping search result row, with store, product, price, links, counts and reason all
 * kept as strings, plus a local item type and expand flag. It is Parcelable so rows can travel in
 * Intents or Bundles, and it implements the adapter library's MultiItemEntity so a multi-type list
 * adapter can pick a row layout from getItemType. The three serialisation methods share one order:
 * nine strings, itemType, AppPackage, the voucher list, then isOpen.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

//购物搜索结果
public class AIBuySearchReSultInfo implements Parcelable, MultiItemEntity {
    //appPackage com.tmall.wireless 天猫
    //appPackage com.taobao.taobao 淘宝
    //appPackage com.xunmeng.pinduoduo 拼多多
    public String AppName; //平台名称
    public String ShopName;//店铺名称
    public String ProductName;//"平台+商品名称",
    public String Price;//价格
    public String IconUrl;//图标
    public String StoreUrl;//商品URL
    public String CommentNum;//评价数量
    public String RecommendReason;//推荐理由
    public String BuyNum;//销量数量
    /**
     * getItemType returns this value unchanged, so it alone decides which layout a multi-type
     * adapter binds for the row.
     */
    public int itemType;//本地自定义
    public boolean isOpen;//展开商品  本地TaskID 选中项
    public String AppPackage;//扩展项
    public List<String> Vouchers;//代金券信息  多个用|

    public AIBuySearchReSultInfo() {
    }

    public AIBuySearchReSultInfo(Parcel in) {
        AppName = in.readString();
        ShopName = in.readString();
        ProductName = in.readString();
        Price = in.readString();
        IconUrl = in.readString();
        StoreUrl = in.readString();
        CommentNum = in.readString();
        RecommendReason = in.readString();
        BuyNum = in.readString();
        itemType = in.readInt();
        AppPackage = in.readString();
        // createStringArrayList gives back null when a null list was written, so Vouchers can be
        // null after reading, unlike the numeric lists in this package, which are read into a list
        // allocated first.
        Vouchers = in.createStringArrayList();
        isOpen = in.readByte() != 0;
    }

    public static final Creator<AIBuySearchReSultInfo> CREATOR = new Creator<AIBuySearchReSultInfo>() {
        @Override
        public AIBuySearchReSultInfo createFromParcel(Parcel in) {
            return new AIBuySearchReSultInfo(in);
        }

        @Override
        public AIBuySearchReSultInfo[] newArray(int size) {
            return new AIBuySearchReSultInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by MultiItemEntity; it just exposes itemType, which is parcelled so a restored row
     * keeps its layout type.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void readFromParcel(Parcel in) {
        AppName = in.readString();
        ShopName = in.readString();
        ProductName = in.readString();
        Price = in.readString();
        IconUrl = in.readString();
        StoreUrl = in.readString();
        CommentNum = in.readString();
        RecommendReason = in.readString();
        BuyNum = in.readString();
        itemType = in.readInt();
        AppPackage = in.readString();
        Vouchers = in.createStringArrayList();
        isOpen = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AppName);
        dest.writeString(ShopName);
        dest.writeString(ProductName);
        dest.writeString(Price);
        dest.writeString(IconUrl);
        dest.writeString(StoreUrl);
        dest.writeString(CommentNum);
        dest.writeString(RecommendReason);
        dest.writeString(BuyNum);
        dest.writeInt(itemType);
        dest.writeString(AppPackage);
        dest.writeStringList(Vouchers);
        // isOpen goes last, after the voucher list, matching both readers; moving it in one method
        // alone shifts it onto the wrong bytes.
        dest.writeByte((byte) (isOpen ? 1 : 0));
    }
}
