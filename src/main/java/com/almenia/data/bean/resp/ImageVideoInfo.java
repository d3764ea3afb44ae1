/*
 * Describes one task that turns an image and audio into a video, with its URLs, state, length,
 * creation time and a local selection flag. All of these are parceled in declaration order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageVideoInfo implements Parcelable {

    public long TaskID;
    public String ImageUrl;
    public String AudioUrl;
    public int State;
    public long VideoSecond;
    public String AiVideoUrl;
    public String CreateTime;

    public boolean select;//是否选中 非接口返回字段

    public ImageVideoInfo() {
    }

    public ImageVideoInfo(Parcel in) {
        TaskID = in.readLong();
        ImageUrl = in.readString();
        AudioUrl = in.readString();
        State = in.readInt();
        VideoSecond = in.readLong();
        AiVideoUrl = in.readString();
        CreateTime = in.readString();
        // The flag travels as one byte: true is written as 1, and 1 != 0 reads back as true, so
        // the selection survives parcelling even though it is local.
        select = in.readByte() != 0;
    }

    public static final Creator<ImageVideoInfo> CREATOR = new Creator<ImageVideoInfo>() {
        @Override
        public ImageVideoInfo createFromParcel(Parcel in) {
            return new ImageVideoInfo(in);
        }

        @Override
        public ImageVideoInfo[] newArray(int size) {
            return new ImageVideoInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of long, string, string, int, long, string, string, byte must mirror the
        // Parcel constructor line by line.
        dest.writeLong(TaskID);
        dest.writeString(ImageUrl);
        dest.writeString(AudioUrl);
        dest.writeInt(State);
        dest.writeLong(VideoSecond);
        dest.writeString(AiVideoUrl);
        dest.writeString(CreateTime);
        dest.writeByte((byte) (select ? 1 : 0));
    }
}
