/*
 * Parameters for a web view request: the base user fields, a language, a JWT token and five
 * numeric IDs, passed through a Parcel. The no-argument constructor fills the identity and
 * language fields from the UserManager and LanguageManager singletons. The parcel constructor
 * takes every value from the parcel and consults neither singleton.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;
import com.almenia.data.model.LanguageManager;
import com.almenia.data.model.UserManager;

public class WebViewReqInfo extends BaseUserReqInfo{

    public String  Language;
    public String  JWTToken;

    public long  DeviceOrderID;
    public long  ModelID;
    public long  SalesID;
    public long  LabelID;
    public long  RoomID;

    /**
     * Reads the current user state only at construction time, so later changes in UserManager or
     * LanguageManager do not reach this instance. The five IDs stay zero until they are set.
     */
    public WebViewReqInfo(){

        UserID = UserManager.getInstance().getUserId();
        AccessToken = UserManager.getInstance().getAccessToken();
        JWTToken = UserManager.getInstance().getJWTToken();

        Language = LanguageManager.getInstance().getLanguage();
    }

    public WebViewReqInfo(Parcel in) {
        super(in);
        Language = in.readString();
        JWTToken = in.readString();
        DeviceOrderID = in.readLong();
        ModelID = in.readLong();
        SalesID = in.readLong();
        LabelID = in.readLong();
        RoomID = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebViewReqInfo> CREATOR = new Creator<WebViewReqInfo>() {
        @Override
        public WebViewReqInfo createFromParcel(Parcel in) {
            return new WebViewReqInfo(in);
        }

        @Override
        public WebViewReqInfo[] newArray(int size) {
            return new WebViewReqInfo[size];
        }
    };

    /**
     * The order must match the parcel constructor: the base fields, Language, JWTToken, then the
     * five IDs.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(Language);
        dest.writeString(JWTToken);

        dest.writeLong(DeviceOrderID);
        dest.writeLong(ModelID);
        dest.writeLong(SalesID);
        dest.writeLong(LabelID);
        dest.writeLong(RoomID);
    }
}
