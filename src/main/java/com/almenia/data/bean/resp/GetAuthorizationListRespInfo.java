/*
 * Moves a list of AuthorizationListBean entries plus a Pages record through a Parcel.
 * writeToParcel emits the typed list first and the Pages object second, and both the Parcel
 * constructor and readFromParcel consume them in that same order, so reordering either side breaks
 * decoding.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetAuthorizationListRespInfo implements Parcelable {

    public List<AuthorizationListBean> AuthorizationList;
    public Pages Page;

    public GetAuthorizationListRespInfo() {
        super();
    }

    public GetAuthorizationListRespInfo(Parcel in) {
        // Uses the element CREATOR directly because writeTypedList stores no class names; a null
        // list written as a -1 length comes back as null, not as an empty list.
        AuthorizationList = in.createTypedArrayList(AuthorizationListBean.CREATOR);
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    public void readFromParcel(Parcel in) {
        AuthorizationList = in.createTypedArrayList(AuthorizationListBean.CREATOR);
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    public static final Creator<GetAuthorizationListRespInfo> CREATOR = new Creator<GetAuthorizationListRespInfo>() {
        @Override
        public GetAuthorizationListRespInfo createFromParcel(Parcel in) {
            return new GetAuthorizationListRespInfo(in);
        }

        @Override
        public GetAuthorizationListRespInfo[] newArray(int size) {
            return new GetAuthorizationListRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.AuthorizationList);
        // Must stay after the list to match the reading order on both read paths.
        parcel.writeParcelable(this.Page, i);
    }

}
