/*
 * Request body that reports match records for one pay order: an OrderID and a list of
 * MatchReqInfo, after the BaseUserReqInfo fields. writeTypedList flattens each element through the
 * element's own writeToParcel, and createTypedArrayList rebuilds it through MatchReqInfo.CREATOR.
 * MatchReqInfo's own write and read must therefore stay in step for this list to round-trip.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;

import java.util.List;

public class ReportPayOrderMatchReqInfo extends BaseUserReqInfo {


    public ReportPayOrderMatchReqInfo(){

    }

    public String OrderID;//	String	订单ID
    /**
     * A null list is written as length -1 and comes back as null; an empty list comes back as a
     * new empty ArrayList.
     */
    public List<MatchReqInfo> Matchs;//	List<Match>	战绩数据


    /**
     * Base fields, OrderID then the match list, as in writeToParcel. Elements are rebuilt through
     * MatchReqInfo.CREATOR.
     */
    public ReportPayOrderMatchReqInfo(Parcel in) {
        super(in);
        OrderID = in.readString();
        Matchs = in.createTypedArrayList(MatchReqInfo.CREATOR);
    }

    public static final Creator<ReportPayOrderMatchReqInfo> CREATOR = new Creator<ReportPayOrderMatchReqInfo>() {
        @Override
        public ReportPayOrderMatchReqInfo createFromParcel(Parcel in) {
            return new ReportPayOrderMatchReqInfo(in);
        }

        @Override
        public ReportPayOrderMatchReqInfo[] newArray(int size) {
            return new ReportPayOrderMatchReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(Parcel in) {
        // Replaces Matchs with a newly created list instead of filling the old one.
        super.readFromParcel(in);
        OrderID = in.readString();
        Matchs = in.createTypedArrayList(MatchReqInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(OrderID);
        dest.writeTypedList(Matchs);
    }
}
