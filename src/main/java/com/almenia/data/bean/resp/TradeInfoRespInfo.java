/*
 * Wraps a page of trade records and its paging data for Parcel transfer. The record list goes
 * first as a typed list of TradeDataModel, then the Pages object, and both readers follow that
 * order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TradeInfoRespInfo implements Parcelable {
    public List<TradeDataModel> TradeData;
    public Pages Page;



    public TradeInfoRespInfo() {

    }

    public TradeInfoRespInfo(Parcel in) {
        TradeData = in.createTypedArrayList(TradeDataModel.CREATOR);
        // writeParcelable stores the class name before the object, so readParcelable needs a class
        // loader that can resolve Pages and find its CREATOR; a null Page round-trips as null.
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(TradeData);
        dest.writeParcelable(Page, flags);
    }

    public void readFromParcel(Parcel in) {
        TradeData = in.createTypedArrayList(TradeDataModel.CREATOR);
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    public static final Creator<TradeInfoRespInfo> CREATOR = new Creator<TradeInfoRespInfo>() {
        @Override
        public TradeInfoRespInfo createFromParcel(Parcel in) {
            return new TradeInfoRespInfo(in);
        }

        @Override
        public TradeInfoRespInfo[] newArray(int size) {
            return new TradeInfoRespInfo[size];
        }
    };
}
