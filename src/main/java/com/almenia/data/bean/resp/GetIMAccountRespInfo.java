/*
 * Wraps one IMInfo object so it can be written to and rebuilt from a Parcel, with the constructor
 * and readFromParcel reading back exactly what writeToParcel stores.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class GetIMAccountRespInfo implements Parcelable {


    /**
     * The field shares its name with its type; IMInfo.class in the read calls still refers to the
     * type, because a class literal always names a type.
     */
    public IMInfo IMInfo;
    public GetIMAccountRespInfo() {
        super();
    }

    public GetIMAccountRespInfo(Parcel in) {
        IMInfo = in.readParcelable(IMInfo.class.getClassLoader());
    }

    public void readFromParcel(Parcel in) {
        IMInfo = in.readParcelable(IMInfo.class.getClassLoader());
    }

    public static final Creator<GetIMAccountRespInfo> CREATOR = new Creator<GetIMAccountRespInfo>() {
        @Override
        public GetIMAccountRespInfo createFromParcel(Parcel in) {
            return new GetIMAccountRespInfo(in);
        }

        @Override
        public GetIMAccountRespInfo[] newArray(int size) {
            return new GetIMAccountRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.IMInfo, i);
    }

}
