/*
 * Carries the parameters for generating a file upload link, namely a path key, a full file path,
 * an HTTP method and device identifiers, as a Parcelable. writeToParcel writes exactly these five
 * fields, and the Parcel constructor reads them back in the same sequence: int, string, string,
 * long, string.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import com.almenia.data.bean.base.BaseReqInfo;

/**
 * <pre>
 *     @Description 生成文件上传链接
 * </pre>
 */
public class NoDBCreateSignUrlReqInfo extends BaseReqInfo  implements Parcelable {


    /**
     * This is the only int in the parcel, written first.
     */
    public int FilePathKey;
    //文件全路径(xxx/xxx/xxx...)
    public String FilePath;
    //文件请求方式(GET/POST...)
    public String RequestMethod;
    //设备ID
    public long DeviceOrderID;
    /**
     * PhoneGuids(DeviceOrderID为0时,PhoneGuids为重要参数,同GroupID和MobileDeviceID起到相同的作用,否则PhoneGuids为空)
     */
    public String PhoneGuid;

    public NoDBCreateSignUrlReqInfo() {
    }

    /**
     * The read order must match writeToParcel field for field. FilePath and RequestMethod are both
     * strings, so swapping them would not throw.
     */
    public NoDBCreateSignUrlReqInfo(Parcel in) {
        FilePathKey = in.readInt();
        FilePath = in.readString();
        RequestMethod = in.readString();
        DeviceOrderID = in.readLong();
        PhoneGuid = in.readString();
    }

    public static final Parcelable.Creator<NoDBCreateSignUrlReqInfo> CREATOR = new Parcelable.Creator<NoDBCreateSignUrlReqInfo>() {
        @Override
        public NoDBCreateSignUrlReqInfo createFromParcel(Parcel in) {
            return new NoDBCreateSignUrlReqInfo(in);
        }

        @Override
        public NoDBCreateSignUrlReqInfo[] newArray(int size) {
            return new NoDBCreateSignUrlReqInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No superclass write is made here, so the parcel begins directly with FilePathKey.
        dest.writeInt(FilePathKey);
        dest.writeString(FilePath);
        dest.writeString(RequestMethod);
        dest.writeLong(DeviceOrderID);
        dest.writeString(PhoneGuid);
    }
}
