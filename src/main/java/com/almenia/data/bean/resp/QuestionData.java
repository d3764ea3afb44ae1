/*
 * Represents a node in a question-and-option tree. Each node can hold child nodes in Options, plus
 * lists of app intros, app tools and external tools, and it serves as a multi-type adapter item.
 * It parcels recursively: the child list uses this class's own CREATOR. deepCopy builds an
 * independent copy of the whole subtree. Child questions are copied by recursion, intros and tools
 * by a write-then-read round trip through a Parcel, and each copied tool also gets its SystemCode
 * list replaced with a new list.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题 选项 节点
 *
 */
public class QuestionData implements MultiItemEntity, Parcelable {
    /** 问题ID */
    public long Id;
    /** 父节点ID */
    public long ParentId;
    /** 问题标题 */
    public String Title;
    /** 问题副标题 */
    public String SubTitle;
    /** 问题描述 */
    public String Description;
    /** 操作类型 */
    public int ActionType;
    /** 是否触发AI功能 */
    public int CallAi;
    /** 固定内容 */
    public String FixedContent;
    /** 扩展数据 */
    public String ExpandData;
    /** 内容字段1 */
    public String Content1;
    /** 内容字段2 */
    public String Content2;
    /** 选项列表 */
    public List<QuestionData> Options;
    /** 扩展关键词 */
    public String keyword;
    /** AppIntro列表 */
    public List<AppIntroBean> AppIntros;
    /** AppTool列表 - 使用工具 */
    public List<AppToolBean> AppTools;
    /** 外部工具列表 - 使用工具 */
    public List<AppToolBean> ExternalTools;
    /** 是否有操作按钮 */
    public boolean hasAction;
    /** 是否选中 */
    public boolean isCheck;
    /** 正在使用AI功能 */
    public boolean isAiLoading;
    /** AI功能的工具使用完成 */
    public boolean isAiMCPFinish;
    /** 项目类型 */
    public int itemType;

    /**
     * The no-argument constructor leaves all lists null. deepCopy starts from it and fills every
     * field itself.
     */
    public QuestionData() {
    }

    public QuestionData(Parcel in) {
        Id = in.readLong();
        ParentId = in.readLong();
        Title = in.readString();
        SubTitle = in.readString();
        Description = in.readString();
        ActionType = in.readInt();
        CallAi = in.readInt();
        FixedContent = in.readString();
        ExpandData = in.readString();
        Content1 = in.readString();
        Content2 = in.readString();
        // Child options are rebuilt with QuestionData.CREATOR, so the whole subtree is unparcelled
        // recursively in the same field order used here.
        Options = in.createTypedArrayList(QuestionData.CREATOR);
        keyword = in.readString();
        AppIntros = in.createTypedArrayList(AppIntroBean.CREATOR);
        AppTools = in.createTypedArrayList(AppToolBean.CREATOR);
        ExternalTools = in.createTypedArrayList(AppToolBean.CREATOR);
        hasAction = in.readByte() != 0;
        isCheck = in.readByte() != 0;
        isAiLoading = in.readByte() != 0;
        isAiMCPFinish = in.readByte() != 0;
        itemType = in.readInt();
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(Id);
        dest.writeLong(ParentId);
        dest.writeString(Title);
        dest.writeString(SubTitle);
        dest.writeString(Description);
        dest.writeInt(ActionType);
        dest.writeInt(CallAi);
        dest.writeString(FixedContent);
        dest.writeString(ExpandData);
        dest.writeString(Content1);
        dest.writeString(Content2);
        // Each typed list is written as a count followed by its items, and a null list is written
        // as a marker that createTypedArrayList turns back into null. The four lists must keep
        // this order to match the constructor.
        dest.writeTypedList(Options);
        dest.writeString(keyword);
        dest.writeTypedList(AppIntros);
        dest.writeTypedList(AppTools);
        dest.writeTypedList(ExternalTools);
        dest.writeByte((byte) (hasAction ? 1 : 0));
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (isAiLoading ? 1 : 0));
        dest.writeByte((byte) (isAiMCPFinish ? 1 : 0));
        dest.writeInt(itemType);
    }

    /**
     * 深拷贝当前对象
     * 此方法将创建当前实例的所有字段完全独立副本，包括嵌套的集合对象。
     *
     * @return 深拷贝后的 QuestionData 对象，不会为 null
     */
    @NonNull
    public QuestionData deepCopy() {
        // Primitive fields and string references are copied as they are, which is enough because
        // strings are immutable. Only the lists need new containers and new elements.
        QuestionData copy = new QuestionData();

        // -- 复制基本类型和不可变类型 (String, int, long 等) --
        copy.Id = this.Id;
        copy.ParentId = this.ParentId;
        copy.Title = this.Title;
        copy.SubTitle = this.SubTitle;
        copy.Description = this.Description;
        copy.ActionType = this.ActionType;
        copy.CallAi = this.CallAi;
        copy.FixedContent = this.FixedContent;
        copy.ExpandData = this.ExpandData;
        copy.Content1 = this.Content1;
        copy.Content2 = this.Content2;
        copy.keyword = this.keyword;
        copy.hasAction = this.hasAction;
        copy.isCheck = this.isCheck;
        copy.isAiLoading = this.isAiLoading;
        copy.isAiMCPFinish = this.isAiMCPFinish;
        copy.itemType = this.itemType;

        // -- 深拷贝集合对象 --
        // Options: 递归深拷贝
        copy.Options = deepCopyQuestions(this.Options);

        // AppIntros: 通过 Parcelable 深拷贝
        copy.AppIntros = deepCopyParcelableList(this.AppIntros, AppIntroBean.CREATOR);

        // AppTools: 已经有 Parcelable，正常使用
        copy.AppTools = deepCopyAppTools(this.AppTools);
        // Both tool lists share the same copy routine, so each copied AppToolBean also gets a
        // separate SystemCode list.
        copy.ExternalTools = deepCopyAppTools(this.ExternalTools);

        return copy;
    }

    /**
     * 深拷贝 List<QuestionData>
     */
    private static List<QuestionData> deepCopyQuestions(List<QuestionData> original) {
        // A null list stays null rather than becoming empty, so callers can still tell the two
        // cases apart.
        if (original == null) {
            return null;
        }
        // Null entries are kept in place, so the copy has the same size and the same index
        // positions as the original.
        List<QuestionData> copy = new ArrayList<>(original.size());
        for (QuestionData item : original) {
            if (item != null) {
                copy.add(item.deepCopy());
            } else {
                copy.add(null);
            }
        }
        return copy;
    }

    /**
     * 使用 Parcelable 机制深拷贝 List<T>
     *
     * @param original 原始列表
     * @param creator  T 类型的 Parcelable.Creator
     * @return 深拷贝后的列表
     */
    private static <T extends Parcelable> List<T> deepCopyParcelableList(List<T> original, Parcelable.Creator<T> creator) {
        if (original == null) {
            return null;
        }
        // Each element is cloned through a Parcel round trip, and null elements stay null.
        List<T> copy = new ArrayList<>(original.size());
        for (T item : original) {
            T itemCopy = deepCopyParcelable(item, creator);
            copy.add(itemCopy);
        }
        return copy;
    }

    /**
     * 使用 Parcelable 机制深拷贝单个对象
     *
     * @param original 原始对象
     * @param creator  T 类型的 Parcelable.Creator
     * @return 深拷贝后的对象，如果原始对象为 null 则返回 null
     */
    private static <T extends Parcelable> T deepCopyParcelable(T original, Parcelable.Creator<T> creator) {
        if (original == null) {
            return null;
        }
        // Writing the object and then reading it back with its own CREATOR produces a separate
        // instance, as long as the type parcels every field it holds. The Parcel is recycled in
        // finally, even if the write or the read throws.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        try {
            original.writeToParcel(parcel, 0);
            // The position must be rewound to 0 after writing. Otherwise the read would start at
            // the end of the data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * 深拷贝 List<AppToolBean>
     * AppToolBean 已实现 Parcelable 接口
     * 另外复制 SystemCode 列表
     */
    private static List<AppToolBean> deepCopyAppTools(List<AppToolBean> original) {
        if (original == null) {
            return null;
        }
        List<AppToolBean> copy = new ArrayList<>(original.size());
        for (AppToolBean item : original) {
            AppToolBean itemCopy = deepCopyParcelable(item, AppToolBean.CREATOR);
            // A null source item gives a null copy, so the SystemCode step is skipped and null is
            // added. For other items, SystemCode is replaced with a new ArrayList holding the same
            // element references.
            if (itemCopy != null) {
                // 深拷贝 SystemCode 列表
                if (item.SystemCode != null) {
                    itemCopy.SystemCode = new ArrayList<>(item.SystemCode);
                }
            }
            copy.add(itemCopy);
        }
        return copy;
    }

    /**
     * Used both by Android and by the constructor's own createTypedArrayList call for child
     * Options.
     */
    public static final Creator<QuestionData> CREATOR = new Creator<QuestionData>() {
        @Override
        public QuestionData createFromParcel(Parcel in) {
            return new QuestionData(in);
        }

        @Override
        public QuestionData[] newArray(int size) {
            return new QuestionData[size];
        }
    };
}
