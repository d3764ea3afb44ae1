/*
 * Holds a list of ImAccountInfoAiMan entries and an int for Parcel transfer. The parcel layout
 * puts the list before the int even though the fields are declared in the other order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetImAccountAiManRespInfo implements Parcelable {

    /**
     * Declaration order has no effect on the parcel layout; only the sequence of write and read
     * calls does.
     */
    public int DelaySecond;
    public List<ImAccountInfoAiMan> ImAccounts;
    public GetImAccountAiManRespInfo() {
        super();
    }

    public GetImAccountAiManRespInfo(Parcel in) {
        ImAccounts = in.createTypedArrayList(ImAccountInfoAiMan.CREATOR);
        // Read after the list to mirror writeToParcel; reading the int first would consume the
        // list's length prefix instead.
        DelaySecond = in.readInt();
    }

    public void readFromParcel(Parcel in) {
        ImAccounts = in.createTypedArrayList(ImAccountInfoAiMan.CREATOR);
        DelaySecond = in.readInt();
    }

    public static final Creator<GetImAccountAiManRespInfo> CREATOR = new Creator<GetImAccountAiManRespInfo>() {
        @Override
        public GetImAccountAiManRespInfo createFromParcel(Parcel in) {
            return new GetImAccountAiManRespInfo(in);
        }

        @Override
        public GetImAccountAiManRespInfo[] newArray(int size) {
            return new GetImAccountAiManRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.ImAccounts);
        // Must remain the last value written, matching both readers.
        parcel.writeInt(this.DelaySecond);
    }

}
