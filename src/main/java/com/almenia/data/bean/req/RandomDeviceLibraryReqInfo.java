package com.almenia.data.bean.req;

import android.os.Parcel;

import com.almenia.data.bean.base.BaseUserReqInfo;

/**
 * Request with vendor, model and two int codes. Unset ints go out as 0.
 */
public class RandomDeviceLibraryReqInfo extends BaseUserReqInfo  {

    public RandomDeviceLibraryReqInfo() {

    }


    public String Vendor;

    public String PhoneModel;

    public int SystemCode;

    public int ModelLibType;


    /**
     * Reads the base fields, then Vendor, PhoneModel, SystemCode, ModelLibType. This is the order writeToParcel uses, so
     * both must change together.
     */
    public RandomDeviceLibraryReqInfo(Parcel in) {
        super.readFromParcel(in);
        Vendor = in.readString();
        PhoneModel = in.readString();
        SystemCode = in.readInt();
        ModelLibType = in.readInt();
    }

    public static final Creator<RandomDeviceLibraryReqInfo> CREATOR = new Creator<RandomDeviceLibraryReqInfo>() {
        @Override
        public RandomDeviceLibraryReqInfo createFromParcel(Parcel in) {
            return new RandomDeviceLibraryReqInfo(in);
        }

        @Override
        public RandomDeviceLibraryReqInfo[] newArray(int size) {
            return new RandomDeviceLibraryReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites the base fields and all four fields with the same reads as the constructor.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        Vendor = in.readString();
        PhoneModel = in.readString();
        SystemCode = in.readInt();
        ModelLibType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(Vendor);
        dest.writeString(PhoneModel);
        dest.writeInt(SystemCode);
        dest.writeInt(ModelLibType);
    }
}
