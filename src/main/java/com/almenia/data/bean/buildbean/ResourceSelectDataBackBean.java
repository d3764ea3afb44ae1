/*
 * Carries a list of selected strings and an error string through a Parcel. writeStringList writes
 * a count and then each string, and createStringArrayList rebuilds them as an ArrayList. There is
 * no readFromParcel, so reading goes only through CREATOR or the Parcel constructor.
 */
package com.almenia.data.bean.buildbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 其他页面选择资源之后返回页面时所获取的数据
 */
public class ResourceSelectDataBackBean implements Parcelable {
    public List<String> list;//选中的项目

    public String error; //错误内容

    public ResourceSelectDataBackBean(){

    }

    /**
     * A list written as null comes back as null, so code that reads list cannot assume it is
     * present.
     */
    public ResourceSelectDataBackBean(Parcel in) {
        list = in.createStringArrayList();
        error = in.readString();
    }

    public static final Creator<ResourceSelectDataBackBean> CREATOR = new Creator<ResourceSelectDataBackBean>() {
        @Override
        public ResourceSelectDataBackBean createFromParcel(Parcel in) {
            return new ResourceSelectDataBackBean(in);
        }

        @Override
        public ResourceSelectDataBackBean[] newArray(int size) {
            return new ResourceSelectDataBackBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(list);
        dest.writeString(error);
    }
}
