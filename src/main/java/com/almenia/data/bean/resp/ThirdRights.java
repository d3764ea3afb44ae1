/*
 * Describes one rights item and moves it through an Android Parcel. The item has an ID, a name, a
 * display price, a count, icon and intro text, a state code, a creation time string and an order
 * number. writeToParcel, the Parcel constructor and readFromParcel share one order: long, string,
 * double, int, two strings, int, two strings.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ThirdRights implements Parcelable {

     public long ID;

     public String Name;
     public double ShowPrice;
     public int Number;
     public String Icon;
     public String Intro;
     public int State;
     public String CreateTime;
     public String DetailOrderNo;

     public ThirdRights(){}

     public ThirdRights(Parcel in) {
          ID = in.readLong();
          Name = in.readString();
          // The price is read as a double to match writeDouble, and reading it with any other
          // width would shift every later field.
          ShowPrice = in.readDouble();
          Number = in.readInt();
          Icon = in.readString();
          Intro = in.readString();
          State = in.readInt();
          CreateTime = in.readString();
          DetailOrderNo = in.readString();
     }

     public static final Creator<ThirdRights> CREATOR = new Creator<ThirdRights>() {
          @Override
          public ThirdRights createFromParcel(Parcel in) {
               return new ThirdRights(in);
          }

          @Override
          public ThirdRights[] newArray(int size) {
               return new ThirdRights[size];
          }
     };

     @Override
     public int describeContents() {
          return 0;
     }

     /**
      * Refills an existing instance, so its read order must track writeToParcel exactly.
      */
     public void readFromParcel(Parcel in) {
          ID = in.readLong();
          Name = in.readString();
          ShowPrice = in.readDouble();
          Number = in.readInt();
          Icon = in.readString();
          Intro = in.readString();
          State = in.readInt();
          CreateTime = in.readString();
          DetailOrderNo = in.readString();
     }

     @Override
     public void writeToParcel(Parcel dest, int flags) {
          dest.writeLong(ID);
          dest.writeString(Name);
          dest.writeDouble(ShowPrice);
          dest.writeInt(Number);
          dest.writeString(Icon);
          dest.writeString(Intro);
          dest.writeInt(State);
          dest.writeString(CreateTime);
          dest.writeString(DetailOrderNo);
     }
}
