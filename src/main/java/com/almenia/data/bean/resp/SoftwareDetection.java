/*
 * Holds one app's scan result and passes it through an Android Parcel. The result has five
 * identity strings including an MD5 string, two flags and six int scores. The Parcel constructor
 * reads back exactly what writeToParcel writes, and CREATOR sends createFromParcel to that
 * constructor.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class SoftwareDetection implements Parcelable {
    public String Name;
    public String Version;
    public String FileName;
    public String PackageName;
    public String FileMd5;
    public boolean hasTrojan;//有木马
    public boolean hasBug; //有漏洞

    public int SoftAd;
    public int SoftwareSign; //签名相关
    public int SoftwareProtected; //保护
    public int SoftwareObfuscated; //混淆
    public int Sensitive; //隐私敏感
    public int PrivateCall; //隐私调用


    /**
     * Every field is read here, so a copy built from a Parcel keeps all of them.
     * Reads must follow the write order exactly.
     */
    public SoftwareDetection(Parcel in) {
        Name = in.readString();
        Version = in.readString();
        FileName = in.readString();
        PackageName = in.readString();
        FileMd5 = in.readString();
        // The wire order is not the declaration order: five strings, then three ints, then the two
        // flag bytes, then SoftAd, Sensitive and PrivateCall; a new field must sit at the same
        // place in both methods.
        SoftwareSign = in.readInt();
        SoftwareProtected = in.readInt();
        SoftwareObfuscated = in.readInt();
        hasTrojan = in.readByte() != 0;
        hasBug = in.readByte() != 0;
        SoftAd = in.readInt();
        Sensitive = in.readInt();
        PrivateCall = in.readInt();
    }

    public static final Creator<SoftwareDetection> CREATOR = new Creator<SoftwareDetection>() {
        @Override
        public SoftwareDetection createFromParcel(Parcel in) {
            return new SoftwareDetection(in);
        }

        @Override
        public SoftwareDetection[] newArray(int size) {
            return new SoftwareDetection[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Version);
        dest.writeString(FileName);
        dest.writeString(PackageName);
        dest.writeString(FileMd5);
        dest.writeInt(SoftwareSign);
        dest.writeInt(SoftwareProtected);
        dest.writeInt(SoftwareObfuscated);
        // Each flag is written as 1 or 0 and read back with != 0, so any non-zero byte counts as
        // true.
        dest.writeByte((byte) (hasTrojan ? 1 : 0));
        dest.writeByte((byte) (hasBug ? 1 : 0));
        dest.writeInt(SoftAd);
        dest.writeInt(Sensitive);
        dest.writeInt(PrivateCall);
    }
}
