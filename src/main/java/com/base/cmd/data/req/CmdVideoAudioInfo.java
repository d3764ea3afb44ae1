/*
 * Names a media stream target: a type code selecting video or audio, a remote address with its
 * port as one string, and an extra channel tag. The fields go through Parcel as int, string,
 * string, and both readers follow that order.
 */
package com.base.cmd.data.req;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdVideoAudioInfo implements Parcelable {
    public int type; //0 视频，1 音频
    /**
     * Kept as a single unparsed string. Nothing in this class checks its format.
     */
    public String ip; //远端ip：端口
    public String exp; //screen, 表示投屏广播的通道

    public CmdVideoAudioInfo(Parcel in) {
        this.type = in.readInt();
        this.ip = in.readString();
        this.exp = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.type = in.readInt();
        this.ip = in.readString();
        this.exp = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.ip);
        dest.writeString(this.exp);
    }

    public CmdVideoAudioInfo() {
    }

    public static final Creator<CmdVideoAudioInfo> CREATOR = new Creator<CmdVideoAudioInfo>() {
        @Override
        public CmdVideoAudioInfo createFromParcel(Parcel in) {
            return new CmdVideoAudioInfo(in);
        }

        @Override
        public CmdVideoAudioInfo[] newArray(int size) {
            return new CmdVideoAudioInfo[size];
        }
    };
}
