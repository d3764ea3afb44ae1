/*
 * Starts an AI purchase search for one device order from an uploaded file ID and a cropped image
 * URL, on top of BaseUserReqInfo, and is carried through a Parcel.
 */
package com.almenia.data.bean.req;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.almenia.data.bean.base.BaseUserReqInfo;

public class StartAIBuySearchReqInfo extends BaseUserReqInfo implements Parcelable{
//    商户订单ID,参数必填
    public long DeviceOrderID	;
//    上传文件ID
    public long UploadFileID	;
//    裁剪图片url
    public String CropImageUrl	;

    public StartAIBuySearchReqInfo(Parcel in) {
        super(in);
        // Reads the base fields, then DeviceOrderID and UploadFileID as two longs, then
        // CropImageUrl as a string, in the order writeToParcel writes them. The two longs share a
        // type, so swapping them on one side alone would pass unnoticed.
        DeviceOrderID = in.readLong();
        UploadFileID = in.readLong();
        CropImageUrl = in.readString();
    }

    public static final Creator<StartAIBuySearchReqInfo> CREATOR = new Creator<StartAIBuySearchReqInfo>() {
        @Override
        public StartAIBuySearchReqInfo createFromParcel(Parcel in) {
            return new StartAIBuySearchReqInfo(in);
        }

        @Override
        public StartAIBuySearchReqInfo[] newArray(int size) {
            return new StartAIBuySearchReqInfo[size];
        }
    };

    public StartAIBuySearchReqInfo() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(DeviceOrderID);
        dest.writeLong(UploadFileID);
        dest.writeString(CropImageUrl);
    }
}
