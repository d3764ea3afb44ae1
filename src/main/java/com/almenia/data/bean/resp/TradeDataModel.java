/*
 * Holds one trade record and copies it through an Android Parcel. writeToParcel writes the twelve
 * fields in a fixed sequence of longs, strings, ints and one string list. The Parcel constructor,
 * used by CREATOR, and readFromParcel both read that same sequence back, so all three methods must
 * change together.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TradeDataModel implements Parcelable {
    public long RecUserId;
    public String TradeTime;
    public long DeviceOrderId;
    public String ExpireTime;
    public int ExpireCountDown;
    public int TradeState;
    public long TradeUserId;
    public String RecTime;
    public long Id;
    public String OrderNumber;
    public List<String>  ServerNames;
    public int Reset;


    public TradeDataModel() {

    }

    /**
     * Each read must match the type and position of its write: reading a long where an int was
     * written would take the wrong bytes and corrupt every field after it.
     */
    public TradeDataModel(Parcel in) {
        RecUserId = in.readLong();
        TradeTime = in.readString();
        DeviceOrderId = in.readLong();
        ExpireTime = in.readString();
        ExpireCountDown = in.readInt();
        TradeState = in.readInt();
        TradeUserId = in.readLong();
        RecTime = in.readString();
        Id = in.readLong();
        OrderNumber = in.readString();
        // createStringArrayList builds a fresh ArrayList from what writeStringList stored; a null
        // list written there comes back as null, not as an empty list.
        ServerNames = in.createStringArrayList();
        Reset = in.readInt();
    }

    public static final Creator<TradeDataModel> CREATOR = new Creator<TradeDataModel>() {
        @Override
        public TradeDataModel createFromParcel(Parcel in) {
            return new TradeDataModel(in);
        }

        @Override
        public TradeDataModel[] newArray(int size) {
            return new TradeDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance with the same read sequence as the Parcel constructor,
     * overwriting every field.
     */
    public void readFromParcel(Parcel in) {
        RecUserId = in.readLong();
        TradeTime = in.readString();
        DeviceOrderId = in.readLong();
        ExpireTime = in.readString();
        ExpireCountDown = in.readInt();
        TradeState = in.readInt();
        TradeUserId = in.readLong();
        RecTime = in.readString();
        Id = in.readLong();
        OrderNumber = in.readString();
        ServerNames = in.createStringArrayList();
        Reset = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(RecUserId);
        dest.writeString(TradeTime);
        dest.writeLong(DeviceOrderId);
        dest.writeString(ExpireTime);
        dest.writeInt(ExpireCountDown);
        dest.writeInt(TradeState);
        dest.writeLong(TradeUserId);
        dest.writeString(RecTime);
        dest.writeLong(Id);
        dest.writeString(OrderNumber);
        dest.writeStringList(ServerNames);
        dest.writeInt(Reset);
    }
}
