/*
 * Wraps a list of FileTypeInfo entries so the whole list can be parceled. The list is written with
 * writeTypedList and rebuilt with createTypedArrayList using FileTypeInfo.CREATOR.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 文件类型列表
 */
public class FileTypeListResponse implements Parcelable {

    /**
     * FileTypeList : [{"Icon":"string","ShowName":"string","TypeName":"string","Custom":"string","Sort":0,"isAll":false}]
     */


    public List<FileTypeInfo> FileTypeList;

    public FileTypeListResponse() {
    }

    public FileTypeListResponse(Parcel in) {
        // createTypedArrayList builds each element through FileTypeInfo's CREATOR, so this depends
        // on that class reading its fields in the order it writes them.
        FileTypeList = in.createTypedArrayList(FileTypeInfo.CREATOR);
    }

    public static final Creator<FileTypeListResponse> CREATOR = new Creator<FileTypeListResponse>() {
        @Override
        public FileTypeListResponse createFromParcel(Parcel in) {
            return new FileTypeListResponse(in);
        }

        @Override
        public FileTypeListResponse[] newArray(int size) {
            return new FileTypeListResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Replaces the list with a freshly created one instead of adding to the old one.
     */
    public void readFromParcel(Parcel source) {
        this.FileTypeList = source.createTypedArrayList(FileTypeInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(FileTypeList);
    }
}
