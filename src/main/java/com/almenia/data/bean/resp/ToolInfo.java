/*
 * Carries four text values about a game tool through an Android Parcel. writeToParcel writes
 * GameName, ToolName, DownloadUrl and Description in that order, and CREATOR hands the Parcel to
 * the Parcel constructor, which reads them back in the same order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ToolInfo implements Parcelable {

    public String GameName;

    public String ToolName;
    public String DownloadUrl;

    public String Description;

    public String getGameName() {
        return GameName;
    }

    public void setGameName(String gameName) {
        GameName = gameName;
    }


    public ToolInfo() {
    }


    /**
     * Reads the strings in the exact order writeToParcel wrote them; changing the order on only
     * one side shifts each value into the wrong field.
     */
    public ToolInfo(Parcel in) {
        GameName = in.readString();
        ToolName = in.readString();
        DownloadUrl = in.readString();
        Description = in.readString();

    }

    public static final Creator<ToolInfo> CREATOR = new Creator<ToolInfo>() {
        @Override
        public ToolInfo createFromParcel(Parcel in) {
            return new ToolInfo(in);
        }

        @Override
        public ToolInfo[] newArray(int size) {
            return new ToolInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GameName);
        dest.writeString(ToolName);
        dest.writeString(DownloadUrl);
        dest.writeString(Description);

    }
}
