/*
 * Describes one published tool project: its texts, author, identifiers, labels, version and
 * switches. It is passed through a Parcel. The Parcel constructor and writeToParcel handle the
 * fields positionally and in lockstep. The declaration order of the fields differs from the Parcel
 * order, so it is the order inside writeToParcel that matters. Lists use their own encodings:
 * writeStringList for Labels and writeList for SystemCode.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//工具类型
public class AppToolBean implements Parcelable {
    public  String Name;
    public  String Intro;
    public  String Desc;
    public  String Description;
    public  long ProjectID;
    public  long VersionID;
    public  String Author;
    public String AuthorPhoto;
    public  String Title;
    public  String Icon;
    public List<String> Labels;
    public  int Resolution;
    public  String ProjectVersion;
    public  String ProjectPrompt;
    public  int PublishType;
    public  String ShareKey;
    public  String QQ;
    public  String Download;
    /**
     * Declared after Download but written after SystemCode, just before EditSwitch.
     */
    public boolean skipVersionUpdate;

    /**
     * Each element is written by writeList with a type tag and comes back as an Integer through
     * the Integer class loader.
     */
    public List<Integer> SystemCode;
    /**
     * 是否允许编辑
     */
    public boolean EditSwitch;

    public AppToolBean() {
    }

    /**
     * Reads 21 values in exactly the order writeToParcel writes them. Strings, longs, ints and
     * bytes are interleaved, so adding or moving one field shifts every value after it.
     */
    public AppToolBean(Parcel in) {
        Name = in.readString();
        Intro = in.readString();
        Desc = in.readString();
        Description = in.readString();
        ProjectID = in.readLong();
        VersionID = in.readLong();
        Author = in.readString();
        AuthorPhoto = in.readString();
        Title = in.readString();
        Icon = in.readString();
        // Paired with writeStringList. A null Labels list reads back as null.
        Labels = in.createStringArrayList();
        Resolution = in.readInt();
        ProjectVersion = in.readString();
        ProjectPrompt = in.readString();
        PublishType = in.readInt();
        ShareKey = in.readString();
        QQ = in.readString();
        Download = in.readString();
        // Paired with writeList. A null SystemCode list reads back as null.
        SystemCode = in.readArrayList(Integer.class.getClassLoader());
        // Any non-zero byte restores true. This byte and EditSwitch are the last two values in the
        // Parcel.
        skipVersionUpdate = in.readByte() != 0;
        EditSwitch = in.readByte() != 0;
    }

    public static final Creator<AppToolBean> CREATOR = new Creator<AppToolBean>() {
        @Override
        public AppToolBean createFromParcel(Parcel in) {
            return new AppToolBean(in);
        }

        @Override
        public AppToolBean[] newArray(int size) {
            return new AppToolBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence defines the Parcel layout the constructor reads. A new field has to be added
     * at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeString(Intro);
        dest.writeString(Desc);
        dest.writeString(Description);
        dest.writeLong(ProjectID);
        dest.writeLong(VersionID);
        dest.writeString(Author);
        dest.writeString(AuthorPhoto);
        dest.writeString(Title);
        dest.writeString(Icon);
        dest.writeStringList(Labels);
        dest.writeInt(Resolution);
        dest.writeString(ProjectVersion);
        dest.writeString(ProjectPrompt);
        dest.writeInt(PublishType);
        dest.writeString(ShareKey);
        dest.writeString(QQ);
        dest.writeString(Download);
        dest.writeList(SystemCode);
        // Booleans are stored as one byte each: 1 for true and 0 for false.
        dest.writeByte((byte) (skipVersionUpdate ? 1 : 0));
        dest.writeByte((byte) (EditSwitch ? 1 : 0));
    }
}
