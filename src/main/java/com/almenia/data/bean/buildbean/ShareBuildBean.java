/*
 * Pairs a share type code with a name, written to a Parcel as an int followed by a string.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareBuildBean implements Parcelable{
    /**
     * Nothing here limits the value; any int that is set is written and read back unchanged.
     */
    public int ShareType; //分享类型，1 正常分享，2链接分享
    public String name;


    public ShareBuildBean(){}

    /**
     * Reads the type, then the name, in write order.
     */
    public ShareBuildBean(Parcel in) {
        ShareType = in.readInt();
        name = in.readString();
    }

    public static final Creator<ShareBuildBean> CREATOR = new Creator<ShareBuildBean>() {
        @Override
        public ShareBuildBean createFromParcel(Parcel in) {
            return new ShareBuildBean(in);
        }

        @Override
        public ShareBuildBean[] newArray(int size) {
            return new ShareBuildBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Does the same read as the Parcel constructor on an existing instance.
     */
    public void readFromParcel(Parcel in){
        ShareType = in.readInt();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ShareType);
        dest.writeString(name);
    }
}
