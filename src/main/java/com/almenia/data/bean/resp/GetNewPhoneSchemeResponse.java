/*
 * Moves a list of PhoneParam entries and a Pages object through a Parcel. writeToParcel emits the
 * list before the page, and the Parcel constructor and readFromParcel decode the same two values
 * in the same sequence.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetNewPhoneSchemeResponse implements Parcelable {

    public List<PhoneParam> NewPhoneSchemes;
    public Pages Page;
    public GetNewPhoneSchemeResponse() {
        super();
    }

    public GetNewPhoneSchemeResponse(Parcel in) {
        // Elements are rebuilt through PhoneParam.CREATOR, since writeTypedList records no class
        // name per element.
        NewPhoneSchemes = in.createTypedArrayList(PhoneParam.CREATOR);
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    public void readFromParcel(Parcel in) {
        NewPhoneSchemes = in.createTypedArrayList(PhoneParam.CREATOR);
        Page = in.readParcelable(Pages.class.getClassLoader());
    }

    public static final Creator<GetNewPhoneSchemeResponse> CREATOR = new Creator<GetNewPhoneSchemeResponse>() {
        @Override
        public GetNewPhoneSchemeResponse createFromParcel(Parcel in) {
            return new GetNewPhoneSchemeResponse(in);
        }

        @Override
        public GetNewPhoneSchemeResponse[] newArray(int size) {
            return new GetNewPhoneSchemeResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.NewPhoneSchemes);
        // The flags are passed to the nested Pages write unchanged.
        parcel.writeParcelable(this.Page, i);
    }

}
