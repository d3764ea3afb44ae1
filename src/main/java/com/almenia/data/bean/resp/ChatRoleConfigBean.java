/*
 * Holds a list of Long values and a list of BackgroundMusicBean entries and moves both through a
 * Parcel. The Long list goes first, in the generic list format; the music list follows in the
 * typed format, driven by BackgroundMusicBean.CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChatRoleConfigBean implements Parcelable {
    public List<Long> ChatModelInfoList;
    public List<BackgroundMusicBean> BackgroundMusicList;

    public ChatRoleConfigBean(Parcel in) {
        // The field is set to a new ArrayList before readList fills it, so ChatModelInfoList is
        // never null after reading, even if null was written.
        in.readList(ChatModelInfoList = new ArrayList<>(),Long.class.getClassLoader());
        BackgroundMusicList = in.createTypedArrayList(BackgroundMusicBean.CREATOR);
    }

    public static final Creator<ChatRoleConfigBean> CREATOR = new Creator<ChatRoleConfigBean>() {
        @Override
        public ChatRoleConfigBean createFromParcel(Parcel in) {
            return new ChatRoleConfigBean(in);
        }

        @Override
        public ChatRoleConfigBean[] newArray(int size) {
            return new ChatRoleConfigBean[size];
        }
    };

    public ChatRoleConfigBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        in.readList(ChatModelInfoList = new ArrayList<>(),Long.class.getClassLoader());
        // createTypedArrayList returns null when a null list was written, so, unlike
        // ChatModelInfoList, this field can come back null.
        BackgroundMusicList = in.createTypedArrayList(BackgroundMusicBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(ChatModelInfoList);
        dest.writeTypedList(BackgroundMusicList);
    }
}
