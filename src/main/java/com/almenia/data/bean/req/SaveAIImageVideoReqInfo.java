/*
 * Carries a device order ID plus an image URL, an audio URL and a character description for saving
 * an AI image video, on top of the user fields of BaseUserReqInfo. The Parcel constructor, which
 * CREATOR uses, turns a parcel into a new object, and readFromParcel loads a parcel into an
 * existing one. Both read the same sequence that writeToParcel writes, so all three must change
 * together.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class SaveAIImageVideoReqInfo extends BaseUserReqInfo {
    public long DeviceOrderID;	//商户ID,参数必填; 商户订单ID,参数必填
    public String ImageUrl	;//形象url,参数必填
    public String AudioUrl	;//声音url
    public String CharacterDesc;	//角色描述

    public SaveAIImageVideoReqInfo() {
        super();
    }

    public SaveAIImageVideoReqInfo(Parcel in) {
        super(in);
        DeviceOrderID = in.readLong();
        // The three strings may be null; readString gives back null wherever writeString was given
        // null.
        ImageUrl = in.readString();
        AudioUrl = in.readString();
        CharacterDesc = in.readString();
    }

    public static final Parcelable.Creator<SaveAIImageVideoReqInfo> CREATOR = new Parcelable.Creator<SaveAIImageVideoReqInfo>() {
        @Override
        public SaveAIImageVideoReqInfo createFromParcel(Parcel in) {
            return new SaveAIImageVideoReqInfo(in);
        }

        @Override
        public SaveAIImageVideoReqInfo[] newArray(int size) {
            return new SaveAIImageVideoReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFromParcel(@NonNull Parcel in) {
        super.readFromParcel(in);
        DeviceOrderID = in.readLong();
        ImageUrl = in.readString();
        AudioUrl = in.readString();
        CharacterDesc = in.readString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(DeviceOrderID);
        dest.writeString(ImageUrl);
        dest.writeString(AudioUrl);
        dest.writeString(CharacterDesc);
    }
}
