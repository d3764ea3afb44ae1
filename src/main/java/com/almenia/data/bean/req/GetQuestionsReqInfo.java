package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * The base request fields and batchCode are parcelled, batchCode as one string that may be null.
 */
public class GetQuestionsReqInfo extends BaseUserReqInfo implements Parcelable {
    public String batchCode;


    public GetQuestionsReqInfo() {
    }

    /**
     * Reads the base fields and the single string written by writeToParcel.
     */
    public GetQuestionsReqInfo(Parcel in) {
        super(in);
        batchCode = in.readString();
    }

    public static final Creator<GetQuestionsReqInfo> CREATOR = new Creator<GetQuestionsReqInfo>() {
        @Override
        public GetQuestionsReqInfo createFromParcel(Parcel in) {
            return new GetQuestionsReqInfo(in);
        }

        @Override
        public GetQuestionsReqInfo[] newArray(int size) {
            return new GetQuestionsReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(batchCode);
    }
}
