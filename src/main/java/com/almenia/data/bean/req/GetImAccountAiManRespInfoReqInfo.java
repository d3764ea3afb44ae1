/*
 * Parcels the inherited user request fields through super, then a typed list of AccountAiMan
 * entries. writeTypedList writes the elements without class names, so reading needs
 * AccountAiMan.CREATOR. Both the Parcel constructor and readFromParcel pass it to
 * createTypedArrayList.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.List;

public class GetImAccountAiManRespInfoReqInfo extends BaseUserReqInfo {

    public List<AccountAiMan> Accounts;


    public GetImAccountAiManRespInfoReqInfo() {
    }

    public GetImAccountAiManRespInfoReqInfo(Parcel in) {
        super(in);
        Accounts = in.createTypedArrayList(AccountAiMan.CREATOR);
    }

    public static final Creator<GetImAccountAiManRespInfoReqInfo> CREATOR = new Creator<GetImAccountAiManRespInfoReqInfo>() {
        @Override
        public GetImAccountAiManRespInfoReqInfo createFromParcel(Parcel in) {
            return new GetImAccountAiManRespInfoReqInfo(in);
        }

        @Override
        public GetImAccountAiManRespInfoReqInfo[] newArray(int size) {
            return new GetImAccountAiManRespInfoReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The super call must come first because the base fields sit ahead of the list in the parcel.
     */
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        Accounts = source.createTypedArrayList(AccountAiMan.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(Accounts);
    }
}
