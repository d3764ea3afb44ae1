/*
 * Wraps a list of AIBuyInfo records for parceling. The list goes out through writeTypedList and
 * comes back through createTypedArrayList with AIBuyInfo.CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetAIBuyLogResInfo implements Parcelable {

    public List<AIBuyInfo> AIBuyList;

    public GetAIBuyLogResInfo() {

    }

    public GetAIBuyLogResInfo(Parcel in) {
        // Each element is rebuilt by AIBuyInfo.CREATOR, so this relies on that class's read order
        // matching its write order.
        AIBuyList = in.createTypedArrayList(AIBuyInfo.CREATOR);
    }

    public static final Creator<GetAIBuyLogResInfo> CREATOR = new Creator<GetAIBuyLogResInfo>() {
        @Override
        public GetAIBuyLogResInfo createFromParcel(Parcel in) {
            return new GetAIBuyLogResInfo(in);
        }

        @Override
        public GetAIBuyLogResInfo[] newArray(int size) {
            return new GetAIBuyLogResInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Overwrites the field with a newly created list.
     */
    public void readFromParcel(Parcel source) {
        this.AIBuyList = source.createTypedArrayList(AIBuyInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(AIBuyList);
    }
}
