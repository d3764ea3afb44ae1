/*
 * Carries three lists of AgentWebInfo entries through a Parcel. All three share one element type
 * and the parcel does not tag which list is which, so IpList, WebRtcIpList and RoomIpList are told
 * apart only by their fixed position in the write and read order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetMobileDeviceWebRtcAgentRespInfo implements Parcelable {
    public List<AgentWebInfo> IpList;

    public List<AgentWebInfo> WebRtcIpList;

    public List<AgentWebInfo> RoomIpList;

    public GetMobileDeviceWebRtcAgentRespInfo() {
        super();
    }

    public GetMobileDeviceWebRtcAgentRespInfo(Parcel in) {
        // Reading the lists in another order would still succeed without error but would put
        // entries into the wrong field, because the element types match.
        IpList = in.createTypedArrayList(AgentWebInfo.CREATOR);
        WebRtcIpList = in.createTypedArrayList(AgentWebInfo.CREATOR);
        RoomIpList = in.createTypedArrayList(AgentWebInfo.CREATOR);
    }

    public void readFromParcel(Parcel in) {
        IpList = in.createTypedArrayList(AgentWebInfo.CREATOR);
        WebRtcIpList = in.createTypedArrayList(AgentWebInfo.CREATOR);
        RoomIpList = in.createTypedArrayList(AgentWebInfo.CREATOR);
    }

    public static final Creator<GetMobileDeviceWebRtcAgentRespInfo> CREATOR = new Creator<GetMobileDeviceWebRtcAgentRespInfo>() {
        @Override
        public GetMobileDeviceWebRtcAgentRespInfo createFromParcel(Parcel in) {
            return new GetMobileDeviceWebRtcAgentRespInfo(in);
        }

        @Override
        public GetMobileDeviceWebRtcAgentRespInfo[] newArray(int size) {
            return new GetMobileDeviceWebRtcAgentRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(this.IpList);
        parcel.writeTypedList(this.WebRtcIpList);
        // A null list is written as a -1 length marker, which the readers turn back into null at
        // that position.
        parcel.writeTypedList(this.RoomIpList);
    }



}
