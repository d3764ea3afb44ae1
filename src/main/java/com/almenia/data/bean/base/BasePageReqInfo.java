package com.almenia.data.bean.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Page request. CurrentPage and PageSize are also picked up by the reflective field walk in
 * BaseReqInfo.
 */
public class BasePageReqInfo extends BaseUserReqInfo implements Parcelable {
    public int CurrentPage;
    public int PageSize;

    public BasePageReqInfo() {
        super();
    }

    /**
     * super(in) reads UserID and AccessToken; the other inherited fields come from the current
     * ReqCfg. CurrentPage and PageSize follow, in the order writeToParcel writes them.
     */
    public BasePageReqInfo(Parcel in) {
        super(in);
        CurrentPage = in.readInt();
        PageSize = in.readInt();
    }

    public static final Creator<BasePageReqInfo> CREATOR = new Creator<BasePageReqInfo>() {
        @Override
        public BasePageReqInfo createFromParcel(Parcel in) {
            return new BasePageReqInfo(in);
        }

        @Override
        public BasePageReqInfo[] newArray(int size) {
            return new BasePageReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        CurrentPage = parcel.readInt();
        PageSize = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Order must match the constructor and readFromParcel: base fields, CurrentPage, then
        // PageSize.
        parcel.writeInt(CurrentPage);
        parcel.writeInt(PageSize);
    }
}
