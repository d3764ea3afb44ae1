/*
 * Wraps the result of one shopping search task: the task id, its state code and the list of result
 * rows. Parcelling writes the typed row list first, then State, then TaskID, and both readers
 * follow that order rather than the order in which the fields are declared.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//购买结果
public class AIBuySearchResultRespInfo implements Parcelable {
    /**
     * TaskID : 2382982090412855296
     * State : 3
     */

    public long TaskID;
    public int State;
    public List<AIBuySearchReSultInfo> AIBuySearchReSultList;

    public AIBuySearchResultRespInfo() {
    }

    public AIBuySearchResultRespInfo(Parcel in) {
        // createTypedArrayList rebuilds each row through AIBuySearchReSultInfo.CREATOR and gives
        // null when a null list was written.
        AIBuySearchReSultList = in.createTypedArrayList(AIBuySearchReSultInfo.CREATOR);
        State = in.readInt();
        TaskID = in.readLong();
    }

    public static final Creator<AIBuySearchResultRespInfo> CREATOR = new Creator<AIBuySearchResultRespInfo>() {
        @Override
        public AIBuySearchResultRespInfo createFromParcel(Parcel in) {
            return new AIBuySearchResultRespInfo(in);
        }

        @Override
        public AIBuySearchResultRespInfo[] newArray(int size) {
            return new AIBuySearchResultRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        AIBuySearchReSultList = in.createTypedArrayList(AIBuySearchReSultInfo.CREATOR);
        State = in.readInt();
        TaskID = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(AIBuySearchReSultList);
        dest.writeInt(State);
        dest.writeLong(TaskID);
    }
}
