/*
 * Carries a type code and a list of prompt strings as a Parcelable. writeToParcel writes the int
 * and then the list, and the Parcel constructor reads them back in that order.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 提示信息数据类
 * 用于封装和传递各种类型的提示信息，支持序列化和反序列化
 * 实现Parcelable接口以便在Intent中传递对象
 */
public class PromptBean implements Parcelable {
    /** 提示信息类型标识 */
    public int Type;
    /** 提示信息列表 */
    public List<String> Prompts;

    public PromptBean() {
    }

    /**
     * Parcelable构造函数
     * 用于从Parcel中恢复对象数据
     * @param in 包含对象数据的Parcel
     */
    public PromptBean(Parcel in) {
        Type = in.readInt();
        // Together with writeStringList, a null list is written as a marker and comes back as null
        // rather than as an empty list.
        Prompts = in.createStringArrayList();
    }

    /**
     * Parcelable序列化方法
     * 用于将对象数据写入Parcel
     * @param dest 目标Parcel对象
     * @param flags 序列化标志
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Type);
        dest.writeStringList(Prompts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable创建器
     * 用于从Parcel创建对象实例
     */
    public static final Creator<PromptBean> CREATOR = new Creator<PromptBean>() {
        @Override
        public PromptBean createFromParcel(Parcel in) {
            return new PromptBean(in);
        }

        @Override
        public PromptBean[] newArray(int size) {
            return new PromptBean[size];
        }
    };
}
