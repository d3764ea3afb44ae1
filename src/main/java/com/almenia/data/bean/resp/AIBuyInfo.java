/*
 * Carries one AI shopping task entry between Android components as a Parcelable: a task id, an
 * image URL, a state code, two local UI flags and a list of long ids. The Parcel constructor,
 * readFromParcel and writeToParcel must touch the fields in the same order and with the same
 * types, or every later field is read from the wrong offset.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AIBuyInfo implements Parcelable {
    /**
     * TaskID : 2375803092503652352
     * State : 2
     */

    public long TaskID;
    public String ImageUrl;
    public int State;//1待处理（生成中） 2已处理（待反馈） 3处理完成 4处理失败 5用户取消
    public boolean isAdd; //本地标识 且ImageUrl为null的为添加按钮

    public boolean isSelect; //是否选中TaskID向收集
    public List<Long> NoLoginPlatformList;

    public AIBuyInfo() {
    }

    /**
     * Both read paths allocate a fresh ArrayList before readList fills it, so NoLoginPlatformList
     * is never null after unparceling and never shares a list with an earlier reading.
     */
    public AIBuyInfo(Parcel in) {
        TaskID = in.readLong();
        ImageUrl = in.readString();
        State = in.readInt();
        isAdd = in.readByte() != 0;
        isSelect = in.readByte() != 0;
        NoLoginPlatformList = new ArrayList<>();
        in.readList(NoLoginPlatformList, Long.class.getClassLoader());
    }

    public static final Creator<AIBuyInfo> CREATOR = new Creator<AIBuyInfo>() {
        @Override
        public AIBuyInfo createFromParcel(Parcel in) {
            return new AIBuyInfo(in);
        }

        @Override
        public AIBuyInfo[] newArray(int size) {
            return new AIBuyInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        TaskID = in.readLong();
        ImageUrl = in.readString();
        State = in.readInt();
        isAdd = in.readByte() != 0;
        isSelect = in.readByte() != 0;
        NoLoginPlatformList = new ArrayList<>();
        in.readList(NoLoginPlatformList, Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(TaskID);
        dest.writeString(ImageUrl);
        dest.writeInt(State);
        // Booleans travel as one byte, 1 or 0, and both readers treat any nonzero byte as true.
        dest.writeByte((byte) (isAdd ? 1 : 0));
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeList(NoLoginPlatformList);
    }
}
