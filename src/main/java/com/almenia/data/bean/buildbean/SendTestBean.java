/*
 * Holds a name, a speed string and a percent value, written to a Parcel as string, string, int.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class SendTestBean implements Parcelable {
   public String  name;
   public String  speed;
   public int  percent;

   public SendTestBean(){

   }

    /**
     * name and speed are both strings, so only their order tells them apart; keep it matched with
     * writeToParcel.
     */
    public SendTestBean(Parcel in) {
        name = in.readString();
        speed = in.readString();
        percent = in.readInt();
    }

    public static final Creator<SendTestBean> CREATOR = new Creator<SendTestBean>() {
        @Override
        public SendTestBean createFromParcel(Parcel in) {
            return new SendTestBean(in);
        }

        @Override
        public SendTestBean[] newArray(int size) {
            return new SendTestBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance with the same sequence as the Parcel constructor.
     */
    public void readFromParcel(Parcel in){
        name = in.readString();
        speed = in.readString();
        percent = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(speed);
        dest.writeInt(percent);
    }
}
