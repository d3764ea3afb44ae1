/*
 * Carries the parameters of a sale-label request (pay type, model, room and a recommend flag) on
 * top of the user fields from BaseUserReqInfo, and moves them across an Android Parcel. The Parcel
 * constructor and writeToParcel must keep the same order: base fields first, then PayType,
 * ModelID, RoomID and IsRecommend as four ints. A new field has to go in at the same position in
 * both.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * 获取售卖标签
 */
public class SaleLabelReqInfo extends BaseUserReqInfo implements Parcelable{
    public int PayType;//	支付方式(1包月,0按时,2包季,3半年) 默认0按时
    public int ModelID;//	机型ID
    public int RoomID;//	分控ID
    public int IsRecommend;//是否推荐的标签  1 是  0否

    public SaleLabelReqInfo() {
    }

    public SaleLabelReqInfo(Parcel in) {
        super(in);
        PayType = in.readInt();
        ModelID = in.readInt();
        RoomID = in.readInt();
        IsRecommend = in.readInt();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(PayType);
        dest.writeInt(ModelID);
        dest.writeInt(RoomID);
        dest.writeInt(IsRecommend);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SaleLabelReqInfo> CREATOR = new Creator<SaleLabelReqInfo>() {
        @Override
        public SaleLabelReqInfo createFromParcel(Parcel in) {
            return new SaleLabelReqInfo(in);
        }

        @Override
        public SaleLabelReqInfo[] newArray(int size) {
            return new SaleLabelReqInfo[size];
        }
    };
}
