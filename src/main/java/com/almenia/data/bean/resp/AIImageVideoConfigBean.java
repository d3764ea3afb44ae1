/*
 * Carries a list of model ids and a daily try count as a Parcelable. The id list is written first
 * and DayTryNum second; both readers restore them in that order into a freshly allocated list,
 * which replaces any list the object held before readFromParcel.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AIImageVideoConfigBean implements Parcelable {
    /**
     * ModelList : [2072476231212924930,2055833676814618626]
     * DayTryNum : 18
     */

    public List<Long> ModelList;
    public int DayTryNum;

    public AIImageVideoConfigBean() {
    }

    public AIImageVideoConfigBean(Parcel in) {
        ModelList = new ArrayList<>();
        in.readList(ModelList, Long.class.getClassLoader());
        DayTryNum = in.readInt();
    }

    public static final Creator<AIImageVideoConfigBean> CREATOR = new Creator<AIImageVideoConfigBean>() {
        @Override
        public AIImageVideoConfigBean createFromParcel(Parcel in) {
            return new AIImageVideoConfigBean(in);
        }

        @Override
        public AIImageVideoConfigBean[] newArray(int size) {
            return new AIImageVideoConfigBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        ModelList = new ArrayList<>();
        in.readList(ModelList, Long.class.getClassLoader());
        DayTryNum = in.readInt();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes would make readers take the list size as DayTryNum, so all
        // three methods must change together.
        dest.writeList(ModelList);
        dest.writeInt(DayTryNum);
    }
}
