/*
 * Carries a page of PatchPackage items plus a MinID value and passes them through a Parcel,
 * writing the typed list first and the long second, the same order the Parcel constructor reads
 * them back.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserPatchPackageListRespInfo implements Parcelable {
    public List<PatchPackage> UserPatchPackages;
    public long MinID;

    public UserPatchPackageListRespInfo() {
    }

    public UserPatchPackageListRespInfo(Parcel in) {
        // createTypedArrayList builds each element with PatchPackage.CREATOR; a list written as
        // null comes back as null, not as an empty list.
        UserPatchPackages = in.createTypedArrayList(PatchPackage.CREATOR);
        MinID = in.readLong();
    }

    public static final Creator<UserPatchPackageListRespInfo> CREATOR = new Creator<UserPatchPackageListRespInfo>() {
        @Override
        public UserPatchPackageListRespInfo createFromParcel(Parcel in) {
            return new UserPatchPackageListRespInfo(in);
        }

        @Override
        public UserPatchPackageListRespInfo[] newArray(int size) {
            return new UserPatchPackageListRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(UserPatchPackages);
        dest.writeLong(MinID);
    }
}
