/*
 * Carries customer-service chat settings, namely service hours, an app id, a local save folder,
 * and lists of tips and welcome messages, and parcels them. Fields are written as string, string,
 * int, string, string list, string list. The Parcel constructor and readFromParcel read them back
 * in that same sequence.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IMCustomerServiceConfigInfo implements Parcelable {
    public IMCustomerServiceConfigInfo() {
    }

    /**
     * StarTime : 2517589200
     * EndTime : 2774385780
     * SDKAppID : <SDK_APP_ID>
     * SaveIMFolderPath : /sdcard/Im/
     * Tips : ["您好，请问需要什么帮助？","都有需要人工客服，请先说明您的问题我们再进行转接","如果需要修改客户端问题或意见建议,可以直接提供"]
     * WelcomeMegs : ["您好，请问需要什么帮助？","系统繁忙，请稍后再试"]
     */

    public String StarTime;
    /**
     * StarTime and EndTime are Strings even though the sample values are all digits, so any time
     * comparison needs the caller to parse them first.
     */
    public String EndTime;
    public int SDKAppID;
    public String SaveIMFolderPath;
    public List<String> Tips;
    public List<String> WelcomeMegs;

    public IMCustomerServiceConfigInfo(Parcel in) {
        StarTime = in.readString();
        EndTime = in.readString();
        SDKAppID = in.readInt();
        SaveIMFolderPath = in.readString();
        // createStringArrayList returns null when a null list was written, so Tips and WelcomeMegs
        // can be null after unparcelling rather than empty.
        Tips = in.createStringArrayList();
        WelcomeMegs = in.createStringArrayList();
    }

    public static final Creator<IMCustomerServiceConfigInfo> CREATOR = new Creator<IMCustomerServiceConfigInfo>() {
        @Override
        public IMCustomerServiceConfigInfo createFromParcel(Parcel in) {
            return new IMCustomerServiceConfigInfo(in);
        }

        @Override
        public IMCustomerServiceConfigInfo[] newArray(int size) {
            return new IMCustomerServiceConfigInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StarTime);
        dest.writeString(EndTime);
        dest.writeInt(SDKAppID);
        dest.writeString(SaveIMFolderPath);
        dest.writeStringList(Tips);
        dest.writeStringList(WelcomeMegs);
    }

    /**
     * Overwrites all six fields in place using the constructor's read order, which must keep
     * matching writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.StarTime = source.readString();
        this.EndTime = source.readString();
        this.SDKAppID = source.readInt();
        this.SaveIMFolderPath = source.readString();
        this.Tips = source.createStringArrayList();
        this.WelcomeMegs = source.createStringArrayList();
    }
}
