/*
 * Holds audio stream settings (sampling rate, bits per sample, channel count and buffer size per
 * write). It moves them across a Parcel as four ints in the order written by writeToParcel, which
 * both the Parcel constructor and readFromParcel repeat.
 */
package com.base.cmd.data.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CmdAudioParameterRespInfo implements Parcelable {
    public int samplingRate;//采样率
    public int bitsPerSample;//采样bit
    public int channel;//声道数
    public int framSize;//一次写入的音频buffer大小


    /**
     * Values are stored unchecked; zero or negative numbers pass through as given.
     */
    public CmdAudioParameterRespInfo(int samplingRate, int bitsPerSample, int channel, int framSize) {
        this.samplingRate = samplingRate;
        this.bitsPerSample = bitsPerSample;
        this.channel = channel;
        this.framSize = framSize;
    }

    /**
     * Leaves all four fields at 0 until the caller or readFromParcel sets them.
     */
    public CmdAudioParameterRespInfo() {
    }

    public CmdAudioParameterRespInfo(Parcel in) {
        samplingRate = in.readInt();
        bitsPerSample = in.readInt();
        channel = in.readInt();
        framSize = in.readInt();

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(samplingRate);
        dest.writeInt(bitsPerSample);
        dest.writeInt(channel);
        dest.writeInt(framSize);
    }



    public static final Creator<CmdAudioParameterRespInfo> CREATOR = new Creator<CmdAudioParameterRespInfo>() {
        @Override
        public CmdAudioParameterRespInfo createFromParcel(Parcel in) {
            return new CmdAudioParameterRespInfo(in);
        }

        @Override
        public CmdAudioParameterRespInfo[] newArray(int size) {
            return new CmdAudioParameterRespInfo[size];
        }
    };

    /**
     * Refills the existing instance; the read order must match writeToParcel exactly.
     */
    public void readFromParcel(Parcel in) {

        samplingRate = in.readInt();
        bitsPerSample = in.readInt();
        channel = in.readInt();
        framSize = in.readInt();
    }
}
