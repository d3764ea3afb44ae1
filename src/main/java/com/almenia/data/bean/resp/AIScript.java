/*
 * Holds a script name and an integer script type and passes them between components as a
 * Parcelable, name before type. The constructor and readFromParcel read in that order;
 * readFromParcel overwrites an existing instance instead of making a new one.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class AIScript implements Parcelable {

    /**
     * ScriptName : 点击宝箱→点击OK→准备完毕
     * ScriptType : 0
     */

    public String ScriptName;
    public int ScriptType;

    public AIScript() {
    }

    public AIScript(Parcel in) {
        ScriptName = in.readString();
        ScriptType = in.readInt();
    }

    public static final Creator<AIScript> CREATOR = new Creator<AIScript>() {
        @Override
        public AIScript createFromParcel(Parcel in) {
            return new AIScript(in);
        }

        @Override
        public AIScript[] newArray(int size) {
            return new AIScript[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        ScriptName = in.readString();
        ScriptType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ScriptName);
        // The type int follows the name string here and in both readers; the two must stay in this
        // order.
        dest.writeInt(ScriptType);
    }
}
