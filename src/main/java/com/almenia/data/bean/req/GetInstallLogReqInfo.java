/*
 * Adds no fields of its own to the paging request it extends, and every parcel method defers to
 * BasePageReqInfo. CREATOR exists so that reading a parcel returns this subclass type rather than
 * the base type.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BasePageReqInfo;

public class GetInstallLogReqInfo extends BasePageReqInfo{

    public GetInstallLogReqInfo() {
    }

    public GetInstallLogReqInfo(Parcel in) {
        super(in);
    }

    public static final Creator<GetInstallLogReqInfo> CREATOR = new Creator<GetInstallLogReqInfo>() {
        @Override
        public GetInstallLogReqInfo createFromParcel(Parcel in) {
            return new GetInstallLogReqInfo(in);
        }

        @Override
        public GetInstallLogReqInfo[] newArray(int size) {
            return new GetInstallLogReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Forwards straight to the base, so the parcel layout is exactly the base layout.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
