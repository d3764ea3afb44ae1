/*
 * Passes a list of PromptBean objects through a Parcel. Reading is done only by the Parcel
 * constructor, which CREATOR calls.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetPromptsResponse implements Parcelable {
    public List<PromptBean> AiPrompts;

    public GetPromptsResponse() {
    }

    public GetPromptsResponse(Parcel in) {
        // Mirrors writeToParcel; a null list is restored as null.
        AiPrompts = in.createTypedArrayList(PromptBean.CREATOR);
    }

    public static final Creator<GetPromptsResponse> CREATOR = new Creator<GetPromptsResponse>() {
        @Override
        public GetPromptsResponse createFromParcel(Parcel in) {
            return new GetPromptsResponse(in);
        }

        @Override
        public GetPromptsResponse[] newArray(int size) {
            return new GetPromptsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value in the parcel, so it must match the single read in the constructor.
        dest.writeTypedList(AiPrompts);
    }
}
