/*
 * Stores a per-device fps setting as a Realm object keyed by MobileDeviceID and passes it between
 * components as a Parcel, a long id followed by an int fps. The Parcel code touches the fields
 * only through the realmGet$ and realmSet$ accessors. For a managed object, Realm's proxy subclass
 * overrides those accessors so that they read and write the database instead of the plain fields.
 */
package com.almenia.data.bean.realmBean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmModel;
import io.realm.com_almenia_data_bean_realmBean_ChangeDeviceFpsRealmBeanRealmProxyInterface;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class ChangeDeviceFpsRealmBean implements RealmModel, Parcelable, com_almenia_data_bean_realmBean_ChangeDeviceFpsRealmBeanRealmProxyInterface {
    public static final Creator<ChangeDeviceFpsRealmBean> CREATOR = new Creator<ChangeDeviceFpsRealmBean>() {
        @Override
        public ChangeDeviceFpsRealmBean createFromParcel(Parcel in) {
            return new ChangeDeviceFpsRealmBean(in);
        }

        @Override
        public ChangeDeviceFpsRealmBean[] newArray(int size) {
            return new ChangeDeviceFpsRealmBean[size];
        }
    };


    @PrimaryKey
    public long MobileDeviceID;  //修改哪个机器的帧率
    public int fps;  //修改成哪个帧率



    public ChangeDeviceFpsRealmBean() {
        // a managed proxy attaches its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ChangeDeviceFpsRealmBean(Parcel in) {
        // Attaches the Realm context before the setters below run, because on a proxy those
        // setters depend on it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$MobileDeviceID(in.readLong());
        realmSet$fps(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        realmSet$MobileDeviceID(in.readLong());
        realmSet$fps(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(realmGet$MobileDeviceID());
        dest.writeInt(realmGet$fps());
    }


    @Override
    public long realmGet$MobileDeviceID() {
        return MobileDeviceID;
    }

    @Override
    public int realmGet$fps() {
        return fps;
    }

    @Override
    public void realmSet$MobileDeviceID(long MobileDeviceID) {
        this.MobileDeviceID = MobileDeviceID;
    }

    @Override
    public void realmSet$fps(int fps) {
        this.fps = fps;
    }
}
