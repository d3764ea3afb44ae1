/*
 * Persists one resolution choice per device in Realm, keyed by MobileDeviceID, and serializes it
 * to a Parcel as a long id and then an int resolution. All Parcel code uses the realmGet$ and
 * realmSet$ accessors, which a managed Realm proxy overrides to reach the stored values instead of
 * the plain fields.
 */
package com.almenia.data.bean.realmBean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmModel;
import io.realm.com_almenia_data_bean_realmBean_ChangeDeviceResolutionRealmBeanRealmProxyInterface;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class ChangeDeviceResolutionRealmBean implements RealmModel, Parcelable, com_almenia_data_bean_realmBean_ChangeDeviceResolutionRealmBeanRealmProxyInterface {
    public static final Creator<ChangeDeviceResolutionRealmBean> CREATOR = new Creator<ChangeDeviceResolutionRealmBean>() {
        @Override
        public ChangeDeviceResolutionRealmBean createFromParcel(Parcel in) {
            return new ChangeDeviceResolutionRealmBean(in);
        }

        @Override
        public ChangeDeviceResolutionRealmBean[] newArray(int size) {
            return new ChangeDeviceResolutionRealmBean[size];
        }
    };

    @PrimaryKey
    public long MobileDeviceID;  //修改哪个机器的分辨率
    public int resolution;  //修改成哪个分辨率



    public ChangeDeviceResolutionRealmBean() {
        // a managed proxy attaches its Realm context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the proxy context first, then reads the long before the int, mirroring
     * writeToParcel. Swapping the two reads would split the stream at the wrong byte and give
     * wrong values for both fields.
     */
    public ChangeDeviceResolutionRealmBean(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$MobileDeviceID(in.readLong());
        realmSet$resolution(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        realmSet$MobileDeviceID(in.readLong());
        realmSet$resolution(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reads through the getters so that a managed instance writes its stored values, not
        // whatever the unmanaged fields hold.
        dest.writeLong(realmGet$MobileDeviceID());
        dest.writeInt(realmGet$resolution());
    }


    @Override
    public long realmGet$MobileDeviceID() {
        return MobileDeviceID;
    }

    @Override
    public int realmGet$resolution() {
        return resolution;
    }

    @Override
    public void realmSet$MobileDeviceID(long MobileDeviceID) {
        this.MobileDeviceID = MobileDeviceID;
    }

    @Override
    public void realmSet$resolution(int resolution) {
        this.resolution = resolution;
    }
}
