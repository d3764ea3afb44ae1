/*
 * Wraps one page of login records with its paging details so the pair can be passed as a Parcel.
 * The list is written first and the page object second, and both are read back in that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LoginLogResponse  implements Parcelable {

    public List<LoginInfo> LoginData; //	数据
    public Pages Page; //	分页信息

    public LoginLogResponse(Parcel in) {
        // A list written as null comes back as null here, not as an empty list.
        LoginData = in.createTypedArrayList(LoginInfo.CREATOR);
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    public static final Creator<LoginLogResponse> CREATOR = new Creator<LoginLogResponse>() {
        @Override
        public LoginLogResponse createFromParcel(Parcel in) {
            return new LoginLogResponse(in);
        }

        @Override
        public LoginLogResponse[] newArray(int size) {
            return new LoginLogResponse[size];
        }
    };

    public LoginLogResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Repeats the constructor's reads to refill an existing instance.
     */
    public void readFromParcel(Parcel in) {
        LoginData = in.createTypedArrayList(LoginInfo.CREATOR);
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(LoginData);
        dest.writeParcelable(Page, flags);
    }
}
