/*
 * Carries one authorization record, an AuthorizationListBean, across Android Parcels by handing it
 * to that bean's own Parcelable code. The Parcel constructor, CREATOR and readFromParcel all read
 * back exactly what writeToParcel writes, and the nested bean is restored with
 * AuthorizationListBean's class loader.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorizationCodeManageResInfo implements Parcelable {


   public AuthorizationListBean AuthorizationInfo;

    public AuthorizationCodeManageResInfo(Parcel in) {
        // writeParcelable marks a null value specially, so a null AuthorizationInfo written on the
        // other side comes back as null here.
        this.AuthorizationInfo = in.readParcelable(AuthorizationListBean.class.getClassLoader());
    }

    public static final Creator<AuthorizationCodeManageResInfo> CREATOR = new Creator<AuthorizationCodeManageResInfo>() {
        @Override
        public AuthorizationCodeManageResInfo createFromParcel(Parcel in) {
            return new AuthorizationCodeManageResInfo(in);
        }

        @Override
        public AuthorizationCodeManageResInfo[] newArray(int size) {
            return new AuthorizationCodeManageResInfo[size];
        }
    };

    public AuthorizationCodeManageResInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.AuthorizationInfo = in.readParcelable(AuthorizationListBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.AuthorizationInfo, flags);
    }


}
