/*
 * Holds clone template limits and an introduction text and moves them through a Parcel.
 * UserTemmplateSizeLimit is a boxed Long that may be null, so the write and read sides put a
 * one-byte presence flag ahead of it. Every other field is written and read in plain order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CloneTemplateConfigInfo implements Parcelable {
   public int UserTemmplateLimit;
   public Long UserTemmplateSizeLimit;
   public int UserDeviceRemainderHour;
   public int UserDayCloneLimit;
   public int UserTemmplateCleanHour;
   public String CloneFunctionIntroduce;

    public CloneTemplateConfigInfo(Parcel in) {
        UserTemmplateLimit = in.readInt();
        // A flag of 0 means null and that no long follows. Any other value means a long follows
        // and must be read next.
        if (in.readByte() == 0) {
            UserTemmplateSizeLimit = null;
        } else {
            UserTemmplateSizeLimit = in.readLong();
        }
        UserDeviceRemainderHour = in.readInt();
        UserDayCloneLimit = in.readInt();
        UserTemmplateCleanHour = in.readInt();
        CloneFunctionIntroduce = in.readString();
    }

    public static final Creator<CloneTemplateConfigInfo> CREATOR = new Creator<CloneTemplateConfigInfo>() {
        @Override
        public CloneTemplateConfigInfo createFromParcel(Parcel in) {
            return new CloneTemplateConfigInfo(in);
        }

        @Override
        public CloneTemplateConfigInfo[] newArray(int size) {
            return new CloneTemplateConfigInfo[size];
        }
    };

    public CloneTemplateConfigInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(UserTemmplateLimit);
        // Example: null writes only the byte 0, while 5000 writes the byte 1 and then the long
        // 5000, which the constructor reads back as 1 and then 5000. Unboxing a null Long here
        // would throw, which this check prevents.
        if (UserTemmplateSizeLimit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(UserTemmplateSizeLimit);
        }
        dest.writeInt(UserDeviceRemainderHour);
        dest.writeInt(UserDayCloneLimit);
        dest.writeInt(UserTemmplateCleanHour);
        dest.writeString(CloneFunctionIntroduce);
    }
}
