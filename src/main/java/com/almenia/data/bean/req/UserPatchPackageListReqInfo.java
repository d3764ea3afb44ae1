/*
 * Paged request that adds a MaxID to the base-class fields and passes through a Parcel, with MaxID
 * written after the base fields.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BasePageReqInfo;

public class UserPatchPackageListReqInfo extends BasePageReqInfo {

    public long MaxID;

    public UserPatchPackageListReqInfo() {

    }

    /**
     * Reads the base fields through super and then the single long MaxID, matching the order that
     * writeToParcel uses.
     */
    public UserPatchPackageListReqInfo(Parcel in) {
        super(in);
        MaxID = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserPatchPackageListReqInfo> CREATOR = new Creator<UserPatchPackageListReqInfo>() {
        @Override
        public UserPatchPackageListReqInfo createFromParcel(Parcel in) {
            return new UserPatchPackageListReqInfo(in);
        }

        @Override
        public UserPatchPackageListReqInfo[] newArray(int size) {
            return new UserPatchPackageListReqInfo[size];
        }
    };

    /**
     * MaxID goes after everything the base class writes, so it must stay last to match the
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(MaxID);
    }
}
