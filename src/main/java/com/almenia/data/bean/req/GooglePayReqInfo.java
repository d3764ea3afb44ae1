/*
 * Carries the values sent to notify the server of a Google Play purchase, the store's order ID and
 * the purchase token, as a Parcelable. After the base-class fields, the parcel holds OrderID, then
 * PurchaseToken.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * <pre>
 *     @ClassName GooglePayReqInfo
 *     @Description   通知谷歌参数
 * </pre>
 */
public class GooglePayReqInfo  extends BaseUserReqInfo {

    //谷歌订单号 （不是本地订单号）
    public String OrderID;
    //凭证 订单详情返回的凭证
    public String PurchaseToken;

    public GooglePayReqInfo() {
        super();
    }

    public GooglePayReqInfo(Parcel in) {
        super(in);

        // Both values are strings, so a mismatch in order would not throw. It would silently swap
        // the order ID and the token, which is why this order must stay equal to writeToParcel.
        OrderID = in.readString();
        PurchaseToken = in.readString();
    }

    public static final Parcelable.Creator<GooglePayReqInfo> CREATOR = new Parcelable.Creator<GooglePayReqInfo>() {
        @Override
        public GooglePayReqInfo createFromParcel(Parcel in) {
            return new GooglePayReqInfo(in);
        }

        @Override
        public GooglePayReqInfo[] newArray(int size) {
            return new GooglePayReqInfo[size];
        }
    };

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // readString returns null where writeString stored null, so an unset value survives the
        // round trip as null.
        OrderID = in.readString();
        PurchaseToken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(OrderID);
        dest.writeString(PurchaseToken);
    }
}
