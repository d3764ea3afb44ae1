/*
 * Holds a config response and moves it through a Parcel: a keyword list, a list of background
 * music entries, a remaining count and one image URL. writeToParcel writes the two lists first,
 * then the int and the string. The Parcel constructor and readFromParcel read them back in that
 * order, rebuilding the music entries through BackgroundMusicBean.CREATOR.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.resp.BackgroundMusicBean;

import java.util.List;

public class GetAIImageVideoConfigRespInfo implements Parcelable {
    public List<String> KeyWordList;
    public List<BackgroundMusicBean> BackgroundMusicList;
    public int RemainNum;
    public String ConflateImageUrl;


    public GetAIImageVideoConfigRespInfo() {
    }

    public GetAIImageVideoConfigRespInfo(Parcel in) {
        KeyWordList = in.createStringArrayList();
        // A typed list stores no class name for each element, so the reader must name
        // BackgroundMusicBean.CREATOR itself, matching writeTypedList in writeToParcel.
        BackgroundMusicList = in.createTypedArrayList(BackgroundMusicBean.CREATOR);
        RemainNum = in.readInt();
        ConflateImageUrl = in.readString();
    }

    public static final Creator<GetAIImageVideoConfigRespInfo> CREATOR = new Creator<GetAIImageVideoConfigRespInfo>() {
        @Override
        public GetAIImageVideoConfigRespInfo createFromParcel(Parcel in) {
            return new GetAIImageVideoConfigRespInfo(in);
        }

        @Override
        public GetAIImageVideoConfigRespInfo[] newArray(int size) {
            return new GetAIImageVideoConfigRespInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel source) {
        KeyWordList = source.createStringArrayList();
        BackgroundMusicList = source.createTypedArrayList(BackgroundMusicBean.CREATOR);
        RemainNum = source.readInt();
        ConflateImageUrl = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(KeyWordList);
        dest.writeTypedList(BackgroundMusicList);
        dest.writeInt(RemainNum);
        dest.writeString(ConflateImageUrl);
    }
}
