/*
 * Plain holder, not parcelable, for a full property text together with a brand string and a model
 * string, all set by the constructor.
 */
package com.almenia.data.bean.buildbean;

// 定义数据模型类
public class DevicePropInfo {
    public String fullPropText;
    public String brand;
    public String model;

    public DevicePropInfo(String fullPropText, String brand, String model) {
        this.fullPropText = fullPropText;
        this.brand = brand;
        this.model = model;
    }
}
