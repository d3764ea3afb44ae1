/*
 * Holds one page of a phone list response, made up of the user's phones, paging data, grouped
 * devices and a display count, and moves it across Android Parcels. The Parcel constructor,
 * readFromParcel and writeToParcel all handle the four fields in one order: list, page, list, then
 * int. That order must stay identical in all three, or every later read takes the wrong bytes.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GuaGuaYunPhoneListResponse implements Parcelable {
    public List<GuaGuaUserMobileDevice> UserPhones;
    public Pages Page;
    public List<GroupInoAggData> GroupDevices;
    public int ShowCount;

    public GuaGuaYunPhoneListResponse() {
    }

    public GuaGuaYunPhoneListResponse(Parcel in) {
        // A list written as null by writeTypedList comes back here as null rather than empty, so
        // callers must check for null.
        UserPhones = in.createTypedArrayList(GuaGuaUserMobileDevice.CREATOR);
        Page = in.readParcelable(Pages.class.getClassLoader());
        GroupDevices = in.createTypedArrayList(GroupInoAggData.CREATOR);
        ShowCount = in.readInt();
    }

    public static final Creator<GuaGuaYunPhoneListResponse> CREATOR = new Creator<GuaGuaYunPhoneListResponse>() {
        @Override
        public GuaGuaYunPhoneListResponse createFromParcel(Parcel in) {
            return new GuaGuaYunPhoneListResponse(in);
        }

        @Override
        public GuaGuaYunPhoneListResponse[] newArray(int size) {
            return new GuaGuaYunPhoneListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(UserPhones);
        // writeParcelable stores the class name ahead of the data, which is why the reader passes
        // the Pages class loader to rebuild it.
        dest.writeParcelable(Page, flags);
        dest.writeTypedList(GroupDevices);
        dest.writeInt(ShowCount);
    }

    /**
     * Refills an existing instance with the same read sequence as the Parcel constructor, so it
     * must change together with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.UserPhones = source.createTypedArrayList(GuaGuaUserMobileDevice.CREATOR);
        this.Page = source.readParcelable(Pages.class.getClassLoader());
        this.GroupDevices = source.createTypedArrayList(GroupInoAggData.CREATOR);
        this.ShowCount = source.readInt();
    }
}
