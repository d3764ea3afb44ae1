/*
 * Records one file upload as a Realm object keyed by fileMD5. It holds the file's ids, paths,
 * size, target address, progress, outcome flags and extra values such as token, package name,
 * version code and icon data. The same object travels through Parcels as nineteen values in one
 * fixed order shared by the Parcel constructor, readFromParcel and writeToParcel. All three go
 * through the realmGet$ and realmSet$ accessors, so a managed Realm proxy, which overrides them,
 * reaches the stored row rather than the plain fields.
 */
package com.almenia.data.bean.realmBean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmModel;
import io.realm.com_almenia_data_bean_realmBean_UpLoadRealmBeanRealmProxyInterface;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class UpLoadRealmBean implements RealmModel, Parcelable, com_almenia_data_bean_realmBean_UpLoadRealmBeanRealmProxyInterface {
    public static final Creator<UpLoadRealmBean> CREATOR = new Creator<UpLoadRealmBean>() {
        @Override
        public UpLoadRealmBean createFromParcel(Parcel in) {
            return new UpLoadRealmBean(in);
        }

        @Override
        public UpLoadRealmBean[] newArray(int size) {
            return new UpLoadRealmBean[size];
        }
    };
    @PrimaryKey
    public String fileMD5; //数据库表里面主键
    public long Uid; //文件上传id
    public String     rUpLoadFilePath; //待上传文件路径
    public String  filePath; //本地文件路径
    /**
     * Kept as a long, so sizes above Integer.MAX_VALUE (about 2.1 billion bytes) still fit, and it
     * is sent with writeLong and readLong.
     */
    public long totalByte; //文件大小
    public String     fileName; //文件名称
    public String     FileType; //文件后缀
    public String  uploadUrl; //上传地址
    /**
     * No range is enforced here, so any int that is set is stored and parcelled as it is.
     */
    public int     progress; //进度
    public  boolean isSuccess; //成功失败
    /**
     * isSuccess and isFail are separate flags, each parcelled as byte 1 or 0, and nothing in this
     * class keeps them exclusive.
     */
    public  boolean isFail; //成功失败

    /**
     * In the Parcel stream this value sits between packageName and logoBase64, not where it is
     * declared. The stream order follows the read and write methods, not the field order.
     */
    public int versionCode;




    /**
     * Parcelled as a string directly after the two flags.
     */
    public String speedStr;
    //临时参数
    public String  token;
    public String  packageName;
    /**
     * Parcelled after logoBase64 and before FileID.
     */
    public int     uploadType; //上传方式
    public String  logoBase64; //APP图标
    /**
     * A long that is separate from Uid, and the last long in the Parcel stream, just before
     * SynchroStorageTotalNum.
     */
    public long FileID;
    public int SynchroStorageTotalNum;//同步数量




    public UpLoadRealmBean() {
        // a managed proxy attaches its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the proxy context, then reads in write order. Strings come through readString, which
     * returns null where writeString wrote null, and the two flags come as bytes.
     */
    public UpLoadRealmBean(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$fileMD5(in.readString());
        realmSet$Uid(in.readLong());
        realmSet$rUpLoadFilePath(in.readString());
        realmSet$filePath(in.readString());
        realmSet$totalByte(in.readLong());
        realmSet$fileName(in.readString());
        realmSet$FileType(in.readString());
        realmSet$uploadUrl(in.readString());
        realmSet$progress(in.readInt());
        // Any nonzero byte becomes true, matching the 1 or 0 that writeToParcel writes.
        realmSet$isSuccess(in.readByte() != 0);
        realmSet$isFail(in.readByte() != 0);
        realmSet$speedStr(in.readString());
        realmSet$token(in.readString());
        realmSet$packageName(in.readString());
        // This read must stay at this exact position, because it sits among string reads. Moving
        // it would make every later read take the wrong bytes.
        realmSet$versionCode(in.readInt());
        realmSet$logoBase64(in.readString());
        realmSet$uploadType(in.readInt());
        realmSet$FileID(in.readLong());
        realmSet$SynchroStorageTotalNum(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Runs the same sequence as the Parcel constructor to refill an existing object. On a managed
     * instance, each setter writes to Realm and needs an open write transaction.
     */
    public void readFromParcel(Parcel in) {
        realmSet$fileMD5(in.readString());
        realmSet$Uid(in.readLong());
        realmSet$rUpLoadFilePath(in.readString());
        realmSet$filePath(in.readString());
        realmSet$totalByte(in.readLong());
        realmSet$fileName(in.readString());
        realmSet$FileType(in.readString());
        realmSet$uploadUrl(in.readString());
        realmSet$progress(in.readInt());
        realmSet$isSuccess(in.readByte() != 0);
        realmSet$isFail(in.readByte() != 0);
        realmSet$speedStr(in.readString());
        realmSet$token(in.readString());
        realmSet$packageName(in.readString());
        realmSet$versionCode(in.readInt());
        realmSet$logoBase64(in.readString());
        realmSet$uploadType(in.readInt());
        realmSet$FileID(in.readLong());
        realmSet$SynchroStorageTotalNum(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the values in the order both readers expect. A new field has to be added at the
        // same position in all three methods, or every value after it shifts.
        dest.writeString(realmGet$fileMD5());
        dest.writeLong(realmGet$Uid());
        dest.writeString(realmGet$rUpLoadFilePath());
        dest.writeString(realmGet$filePath());
        dest.writeLong(realmGet$totalByte());
        dest.writeString(realmGet$fileName());
        dest.writeString(realmGet$FileType());
        dest.writeString(realmGet$uploadUrl());
        dest.writeInt(realmGet$progress());
        // Each flag becomes byte 1 or 0, which the readers turn back into a boolean with != 0.
        dest.writeByte((byte) (realmGet$isSuccess() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isFail() ? 1 : 0));
        dest.writeString(realmGet$speedStr());
        dest.writeString(realmGet$token());
        dest.writeString(realmGet$packageName());
        dest.writeInt(realmGet$versionCode());
        dest.writeString(realmGet$logoBase64());
        dest.writeInt(realmGet$uploadType());
        dest.writeLong(realmGet$FileID());
        dest.writeInt(realmGet$SynchroStorageTotalNum());
    }


    /**
     * These accessors only read and assign the plain fields. On a managed object Realm's proxy
     * replaces them, which is why the Parcel code and toString call them instead of reading fields
     * directly.
     */
    @Override
    public long realmGet$FileID() {
        return FileID;
    }

    @Override
    public String realmGet$FileType() {
        return FileType;
    }

    @Override
    public int realmGet$SynchroStorageTotalNum() {
        return SynchroStorageTotalNum;
    }

    @Override
    public long realmGet$Uid() {
        return Uid;
    }

    @Override
    public String realmGet$fileMD5() {
        return fileMD5;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public String realmGet$filePath() {
        return filePath;
    }

    @Override
    public boolean realmGet$isFail() {
        return isFail;
    }

    @Override
    public boolean realmGet$isSuccess() {
        return isSuccess;
    }

    @Override
    public String realmGet$logoBase64() {
        return logoBase64;
    }

    @Override
    public String realmGet$packageName() {
        return packageName;
    }

    @Override
    public int realmGet$progress() {
        return progress;
    }

    @Override
    public String realmGet$rUpLoadFilePath() {
        return rUpLoadFilePath;
    }

    @Override
    public String realmGet$speedStr() {
        return speedStr;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public long realmGet$totalByte() {
        return totalByte;
    }

    @Override
    public int realmGet$uploadType() {
        return uploadType;
    }

    @Override
    public String realmGet$uploadUrl() {
        return uploadUrl;
    }

    @Override
    public int realmGet$versionCode() {
        return versionCode;
    }

    @Override
    public void realmSet$FileID(long FileID) {
        this.FileID = FileID;
    }

    @Override
    public void realmSet$FileType(String FileType) {
        this.FileType = FileType;
    }

    @Override
    public void realmSet$SynchroStorageTotalNum(int SynchroStorageTotalNum) {
        this.SynchroStorageTotalNum = SynchroStorageTotalNum;
    }

    @Override
    public void realmSet$Uid(long Uid) {
        this.Uid = Uid;
    }

    @Override
    public void realmSet$fileMD5(String fileMD5) {
        this.fileMD5 = fileMD5;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void realmSet$filePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void realmSet$isFail(boolean isFail) {
        this.isFail = isFail;
    }

    @Override
    public void realmSet$isSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    @Override
    public void realmSet$logoBase64(String logoBase64) {
        this.logoBase64 = logoBase64;
    }

    @Override
    public void realmSet$packageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void realmSet$progress(int progress) {
        this.progress = progress;
    }

    @Override
    public void realmSet$rUpLoadFilePath(String rUpLoadFilePath) {
        this.rUpLoadFilePath = rUpLoadFilePath;
    }

    @Override
    public void realmSet$speedStr(String speedStr) {
        this.speedStr = speedStr;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public void realmSet$totalByte(long totalByte) {
        this.totalByte = totalByte;
    }

    @Override
    public void realmSet$uploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    @Override
    public void realmSet$uploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    @Override
    public void realmSet$versionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String toString() {
        // Builds a debug string through the getters from fileMD5 through progress. The flags,
        // speedStr, token, packageName, versionCode, logoBase64, uploadType, FileID and
        // SynchroStorageTotalNum are not included.
        return "UpLoadRealmBean{" +
                "fileMD5='" + realmGet$fileMD5() + '\'' +
                ", Uid=" + realmGet$Uid() +
                ", rUpLoadFilePath='" + realmGet$rUpLoadFilePath() + '\'' +
                ", filePath='" + realmGet$filePath() + '\'' +
                ", totalByte=" + realmGet$totalByte() +
                ", fileName='" + realmGet$fileName() + '\'' +
                ", FileType='" + realmGet$FileType() + '\'' +
                ", uploadUrl='" + realmGet$uploadUrl() + '\'' +
                ", progress=" + realmGet$progress() +
                '}';
    }
}
