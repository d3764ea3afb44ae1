/*
 * Bundles a list of ComputerRoom entries with a list of Pages and parcels both as typed lists,
 * rooms first; each element is flattened by its own class's writeToParcel and rebuilt through that
 * class's CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ComputerRoomsRespInfo implements Parcelable {
    public List<ComputerRoom> ComputerRooms;
    public List<Pages> Page;

    public ComputerRoomsRespInfo(Parcel in) {
        ComputerRooms = in.createTypedArrayList(ComputerRoom.CREATOR);
        // This read must come after the rooms list, because the Parcel is read sequentially from
        // where the previous read stopped.
        Page = in.createTypedArrayList(Pages.CREATOR);
    }

    public ComputerRoomsRespInfo() {

    }

    public static final Creator<ComputerRoomsRespInfo> CREATOR = new Creator<ComputerRoomsRespInfo>() {
        @Override
        public ComputerRoomsRespInfo createFromParcel(Parcel in) {
            return new ComputerRoomsRespInfo(in);
        }

        @Override
        public ComputerRoomsRespInfo[] newArray(int size) {
            return new ComputerRoomsRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(ComputerRooms);
        dest.writeTypedList(Page);
    }

}
