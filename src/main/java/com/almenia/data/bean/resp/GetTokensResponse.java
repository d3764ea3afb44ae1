/*
 * Wraps a list of MobileDeviceToken objects so it can be parcelled. writeToParcel emits it as a
 * typed list, and the Parcel constructor, CREATOR and readFromParcel read it back through
 * MobileDeviceToken.CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetTokensResponse implements Parcelable {
    public List<MobileDeviceToken> MobileDeviceTokens;

    public GetTokensResponse() {
    }

    public GetTokensResponse(Parcel in) {
        MobileDeviceTokens = in.createTypedArrayList(MobileDeviceToken.CREATOR);
    }

    public static final Creator<GetTokensResponse> CREATOR = new Creator<GetTokensResponse>() {
        @Override
        public GetTokensResponse createFromParcel(Parcel in) {
            return new GetTokensResponse(in);
        }

        @Override
        public GetTokensResponse[] newArray(int size) {
            return new GetTokensResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the list in place on an existing object, replacing whatever list it held before.
     */
    public void readFromParcel(Parcel in) {
        MobileDeviceTokens = in.createTypedArrayList(MobileDeviceToken.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reading side must use the matching element CREATOR, or the typed entries cannot be
        // rebuilt.
        dest.writeTypedList(MobileDeviceTokens);
    }
}
