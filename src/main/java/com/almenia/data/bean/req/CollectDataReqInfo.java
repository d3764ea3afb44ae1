/*
 * Gathers a device's hardware and system descriptions into one request on top of the base user
 * request. These include Bluetooth, CPU, GPU and Wi-Fi models, ROM name and version, serial
 * number, SIM identifiers and screen resolution. The strings travel through a Parcel after the
 * base fields in a fixed sequence, with the inherited IMEI written between SerialNumber and IMSI.
 * The Parcel constructor and readFromParcel repeat that sequence read for read, so adding or
 * moving a field means changing all three methods at once.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class CollectDataReqInfo extends BaseUserReqInfo {

    public CollectDataReqInfo(){

    }

    public String BluetoothModel;//蓝牙型号
    public String CPUModel;//CPU型号
    public String Motherboard;//主板版本
    public String Vendor;//厂商名称
    public String PhoneModel;//手机型号
    public String GPUModel;//显卡型号
    public String WiFiModel;//wifi型号
    public String RomName;//固件版本名称
    public String RomVersion;//版本号
    public String SerialNumber;//序列号
    public String IMSI;//IMSI
    public String ICCID;//ICCID
    public String WiFiName;//WiFiName
    public String OtherInfo;//其他信息
    public String Resolution;//屏幕分辨率
    public String SystemSignature;//系统签名



    public boolean NFC;


    // IMEI is inherited from the base request
    public CollectDataReqInfo(Parcel in) {
        // Because readString returns null wherever null was written, fields that were never set
        // come back as null after the round trip.
        super(in);
        BluetoothModel = in.readString();
        CPUModel = in.readString();
        Motherboard = in.readString();
        Vendor = in.readString();
        PhoneModel = in.readString();
        GPUModel = in.readString();
        WiFiModel = in.readString();
        RomName = in.readString();
        RomVersion = in.readString();
        SerialNumber = in.readString();
        // IMEI is read at this point because writeToParcel writes it between SerialNumber and
        // IMSI. Moving only this line would put the IMSI value into IMEI and shift every later
        // field by one.
        IMEI = in.readString();
        IMSI = in.readString();
        ICCID = in.readString();
        WiFiName = in.readString();
        OtherInfo = in.readString();
        Resolution = in.readString();
    }

    public static final Parcelable.Creator<CollectDataReqInfo> CREATOR = new Parcelable.Creator<CollectDataReqInfo>() {
        @Override
        public CollectDataReqInfo createFromParcel(Parcel in) {
            return new CollectDataReqInfo(in);
        }

        @Override
        public CollectDataReqInfo[] newArray(int size) {
            return new CollectDataReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor, with the base
     * fields first.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        BluetoothModel = in.readString();
        CPUModel = in.readString();
        Motherboard = in.readString();
        Vendor = in.readString();
        PhoneModel = in.readString();
        GPUModel = in.readString();
        WiFiModel = in.readString();
        RomName = in.readString();
        RomVersion = in.readString();
        SerialNumber = in.readString();
        IMEI = in.readString();
        IMSI = in.readString();
        ICCID = in.readString();
        WiFiName = in.readString();
        OtherInfo = in.readString();
        Resolution = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields are written before the device strings so that super.readFromParcel and
        // super(in) consume them first.
        super.writeToParcel(dest, flags);
        dest.writeString(BluetoothModel);
        dest.writeString(CPUModel);
        dest.writeString(Motherboard);
        dest.writeString(Vendor);
        dest.writeString(PhoneModel);
        dest.writeString(GPUModel);
        dest.writeString(WiFiModel);
        dest.writeString(RomName);
        dest.writeString(RomVersion);
        dest.writeString(SerialNumber);
        dest.writeString(IMEI);
        dest.writeString(IMSI);
        dest.writeString(ICCID);
        dest.writeString(WiFiName);
        dest.writeString(OtherInfo);
        dest.writeString(Resolution);
    }
}
