/*
 * Carries the WeChat pay fields across Intents or Bundles as a Parcelable. writeToParcel writes
 * the seven strings in a fixed order and the Parcel constructor reads them back in that same
 * order. Adding a field means changing both in the same position. packageX travels along, but
 * PayModel.payWx sets packageValue to the fixed text instead.
 */
package com.almenia.android.pay;

import android.os.Parcel;
import android.os.Parcelable;

public class WebWxPayInfo implements Parcelable {
    public String appid;
    public String timestamp;
    public String noncestr;
    public String packageX;
    public String partnerid;
    public String prepayid;
    public String sign;

    public WebWxPayInfo(){

    }
    /**
     * Read order must match writeToParcel exactly; a swap would silently move values between
     * fields.
     */
    public WebWxPayInfo(Parcel s){
         this.appid = s.readString();
         this.timestamp = s.readString();
         this.noncestr = s.readString();
         this.packageX = s.readString();
         this.partnerid = s.readString();
         this.prepayid = s.readString();
         this.sign = s.readString();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appid);
        dest.writeString(this.timestamp);
        dest.writeString(this.noncestr);
        dest.writeString(this.packageX);
        dest.writeString(this.partnerid);
        dest.writeString(this.prepayid);
        dest.writeString(this.sign);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<WebWxPayInfo> CREATOR = new Parcelable.Creator<WebWxPayInfo>(){
        @Override
        public WebWxPayInfo createFromParcel(Parcel s) {
            return new WebWxPayInfo(s);
        }

        @Override
        public WebWxPayInfo[] newArray(int size) {
            return new WebWxPayInfo[size];
        }
    };

}
