/*
 * Carries an authorization code for joining remote assistance and makes it Parcelable. The CREATOR
 * rebuilds instances through the Parcel constructor.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * Request for joining remote assistance. The parcel holds the base-class fields, then AuthCode
 * as a single string.
 */
public class JoinRemoteAssistanceReq extends BaseUserReqInfo  implements Parcelable {
    //授权码
    public String AuthCode;

    /**
     * AuthCode stays null until it is assigned.
     */
    public JoinRemoteAssistanceReq() {
    }

    public JoinRemoteAssistanceReq(Parcel in) {
        super(in);
        // AuthCode is read after the base-class fields, matching writeToParcel, which calls
        // super.writeToParcel before writing it.
        AuthCode = in.readString();
    }

    public static final Parcelable.Creator<JoinRemoteAssistanceReq> CREATOR = new Parcelable.Creator<JoinRemoteAssistanceReq>() {
        @Override
        public JoinRemoteAssistanceReq createFromParcel(Parcel in) {
            return new JoinRemoteAssistanceReq(in);
        }

        @Override
        public JoinRemoteAssistanceReq[] newArray(int size) {
            return new JoinRemoteAssistanceReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(AuthCode);
    }
}
