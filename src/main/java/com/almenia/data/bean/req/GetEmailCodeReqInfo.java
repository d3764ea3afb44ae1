/*
 * Parcels a request for a verification code: Email and MobilePhone as strings, then the
 * GetCodeModel and CodeType ints. writeToParcel fixes that order. The Parcel constructor behind
 * CREATOR and readFromParcel both read the four values back in that same order.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseReqInfo;

public class GetEmailCodeReqInfo extends BaseReqInfo implements Parcelable {
    public String Email;
    public String MobilePhone;
    public int GetCodeModel;
    public int CodeType;

    public GetEmailCodeReqInfo() {
    }

    public GetEmailCodeReqInfo(Parcel in) {
        Email = in.readString();
        MobilePhone = in.readString();
        GetCodeModel = in.readInt();
        CodeType = in.readInt();
    }

    public static final Creator<GetEmailCodeReqInfo> CREATOR = new Creator<GetEmailCodeReqInfo>() {
        @Override
        public GetEmailCodeReqInfo createFromParcel(Parcel in) {
            return new GetEmailCodeReqInfo(in);
        }

        @Override
        public GetEmailCodeReqInfo[] newArray(int size) {
            return new GetEmailCodeReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites all four fields of an existing object, starting at the parcel's current position
     * and ending just after the last int. That position is where the next reader continues.
     */
    public void readFromParcel(Parcel source) {
        Email = source.readString();
        MobilePhone = source.readString();
        GetCodeModel = source.readInt();
        CodeType = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Email);
        dest.writeString(MobilePhone);
        dest.writeInt(GetCodeModel);
        dest.writeInt(CodeType);
    }
}
