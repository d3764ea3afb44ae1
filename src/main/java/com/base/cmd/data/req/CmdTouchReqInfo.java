/*
 * Bundles one touch event for Parcel transport: the action, the action index, its list of
 * CmdTochpointInfo points, a point count and an event time. The constructor derives count from the
 * list size, so count and points agree for objects built locally. writeToParcel emits action,
 * actionIndex, the typed point list, count and eventTime, and the Parcel constructor and
 * readFromParcel read them back in that order.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CmdTouchReqInfo implements Parcelable {
    /**
     * 触屏事件
     */
    public int action;
    /**
     * 触屏点ACTION_POINTER_DOWN or ACTION_POINTER_UP
     */
    public int actionIndex;
    /**
     * 触屏点数
     */
    public int count;
    /**
     * 触屏点信息
     */
    public List<CmdTochpointInfo> points;
    /**
     * 事件时间
     */
    public long eventTime;
    public int touchVersion = 1;

    public CmdTouchReqInfo(int action, int actionIndex, List<CmdTochpointInfo> points, long eventTime) {
        this.action = action;
        this.actionIndex = actionIndex;
        this.points = points;
        // With a null list, count stays 0. With three points, count becomes 3.
        if (points != null) {
            this.count = points.size();
        }
        this.eventTime = eventTime;
    }

    public CmdTouchReqInfo(Parcel in) {
        this.action = in.readInt();
        this.actionIndex = in.readInt();
        // Each point is rebuilt through CmdTochpointInfo.CREATOR. count is read separately rather
        // than recomputed from the list, so it holds whatever the writer stored.
        this.points = in.createTypedArrayList(CmdTochpointInfo.CREATOR);
        this.count = in.readInt();
        this.eventTime = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.action = in.readInt();
        this.actionIndex = in.readInt();
        this.points = in.createTypedArrayList(CmdTochpointInfo.CREATOR);
        this.count = in.readInt();
        this.eventTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.action);
        dest.writeInt(this.actionIndex);
        dest.writeTypedList(this.points);
        dest.writeInt(this.count);
        dest.writeLong(this.eventTime);
    }

    public static final Creator<CmdTouchReqInfo> CREATOR = new Creator<CmdTouchReqInfo>() {
        @Override
        public CmdTouchReqInfo createFromParcel(Parcel in) {
            return new CmdTouchReqInfo(in);
        }

        @Override
        public CmdTouchReqInfo[] newArray(int size) {
            return new CmdTouchReqInfo[size];
        }
    };

}
