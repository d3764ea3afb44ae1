/*
 * Request body for submitting one answer: a question id, its title, the input text, a batch code
 * and a report guid, after the BaseUserReqInfo fields. CREATOR rebuilds instances through the
 * Parcel constructor. writeToParcel calls super first, so the base fields sit at the front of the
 * parcel where the constructor's super(in) expects them.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * Answer to a question, parcelled as the base fields, then one long followed by four strings.
 */
public class QuestionAnswerReqInfo extends BaseUserReqInfo implements Parcelable {


    /**
     * Written with writeLong, so it can never be null and stays 0 when unset.
     */
    public long QuestionId;

    public String Title;

    public String Input;

    public String BatchCode;

    public String ReportGuid;



    public QuestionAnswerReqInfo(){

    }

    /**
     * Order must match writeToParcel: base fields, QuestionId, Title, Input, BatchCode, ReportGuid.
     * Strings may be null.
     */
    public QuestionAnswerReqInfo(Parcel in) {
        // Must come before the field reads: the base class reads its own fields from the front of
        // the parcel.
        super(in);
        QuestionId = in.readLong();
        Title = in.readString();
        Input = in.readString();
        BatchCode = in.readString();
        ReportGuid = in.readString();
    }

    public static final Creator<QuestionAnswerReqInfo> CREATOR = new Creator<QuestionAnswerReqInfo>() {
        @Override
        public QuestionAnswerReqInfo createFromParcel(Parcel in) {
            return new QuestionAnswerReqInfo(in);
        }

        @Override
        public QuestionAnswerReqInfo[] newArray(int size) {
            return new QuestionAnswerReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(QuestionId);
        dest.writeString(Title);
        dest.writeString(Input);
        dest.writeString(BatchCode);
        dest.writeString(ReportGuid);
    }
}
