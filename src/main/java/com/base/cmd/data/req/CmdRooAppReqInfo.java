/*
 * Carries four lists of strings through an Android Parcel. Each list is written with
 * writeStringList and rebuilt with createStringArrayList in the fixed order rootApps, changeApps,
 * agreeRootApps, cancelRootApps.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CmdRooAppReqInfo implements Parcelable {
    public List<String> rootApps;
    public List<String> changeApps;
    public List<String> agreeRootApps;// 同意权限
    public List<String> cancelRootApps;// 取消

    public CmdRooAppReqInfo() {

    }

    public CmdRooAppReqInfo(Parcel in) {
        // Each list reads back as null if it was null when written, and as a new list otherwise,
        // so a null check is needed before iterating any of the four.
        rootApps = in.createStringArrayList();
        changeApps = in.createStringArrayList();
        agreeRootApps = in.createStringArrayList();
        cancelRootApps = in.createStringArrayList();
    }

    public static final Creator<CmdRooAppReqInfo> CREATOR = new Creator<CmdRooAppReqInfo>() {
        @Override
        public CmdRooAppReqInfo createFromParcel(Parcel in) {
            return new CmdRooAppReqInfo(in);
        }

        @Override
        public CmdRooAppReqInfo[] newArray(int size) {
            return new CmdRooAppReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in){
        rootApps = in.createStringArrayList();
        changeApps = in.createStringArrayList();
        agreeRootApps = in.createStringArrayList();
        cancelRootApps = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The four lists share one type, so swapping two writes here without matching the readers
        // would move entries between lists silently.
        out.writeStringList(rootApps);
        out.writeStringList(changeApps);
        out.writeStringList(agreeRootApps);
        out.writeStringList(cancelRootApps);
    }
}
