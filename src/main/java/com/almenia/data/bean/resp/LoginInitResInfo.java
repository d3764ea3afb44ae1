/*
 * Carries the settings returned at login initialization so they can be passed between Android
 * components as a Parcel. The Parcel constructor and readFromParcel read fields in exactly the
 * order writeToParcel writes them: four flag bytes, two strings, two typed lists, two nested
 * parcelables, then one more string. That order, not the field declaration order above, is the
 * wire format. Any added field must go at the same position in all three methods.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LoginInitResInfo implements Parcelable {

    public AIImageVideoConfigBean AIImageVideoConfig;
    public ChatRoleConfigBean ChatRoleConfig;
    public boolean IsRealNameAuth;
    public String AIBuyContent;
    public String AIBuyDescContent;
    public boolean IsPushMsgSwitch;
    public boolean MsgPushSound;
    public boolean IsDesktopPreview;
    public String AIBuyWaitSearchDesc;
    public List<SearchApp> SearchAppList;
    public List<AIDeviceSearch> AIDeviceSearchList;

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. Reading out of order would
     * shift every later value onto the wrong field.
     */
    public LoginInitResInfo(Parcel in) {
        // Each flag travels as one byte, and any non-zero byte reads back as true. A written 1
        // gives true and a written 0 gives false.
        IsPushMsgSwitch = in.readByte() != 0;
        MsgPushSound = in.readByte() != 0;
        IsDesktopPreview = in.readByte() != 0;
        IsRealNameAuth = in.readByte() != 0;
        AIBuyContent = in.readString();
        AIBuyDescContent = in.readString();
        SearchAppList = in.createTypedArrayList(SearchApp.CREATOR);
        AIDeviceSearchList = in.createTypedArrayList(AIDeviceSearch.CREATOR);
        // The nested class's loader lets the Parcel instantiate the stored type. A null written on
        // the other side reads back as null.
        ChatRoleConfig = in.readParcelable(ChatRoleConfigBean.class.getClassLoader());
        AIImageVideoConfig= in.readParcelable(AIImageVideoConfigBean.class.getClassLoader());
        AIBuyWaitSearchDesc= in.readString();
    }

    public LoginInitResInfo() {

    }

    public static final Creator<LoginInitResInfo> CREATOR = new Creator<LoginInitResInfo>() {
        @Override
        public LoginInitResInfo createFromParcel(Parcel in) {
            return new LoginInitResInfo(in);
        }

        @Override
        public LoginInitResInfo[] newArray(int size) {
            return new LoginInitResInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses the same sequence as the Parcel constructor, but fills an existing instance instead of
     * creating one.
     */
    public void readFromParcel(Parcel in) {
        IsPushMsgSwitch = in.readByte() != 0;
        MsgPushSound = in.readByte() != 0;
        IsDesktopPreview = in.readByte() != 0;
        IsRealNameAuth = in.readByte() != 0;
        AIBuyContent = in.readString();
        AIBuyDescContent = in.readString();
        SearchAppList = in.createTypedArrayList(SearchApp.CREATOR);
        AIDeviceSearchList = in.createTypedArrayList(AIDeviceSearch.CREATOR);
        ChatRoleConfig = in.readParcelable(ChatRoleConfigBean.class.getClassLoader());
        AIImageVideoConfig= in.readParcelable(AIImageVideoConfigBean.class.getClassLoader());
        AIBuyWaitSearchDesc= in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (IsPushMsgSwitch ? 1 : 0));
        dest.writeByte((byte) (MsgPushSound ? 1 : 0));
        dest.writeByte((byte) (IsDesktopPreview ? 1 : 0));
        dest.writeByte((byte) (IsRealNameAuth ? 1 : 0));
        dest.writeString(AIBuyContent);
        dest.writeString(AIBuyDescContent);
        dest.writeTypedList(SearchAppList);
        dest.writeTypedList(AIDeviceSearchList);
        dest.writeParcelable(ChatRoleConfig,flags);
        dest.writeParcelable(AIImageVideoConfig,flags);
        dest.writeString(AIBuyWaitSearchDesc);
    }
}
