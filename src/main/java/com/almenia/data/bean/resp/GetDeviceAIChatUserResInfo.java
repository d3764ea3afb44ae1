/*
 * Bundles two nested parcelable objects and an int through a Parcel. The order is AIChatUser, then
 * ChatInfo, then RemainNum; writeToParcel, the Parcel constructor and readFromParcel all keep this
 * order, and CREATOR routes unparceling through the constructor.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class GetDeviceAIChatUserResInfo implements Parcelable {

    public AIChatUserBean AIChatUser;
    public ChatInfoBean ChatInfo;
    public int RemainNum;

    public GetDeviceAIChatUserResInfo() {
        super();
    }

    public GetDeviceAIChatUserResInfo(Parcel in) {
        // Each nested object is resolved by the class name written with it, using its own class's
        // loader; a null field reads back as null.
        AIChatUser = in.readParcelable(AIChatUserBean.class.getClassLoader());
        ChatInfo = in.readParcelable(ChatInfoBean.class.getClassLoader());
        RemainNum = in.readInt();
    }

    public void readFromParcel(Parcel in) {
        AIChatUser = in.readParcelable(AIChatUserBean.class.getClassLoader());
        ChatInfo = in.readParcelable(ChatInfoBean.class.getClassLoader());
        RemainNum = in.readInt();
    }

    public static final Creator<GetDeviceAIChatUserResInfo> CREATOR = new Creator<GetDeviceAIChatUserResInfo>() {
        @Override
        public GetDeviceAIChatUserResInfo createFromParcel(Parcel in) {
            return new GetDeviceAIChatUserResInfo(in);
        }

        @Override
        public GetDeviceAIChatUserResInfo[] newArray(int size) {
            return new GetDeviceAIChatUserResInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.AIChatUser, i);
        parcel.writeParcelable(this.ChatInfo, i);
        // The int stays last; on an instance built with the no-argument constructor it is 0 rather
        // than null.
        parcel.writeInt(this.RemainNum);
    }

}
