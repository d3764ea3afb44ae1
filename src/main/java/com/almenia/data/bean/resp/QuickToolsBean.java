/*
 * Describes one quick tool entry: a model id, a tool type and a sort position, as a Parcelable.
 * writeToParcel writes a long and then two ints, and both the Parcel constructor and
 * readFromParcel read them back in that order. toString is used for readable logging.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 快捷工具数据类
 * 用于定义应用快捷工具的基本信息，包括模型ID、工具类型和排序顺序
 * 支持Parcelable序列化，可在Android组件间传递
 */
public class QuickToolsBean implements Parcelable {

    /** 模型ID标识 */
    public long ModelID;
    /** 工具类型标识 */
    public int ToolType;
    /** 排序顺序 */
    public int Sort;

    public QuickToolsBean() {
    }

    /**
     * Parcelable构造函数
     * 用于从Parcel中恢复对象数据
     * @param in 包含对象数据的Parcel
     */
    public QuickToolsBean(Parcel in) {
        ModelID = in.readLong();
        ToolType = in.readInt();
        Sort = in.readInt();
    }

    /**
     * Refills an existing object without allocating a new one, in the same long-int-int order as
     * writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        ModelID = in.readLong();
        ToolType = in.readInt();
        Sort = in.readInt();
    }

    /**
     * 获取描述信息
     * @return 包含内容描述的标志，默认返回0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable创建器
     * 用于从Parcel创建对象实例
     */
    public static final Creator<QuickToolsBean> CREATOR = new Creator<QuickToolsBean>() {
        @Override
        public QuickToolsBean createFromParcel(Parcel in) {
            return new QuickToolsBean(in);
        }

        @Override
        public QuickToolsBean[] newArray(int size) {
            return new QuickToolsBean[size];
        }
    };

    /**
     * Parcelable序列化方法
     * 用于将对象数据写入Parcel
     * @param dest 目标Parcel对象
     * @param flags 序列化标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order, ModelID, then ToolType, then Sort, is the format that both read paths depend
        // on.
        dest.writeLong(ModelID);
        dest.writeInt(ToolType);
        dest.writeInt(Sort);
    }

    @Override
    public String toString() {
        // Gives output such as QuickToolsBean{ModelID=5, ToolType=2, Sort=1}.
        return "QuickToolsBean{" +
                "ModelID=" + ModelID +
                ", ToolType=" + ToolType +
                ", Sort=" + Sort +
                '}';
    }
}
