/*
 * Parcels a purchase request: the BaseUserReqInfo portion, then PayType, SalesID, OSVersion,
 * PayChannel, BuyNum and the IsScanPay flag. Deserialization goes through CREATOR into the Parcel
 * constructor, which reads the fields in the order writeToParcel writes them. This class defines
 * no readFromParcel of its own.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * @ClassName:BuySaleReqInfo
 * @Description: 购买
 **/
public class BuySaleReqInfo extends BaseUserReqInfo implements Parcelable {
    /**
     * PayType : 0
     * SalesID : 82525966
     * OSVersion : Android12
     * PayChannel : 1
     * BuyNum : 1
     * IsScanPay : false
     */

    public int PayType;
    public long SalesID;
    public String OSVersion;
    public int PayChannel;
    public int BuyNum;
    public boolean IsScanPay;

    /**
     * PayType, PayChannel and BuyNum are all ints but are not next to each other in the stream, so
     * each read must stay at its own position between the long and string reads.
     */
    public BuySaleReqInfo(Parcel in) {
        super(in);
        PayType = in.readInt();
        SalesID = in.readLong();
        OSVersion = in.readString();
        PayChannel = in.readInt();
        BuyNum = in.readInt();
        // IsScanPay is stored as a single byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        IsScanPay = in.readByte() != 0;
    }

    public static final Creator<BuySaleReqInfo> CREATOR = new Creator<BuySaleReqInfo>() {
        @Override
        public BuySaleReqInfo createFromParcel(Parcel in) {
            return new BuySaleReqInfo(in);
        }

        @Override
        public BuySaleReqInfo[] newArray(int size) {
            return new BuySaleReqInfo[size];
        }
    };

    public BuySaleReqInfo() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(PayType);
        dest.writeLong(SalesID);
        dest.writeString(OSVersion);
        dest.writeInt(PayChannel);
        dest.writeInt(BuyNum);
        dest.writeByte((byte) (IsScanPay ? 1 : 0));
    }
}
