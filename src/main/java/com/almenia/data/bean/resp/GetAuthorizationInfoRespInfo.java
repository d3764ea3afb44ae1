/*
 * Carries a single AuthorizationListBean across an Android Parcel: writeToParcel stores it as a
 * nested parcelable, and the Parcel constructor, readFromParcel and CREATOR rebuild it from the
 * same stream.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAuthorizationInfoRespInfo implements Parcelable {

    public AuthorizationListBean AuthorizationInfo;
    public GetAuthorizationInfoRespInfo() {
        super();
    }

    public GetAuthorizationInfoRespInfo(Parcel in) {
        // Passing the bean class's loader lets the nested object be resolved from the class name
        // written with it; a null written by writeParcelable reads back as null.
        AuthorizationInfo = in.readParcelable(AuthorizationListBean.class.getClassLoader());
    }

    public void readFromParcel(Parcel in) {
        AuthorizationInfo = in.readParcelable(AuthorizationListBean.class.getClassLoader());
    }

    public static final Creator<GetAuthorizationInfoRespInfo> CREATOR = new Creator<GetAuthorizationInfoRespInfo>() {
        @Override
        public GetAuthorizationInfoRespInfo createFromParcel(Parcel in) {
            return new GetAuthorizationInfoRespInfo(in);
        }

        @Override
        public GetAuthorizationInfoRespInfo[] newArray(int size) {
            return new GetAuthorizationInfoRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags are passed through so the nested bean is written under the same conditions as
        // this object.
        parcel.writeParcelable(this.AuthorizationInfo, i);
    }

}
