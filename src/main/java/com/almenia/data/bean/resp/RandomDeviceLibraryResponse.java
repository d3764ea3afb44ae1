/*
 * Wraps a single PhoneParam so it can be parcelled as one response. The nested object is written
 * with its class name, and both the constructor and readFromParcel read it back with PhoneParam's
 * class loader.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 随机设备库响应数据类
 * 包含随机生成的设备信息和参数配置
 * 实现Parcelable接口以支持在Activity间传递数据
 */
public class RandomDeviceLibraryResponse implements Parcelable {

    /** 手机参数信息对象 */
    public PhoneParam PhoneParamInfo;

    public RandomDeviceLibraryResponse() {
    }

    /**
     * Parcelable构造函数
     * 用于从Parcel中恢复对象数据
     * @param in 包含对象数据的Parcel
     */
    public RandomDeviceLibraryResponse(Parcel in) {
        // Passing PhoneParam's class loader lets readParcelable resolve the class name that
        // writeParcelable stored. A null PhoneParamInfo comes back as null.
        PhoneParamInfo = in.readParcelable(PhoneParam.class.getClassLoader());
    }

    /**
     * 从Parcel中读取数据
     * @param in 包含对象数据的Parcel
     */
    public void readFromParcel(Parcel in) {
        // Does the same as the Parcel constructor, but refills an existing instance.
        PhoneParamInfo = in.readParcelable(PhoneParam.class.getClassLoader());
    }

    /**
     * Parcelable描述内容方法
     * @return 返回0表示无特殊内容
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable序列化方法
     * 用于将对象数据写入Parcel
     * @param dest 目标Parcel对象
     * @param flags 序列化标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested object's class name goes into the Parcel along with its fields, and the
        // caller's flags are passed through unchanged.
        dest.writeParcelable(PhoneParamInfo, flags);
    }

    /**
     * Parcelable创建器
     * 用于从Parcel创建对象实例
     */
    public static final Creator<RandomDeviceLibraryResponse> CREATOR = new Creator<RandomDeviceLibraryResponse>() {
        @Override
        public RandomDeviceLibraryResponse createFromParcel(Parcel in) {
            return new RandomDeviceLibraryResponse(in);
        }

        @Override
        public RandomDeviceLibraryResponse[] newArray(int size) {
            return new RandomDeviceLibraryResponse[size];
        }
    };
}
