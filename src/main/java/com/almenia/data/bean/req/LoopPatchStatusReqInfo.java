/*
 * Carries a batch query for the patch install status of several devices, identified by batch GUID
 * strings, as a Parcelable. The CREATOR and readFromParcel both read the layout that writeToParcel
 * produces.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.List;

/**
 * <pre>
 *     @Description    查看指定设备补丁安装状态[批量]
 * </pre>
 */
public class LoopPatchStatusReqInfo extends BaseUserReqInfo {

    /**
     * Batch GUIDs whose patch install status is queried. The parcel holds the base-class fields,
     * then this string list.
     */
    public List<String> BatchGUIDs;

    /**
     * BatchGUIDs stays null here.
     */
    public LoopPatchStatusReqInfo() {
    }

    public LoopPatchStatusReqInfo(Parcel in) {

        super(in);
        // createStringArrayList returns a new list, or null when writeStringList was given null.
        // Unlike the readList-based requests in this package, a null list stays null after the
        // round trip.
        BatchGUIDs = in.createStringArrayList();
    }

    public static final Parcelable.Creator<LoopPatchStatusReqInfo> CREATOR = new Parcelable.Creator<LoopPatchStatusReqInfo>() {
        @Override
        public LoopPatchStatusReqInfo createFromParcel(Parcel in) {
            return new LoopPatchStatusReqInfo(in);
        }

        @Override
        public LoopPatchStatusReqInfo[] newArray(int size) {
            return new LoopPatchStatusReqInfo[size];
        }
    };

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        BatchGUIDs = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The strings are written after the base-class fields, so the readers call super before
        // reading them.
        dest.writeStringList(BatchGUIDs);
    }
}
