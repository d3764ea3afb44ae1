/*
 * Parcels two ints, Type then Number. writeToParcel writes them in that order, and the Parcel
 * constructor, reached through CREATOR, reads them back the same way.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseReqInfo;

public class GetPromptsReq extends BaseReqInfo implements Parcelable {

    public int Type;
    public int Number;

    public GetPromptsReq() {
    }

    /**
     * Reads the two ints in the order writeToParcel writes them; swapping either side would swap
     * Type and Number.
     */
    public GetPromptsReq(Parcel in) {
        Type = in.readInt();
        Number = in.readInt();
    }

    public static final Creator<GetPromptsReq> CREATOR = new Creator<GetPromptsReq>() {
        @Override
        public GetPromptsReq createFromParcel(Parcel in) {
            return new GetPromptsReq(in);
        }

        @Override
        public GetPromptsReq[] newArray(int size) {
            return new GetPromptsReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Type);
        dest.writeInt(Number);
    }
}
