/*
 * Holds the list of AI permission entries plus the time the list was obtained, and answers whether
 * a given AI type is still active. hasAIPower compares an entry's ExpireTime, in seconds, against
 * the milliseconds that have passed since obtainTime. Parcelling moves the entries as a typed list
 * rebuilt through AIPowerInfo.CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AIPowerRespInfo implements Parcelable {

    /**
     * {"AIPowerList":[{"AIType":5,"ExpireTime":0},{"AIType":1,"ExpireTime":0},{"AIType":2,"ExpireTime":0},{"AIType":3,"ExpireTime":0},{"AIType":4,"ExpireTime":0},{"AIType":13,"ExpireTime":0},{"AIType":10,"ExpireTime":0},{"AIType":8,"ExpireTime":0},{"AIType":9,"ExpireTime":0}]}
     */
    public List<AIPowerInfo> AIPowerList;

    /**
     * Millisecond wall-clock stamp; hasAIPower subtracts it from System.currentTimeMillis(), so it
     * must be set when the list is received for the check to mean anything.
     */
    public long obtainTime;

    public AIPowerRespInfo() {
    }

    public AIPowerRespInfo(Parcel in) {
        AIPowerList = in.createTypedArrayList(AIPowerInfo.CREATOR);
    }

    public static final Creator<AIPowerRespInfo> CREATOR = new Creator<AIPowerRespInfo>() {
        @Override
        public AIPowerRespInfo createFromParcel(Parcel in) {
            return new AIPowerRespInfo(in);
        }

        @Override
        public AIPowerRespInfo[] newArray(int size) {
            return new AIPowerRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    // ExpireTime is in seconds, relative to the moment the data was obtained
    public boolean hasAIPower(int aiType) {
        // The first entry whose AIType matches decides the answer, later duplicates are ignored,
        // and no match returns false; AIPowerList must be non-null because the loop iterates it
        // directly.
        for (AIPowerInfo item : AIPowerList) {
            if (item.AIType == aiType) {
                if (item.ExpireTime > 0L) {
                    long dValue = System.currentTimeMillis() - obtainTime;
                    // Example: ExpireTime 3600 with obtainTime set 1,000 ms ago gives 3,600,000 -
                    // 1,000 > 0, so true; an ExpireTime of 0 or less returns false without looking
                    // at the clock.
                    return item.ExpireTime * 1000L - dValue > 0;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(AIPowerList);
    }
}
