/*
 * Parcelable record for one system notice: ID, text, redirect target and type, extra JSON, display
 * mode and date. Its parcel layout is long, string, string, string, int, string, int, string, in
 * field declaration order. writeToParcel, the Parcel constructor and readFromParcel all follow
 * that layout.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能描述：系统通知消息、公告
 **/

public class NoticeMsgBean implements Parcelable {

    /**
     * 消息ID
     */
    public long ID;
    /**
     * 消息标题
     */
    public String Title;
    /**
     * 消息内容
     */
    public String Content;
    /**
     * 跳转URL
     */
    public String RedirectPath;
    /**
     * 跳转类型：1商城页，2充值页，3安卓云手机列表，4苹果云手机列表，5工单列表页，6个人中心页，7我的试玩租机，8租赁租机，9通知消息，10我的余额
     */
    public int RedirectType;

    /**
     * 扩展属性
     */
    public String ExtendJson;
    /**
     * 消息展示模式：1代表弹窗，2代表下拉更多
     */
    public int MsgDisplay;

    /**
     * 消息创建时间
     */
    public String MsgDate;

    public NoticeMsgBean() {
    }

    public NoticeMsgBean(Parcel in) {
        ID = in.readLong();
        Title = in.readString();
        Content = in.readString();
        RedirectPath = in.readString();
        // RedirectType and MsgDisplay are plain ints carried as they are. The codes listed on the
        // fields are not checked here, so a value such as 0 passes through unchanged.
        RedirectType = in.readInt();
        ExtendJson = in.readString();
        MsgDisplay = in.readInt();
        MsgDate = in.readString();
    }

    public static final Creator<NoticeMsgBean> CREATOR = new Creator<NoticeMsgBean>() {
        @Override
        public NoticeMsgBean createFromParcel(Parcel in) {
            return new NoticeMsgBean(in);
        }

        @Override
        public NoticeMsgBean[] newArray(int size) {
            return new NoticeMsgBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this instance in place, reading the same eight values in the same order as the
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        // Member ordering is consistent
        ID = source.readLong();
        Title = source.readString();
        Content = source.readString();
        RedirectPath = source.readString();
        RedirectType = source.readInt();
        ExtendJson = source.readString();
        MsgDisplay = source.readInt();
        MsgDate = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(ID);
        dest.writeString(Title);
        dest.writeString(Content);
        dest.writeString(RedirectPath);
        dest.writeInt(RedirectType);
        // ExtendJson is sent as an opaque string; it is not parsed or validated here.
        dest.writeString(ExtendJson);
        dest.writeInt(MsgDisplay);
        dest.writeString(MsgDate);
    }
}
