/*
 * Holds a signed-in user's profile, tokens, upload quotas and lock settings, and copies all
 * twenty-two fields through an Android Parcel. writeToParcel sets the order on the wire, which
 * differs from the order of the field declarations. The Parcel constructor used by CREATOR and
 * readFromParcel read that same order, so a new field must be added at the same position in all
 * three methods.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    public long UserID;//	Int64	用户ID
    public String AccessToken; //	String	调用令牌
    public String JWTToken; //	String	调用令牌
    public String UserName; //	String	用户名称
    public String NickName; //	String	用户昵称
    public String Photo; //	String	头像
    public String EmailAccount; //	String	电子邮箱帐号
    public String MobilePhone; //	String	手机号码
    public int UploadTotalSize;//	Int	可上传总大小（GB）	10
    public double UploadFileSize;//	Double	上传进度大小	12.3
    public int UploadFileCount;//	Int	上传文件数量	10
    public int UploadTotalCount;//	Int	可上传总数量	100

    /**
     * Starts as false for objects built with the no-argument constructor; the Parcel constructor
     * replaces it with whatever byte was written.
     */
    public boolean IsNewRegister = false;
    public boolean IsOpenSafetyLock ;//	Boolean	是否设置安全锁(0,1)
    public boolean IsOpenHandLock;//	Boolean	是否开启手势锁(0,1)
    public String HandLockValue;//	String	手势锁值
    public boolean IsOpenDigitLock;//	Boolean	是否开启密码锁(0,1)
    public String DigitLockValue;//	String	密码锁值
    public int RemainReplaceNum; //	Int	剩余可替换真机次数
    public boolean IsRemoteLogin;//	Boolean	是否允许远程登入(0,1)
    public boolean IsVisitor;
    public boolean IsSetPassword;






    public UserInfo() {

    }

    /**
     * Reads follow writeToParcel, not the declarations: Photo comes before NickName, and
     * UploadFileSize sits between EmailAccount and MobilePhone. Moving one read without its
     * matching write would, for example, put the nickname text into Photo.
     */
    public UserInfo(Parcel in) {





        UserID = in.readLong();
        AccessToken = in.readString();
        UserName = in.readString();
        Photo = in.readString();
        NickName = in.readString();
        EmailAccount = in.readString();
        UploadFileSize = in.readDouble();
        MobilePhone = in.readString();
        UploadTotalSize = in.readInt();
        UploadFileCount = in.readInt();
        UploadTotalCount = in.readInt();
        JWTToken = in.readString();
        // Booleans travel as one byte each. writeToParcel stores 1 for true and 0 for false, and
        // any nonzero byte reads back as true, so IsVisitor set to true becomes byte 1 and returns
        // as true.
        IsNewRegister = in.readByte() != 0;
        IsOpenSafetyLock = in.readByte() != 0;
        IsOpenHandLock = in.readByte() != 0;
        HandLockValue = in.readString();
        IsOpenDigitLock = in.readByte() != 0;
        DigitLockValue = in.readString();
        RemainReplaceNum = in.readInt();
        IsRemoteLogin = in.readByte() != 0;
        IsVisitor = in.readByte()!=0;
        IsSetPassword = in.readByte()!=0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing UserInfo with the same read sequence as the Parcel constructor; the two
     * sequences must stay identical.
     */
    public void readFromParcel(Parcel in) {
        UserID = in.readLong();
        AccessToken = in.readString();
        UserName = in.readString();
        Photo = in.readString();
        NickName = in.readString();
        EmailAccount = in.readString();
        UploadFileSize = in.readDouble();
        MobilePhone = in.readString();
        UploadTotalSize = in.readInt();
        UploadFileCount = in.readInt();
        UploadTotalCount = in.readInt();
        JWTToken = in.readString();
        IsNewRegister = in.readByte() != 0;
        IsOpenSafetyLock = in.readByte() != 0;
        IsOpenHandLock = in.readByte() != 0;
        HandLockValue = in.readString();
        IsOpenDigitLock = in.readByte() != 0;
        DigitLockValue = in.readString();
        RemainReplaceNum = in.readInt();
        IsRemoteLogin = in.readByte() != 0;
        IsVisitor = in.readByte()!=0;
        IsSetPassword = in.readByte()!=0;
    }

    /**
     * Writes twelve values of mixed types before the first boolean byte. Changing a type here,
     * such as writing UploadFileSize with writeInt instead of writeDouble, shifts every later read
     * by the difference in size.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(UserID);
        dest.writeString(AccessToken);
        dest.writeString(UserName);
        dest.writeString(Photo);
        dest.writeString(NickName);
        dest.writeString(EmailAccount);
        dest.writeDouble(UploadFileSize);
        dest.writeString(MobilePhone);
        dest.writeInt(UploadTotalSize);
        dest.writeInt(UploadFileCount);
        dest.writeInt(UploadTotalCount);
        dest.writeString(JWTToken);
        dest.writeByte((byte) (IsNewRegister ? 1 : 0));
        dest.writeByte((byte) (IsOpenSafetyLock ? 1 : 0));
        dest.writeByte((byte) (IsOpenHandLock ? 1 : 0));
        dest.writeString(HandLockValue);
        dest.writeByte((byte) (IsOpenDigitLock ? 1 : 0));
        dest.writeString(DigitLockValue);
        dest.writeInt(RemainReplaceNum);
        dest.writeByte((byte) (IsRemoteLogin ? 1 : 0));
        dest.writeByte((byte) (IsVisitor ? 1 : 0));
        dest.writeByte((byte) (IsSetPassword ? 1 : 0));
    }
}
