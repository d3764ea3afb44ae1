/*
 * Holds an application introduction with its list of AppGameBean entries, and passes it through a
 * Parcel. The id, name and intro are written first and the game list last. Each game list entry is
 * rebuilt through AppGameBean.CREATOR, so that class's own field order governs the nested data.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//App介绍实体类
public class AppIntroBean implements Parcelable {

    public int ID;
    public String Name;
    public String Intro;
    public List<AppGameBean> AppGames;


    public AppIntroBean() {
    }

    /**
     * Reads ID, Name and Intro before AppGames, matching writeToParcel. A null AppGames list reads
     * back as null.
     */
    public AppIntroBean(Parcel in) {
        ID = in.readInt();
        Name = in.readString();
        Intro = in.readString();
        AppGames = in.createTypedArrayList(AppGameBean.CREATOR);
    }

    public static final Creator<AppIntroBean> CREATOR = new Creator<AppIntroBean>() {
        @Override
        public AppIntroBean createFromParcel(Parcel in) {
            return new AppIntroBean(in);
        }

        @Override
        public AppIntroBean[] newArray(int size) {
            return new AppIntroBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeString(Name);
        dest.writeString(Intro);
        dest.writeTypedList(AppGames);
    }

}
