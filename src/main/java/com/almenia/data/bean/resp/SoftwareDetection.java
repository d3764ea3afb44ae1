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
     * hasTrojan, hasBug, SoftAd, Sensitive and PrivateCall are never read here, so a copy built
     * from a Parcel has them false or 0. Reads must follow the write order exactly.
     */
    public SoftwareDetection(Parcel in) {
        Name = in.readString();
        Version = in.readString();
        FileName = in.readString();
        PackageName = in.readString();
        FileMd5 = in.readString();
        SoftwareSign = in.readInt();
        SoftwareProtected = in.readInt();
        SoftwareObfuscated = in.readInt();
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
    }
}
