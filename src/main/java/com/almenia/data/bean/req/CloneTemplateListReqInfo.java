/*
 * Paged query for clone template records, filtered by an int transfer state and a reload batch
 * code, with a page size and a MinID value. The parcel order is State, PageSize, MinID,
 * ReloadBatchCode, which differs from the order the fields are declared in. For that reason the
 * Parcel constructor and writeToParcel must always be edited together.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class CloneTemplateListReqInfo extends BaseUserReqInfo implements Parcelable {

    public CloneTemplateListReqInfo(){

    }

    /**
     * 传输状态
     */
    public int State;

    /**
     * 重载批次号
     */
    public String ReloadBatchCode;

    /**
     * 页大小
     */
    public int PageSize;

    /**
     * 最小ID
     */
    public long MinID;

    /**
     * The batch code string is read last because writeToParcel writes it after the three numeric
     * fields.
     */
    public CloneTemplateListReqInfo(Parcel in) {
        super(in);
        State = in.readInt();
        PageSize = in.readInt();
        MinID = in.readLong();
        ReloadBatchCode = in.readString();
    }

    public static final Creator<CloneTemplateListReqInfo> CREATOR = new Creator<CloneTemplateListReqInfo>() {
        @Override
        public CloneTemplateListReqInfo createFromParcel(Parcel in) {
            return new CloneTemplateListReqInfo(in);
        }

        @Override
        public CloneTemplateListReqInfo[] newArray(int size) {
            return new CloneTemplateListReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(State);
        dest.writeInt(PageSize);
        dest.writeLong(MinID);
        dest.writeString(ReloadBatchCode);
    }
}
