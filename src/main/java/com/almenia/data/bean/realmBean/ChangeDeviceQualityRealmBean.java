/*
 * Stores a per-device quality value as a Realm object keyed by MobileDeviceID and sends it through
 * Parcels as a long id followed by an int quality. The Parcel constructor, readFromParcel and
 * writeToParcel all go through the realmGet$ and realmSet$ accessors rather than the fields. This
 * lets a managed Realm proxy, which overrides those accessors, reach the stored values.
 */
package com.almenia.data.bean.realmBean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmModel;
import io.realm.com_almenia_data_bean_realmBean_ChangeDeviceQualityRealmBeanRealmProxyInterface;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class ChangeDeviceQualityRealmBean implements RealmModel, Parcelable, com_almenia_data_bean_realmBean_ChangeDeviceQualityRealmBeanRealmProxyInterface {


    public static final Creator<ChangeDeviceQualityRealmBean> CREATOR = new Creator<ChangeDeviceQualityRealmBean>() {
        @Override
        public ChangeDeviceQualityRealmBean createFromParcel(Parcel in) {
            return new ChangeDeviceQualityRealmBean(in);
        }

        @Override
        public ChangeDeviceQualityRealmBean[] newArray(int size) {
            return new ChangeDeviceQualityRealmBean[size];
        }
    };
    @PrimaryKey
    public long MobileDeviceID;  //修改哪个机器的码率
    public int quality;  //修改成哪个码率



    public ChangeDeviceQualityRealmBean() {
        // a managed proxy attaches its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ChangeDeviceQualityRealmBean(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$MobileDeviceID(in.readLong());
        realmSet$quality(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance through the setters. On a managed object that means writing to Realm,
     * which Realm permits only inside a write transaction.
     */
    public void readFromParcel(Parcel in) {
        realmSet$MobileDeviceID(in.readLong());
        realmSet$quality(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(realmGet$MobileDeviceID());
        dest.writeInt(realmGet$quality());
    }

    @Override
    public long realmGet$MobileDeviceID() {
        return MobileDeviceID;
    }

    @Override
    public int realmGet$quality() {
        return quality;
    }

    @Override
    public void realmSet$MobileDeviceID(long MobileDeviceID) {
        this.MobileDeviceID = MobileDeviceID;
    }

    @Override
    public void realmSet$quality(int quality) {
        this.quality = quality;
    }
}
