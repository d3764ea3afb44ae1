/*
 * Carries a list of AIChatUserBean objects through a Parcel as a single typed list. writeToParcel
 * writes it with writeTypedList and both read paths rebuild it with the bean's CREATOR, so the
 * elements must be AIChatUserBean instances.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetIdleAIChatUserListRespInfo implements Parcelable {

    public List<AIChatUserBean> AIChatUserList;

    public GetIdleAIChatUserListRespInfo() {
        super();
    }

    public GetIdleAIChatUserListRespInfo(Parcel in) {
        // A null list comes back as null and an empty list as an empty ArrayList.
        AIChatUserList = in.createTypedArrayList(AIChatUserBean.CREATOR);
    }

    public void readFromParcel(Parcel in) {
        AIChatUserList = in.createTypedArrayList(AIChatUserBean.CREATOR);
    }

    public static final Creator<GetIdleAIChatUserListRespInfo> CREATOR = new Creator<GetIdleAIChatUserListRespInfo>() {
        @Override
        public GetIdleAIChatUserListRespInfo createFromParcel(Parcel in) {
            return new GetIdleAIChatUserListRespInfo(in);
        }

        @Override
        public GetIdleAIChatUserListRespInfo[] newArray(int size) {
            return new GetIdleAIChatUserListRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.AIChatUserList);
    }

}
