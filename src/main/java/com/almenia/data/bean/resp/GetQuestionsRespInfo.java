/*
 * Carries a QuestionData object and a list of Bubble entries through a Parcel; the object is
 * written and read before the list, and the Parcel constructor, used by CREATOR, is the only read
 * path.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class GetQuestionsRespInfo implements Parcelable {
    public QuestionData Question;
    public List<Bubble> Bubbles;


    public GetQuestionsRespInfo() {
    }

    public GetQuestionsRespInfo(Parcel in) {
        // Read first because writeToParcel writes it first; a null Question comes back as null.
        Question = in.readParcelable(QuestionData.class.getClassLoader());
        Bubbles = in.createTypedArrayList(Bubble.CREATOR);
    }

    public static final Creator<GetQuestionsRespInfo> CREATOR = new Creator<GetQuestionsRespInfo>() {
        @Override
        public GetQuestionsRespInfo createFromParcel(Parcel in) {
            return new GetQuestionsRespInfo(in);
        }

        @Override
        public GetQuestionsRespInfo[] newArray(int size) {
            return new GetQuestionsRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The NonNull annotation on dest is a lint hint and performs no check at run time.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(Question, flags);
        dest.writeTypedList(Bubbles);
    }
}
