/*
 * Holds one message and carries it through a Parcel. The message has an ID, type and source codes,
 * title, body, date text, display setting and redirect target. The constructor, readFromParcel and
 * writeToParcel all share one fixed field order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgInfo implements Parcelable {
    public long ID; //	int64	√
    public int MsgType;
    public int MsgSource;
    public String Title;
    public String Content;
    /**
     * The date is kept and sent as text, not as a number.
     */
    public String MsgDate;
    public int MsgDisplay;
    public String RedirectPath;
    public int RedirectType;

    /**
     * Reads the long ID first, then ints and strings exactly as writeToParcel writes them. For
     * example, MsgDisplay is read as an int right after the date string.
     */
    public MsgInfo(Parcel in) {
        ID = in.readLong();
        MsgType = in.readInt();
        MsgSource = in.readInt();
        Title = in.readString();
        Content = in.readString();
        MsgDate = in.readString();
        MsgDisplay = in.readInt();
        RedirectPath = in.readString();
        RedirectType = in.readInt();
    }


    public static final Creator<MsgInfo> CREATOR = new Creator<MsgInfo>() {
        @Override
        public MsgInfo createFromParcel(Parcel in) {
            return new MsgInfo(in);
        }

        @Override
        public MsgInfo[] newArray(int size) {
            return new MsgInfo[size];
        }
    };

    public MsgInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing message with the constructor's sequence of reads.
     */
    public void readFromParcel(Parcel in) {
        ID = in.readLong();
        MsgType = in.readInt();
        MsgSource = in.readInt();
        Title = in.readString();
        Content = in.readString();
        MsgDate = in.readString();
        MsgDisplay = in.readInt();
        RedirectPath = in.readString();
        RedirectType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeInt(MsgType);
        dest.writeInt(MsgSource);
        dest.writeString(Title);
        dest.writeString(Content);
        dest.writeString(MsgDate);
        dest.writeInt(MsgDisplay);
        dest.writeString(RedirectPath);
        dest.writeInt(RedirectType);
    }
}
