package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order created for a purchase: Body is what the pay channel is launched with.
 */
public class PaymentInfo implements Parcelable {
    public String OrderID;
    public int PayChannel;
    public String Body;
    public String ThirdPayHref;

    public PaymentInfo() {
    }

    public PaymentInfo(Parcel in) {
        OrderID = in.readString();
        PayChannel = in.readInt();
        Body = in.readString();
        ThirdPayHref = in.readString();
    }

    public static final Creator<PaymentInfo> CREATOR = new Creator<PaymentInfo>() {
        @Override
        public PaymentInfo createFromParcel(Parcel in) {
            return new PaymentInfo(in);
        }

        @Override
        public PaymentInfo[] newArray(int size) {
            return new PaymentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        OrderID = source.readString();
        PayChannel = source.readInt();
        Body = source.readString();
        ThirdPayHref = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OrderID);
        dest.writeInt(PayChannel);
        dest.writeString(Body);
        dest.writeString(ThirdPayHref);
    }
}
