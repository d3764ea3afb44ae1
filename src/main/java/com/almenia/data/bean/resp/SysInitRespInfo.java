/*
 * Bundles the start-up configuration the app receives and carries it whole through an Android
 * Parcel. It holds limits, switch configs, storage config text, customer service settings, guide,
 * share, tool, notice, user and trade-phone data. writeToParcel, the Parcel constructor and
 * readFromParcel walk the same field sequence, which mixes ints, a byte flag, strings, string
 * lists, typed lists and nested Parcelables. A Parcel has no field names, so the three sequences
 * must match step by step, and one mismatch misreads every later field. CREATOR builds new
 * instances through the Parcel constructor.
 */
package com.almenia.data.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SysInitRespInfo implements Parcelable {
    public  int BackupLimit;
    public List<AppOpenPageUrlInfo> AppOpenPageUrls;
    /**
     * Each SwitchConfig element is written with its own writeToParcel and rebuilt through
     * SwitchConfig.CREATOR, so its int-then-byte layout is nested inside this one.
     */
    public List<SwitchConfig> SwitchConfigs;
    public int UploadFileSizeLimit;
    /**
     * Kept here as a raw string, and this class does not parse it into StorageConfigRespInfo.
     */
    public String StorageConfig;
    public Customers0 Customers;
    public List<String> WebRtcIP;
    public List<ParamConfigsInfo> ParamConfigs;
    public IMCustomerServiceConfigInfo IMCustomerServiceConfig;

    public List<CustomerServiceList> IMUserSignList;

    public boolean IsShowCustomerServiceIcon;
    public List<String> ChannelShieldAppMarketPackages;
    public List<PhonereSolutionconfigs> Phoneresolutionconfigs;

    public List<AppStoreConfig> AppStoreConfigs;
    public List<String> SearchHotAppInstall;
    public List<String> NoviceGuidance;

    public List<NoviceGuideBean> NoviceGuideConfig;
    public ShareAppConfigBean ShareAppConfig;
    //标签分类
    public List<NewLabelClassify> NewLabelClassifyList;

    public int UserDailyCloneReloadCount;

    public List<QuickToolsBean> QuickTools; //领取机器工具配置列表

    public MsgInfo NoticeMsg;

    public List<IntroIconInfo> IntroIconList;

    public UserInfo UserData;

    public UserTradePhoneConfig TradePhoneConfig;

    public SysInitRespInfo(Parcel in) {
        BackupLimit = in.readInt();
        // Typed lists use the element type's CREATOR, and a list that was null on write comes back
        // null, not empty.
        AppOpenPageUrls = in.createTypedArrayList(AppOpenPageUrlInfo.CREATOR);
        SwitchConfigs = in.createTypedArrayList(SwitchConfig.CREATOR);
        UploadFileSizeLimit = in.readInt();
        StorageConfig = in.readString();
        // Single nested objects go through readParcelable with the class's own loader, matching
        // writeParcelable, which stores the class name before the contents; a null object reads
        // back as null.
        Customers = in.readParcelable(Customers0.class.getClassLoader());
        // String lists are rebuilt as new ArrayLists, and null lists stay null.
        WebRtcIP = in.createStringArrayList();
        ParamConfigs = in.createTypedArrayList(ParamConfigsInfo.CREATOR);
        IMCustomerServiceConfig = in.readParcelable(IMCustomerServiceConfigInfo.class.getClassLoader());
        IMUserSignList = in.createTypedArrayList(CustomerServiceList.CREATOR);
        // The flag is one byte, 1 or 0 on write, and any non-zero byte reads as true.
        IsShowCustomerServiceIcon = in.readByte() != 0;
        ChannelShieldAppMarketPackages = in.createStringArrayList();
        Phoneresolutionconfigs = in.createTypedArrayList(PhonereSolutionconfigs.CREATOR);
        AppStoreConfigs = in.createTypedArrayList(AppStoreConfig.CREATOR);
        SearchHotAppInstall = in.createStringArrayList();
        NoviceGuidance = in.createStringArrayList();
        NoviceGuideConfig = in.createTypedArrayList(NoviceGuideBean.CREATOR);
        ShareAppConfig = in.readParcelable(ShareAppConfigBean.class.getClassLoader());
        NewLabelClassifyList = in.createTypedArrayList(NewLabelClassify.CREATOR);
        QuickTools = in.createTypedArrayList(QuickToolsBean.CREATOR);
        NoticeMsg = in.readParcelable(MsgInfo.class.getClassLoader());
        IntroIconList = in.createTypedArrayList(IntroIconInfo.CREATOR);
        UserData = in.readParcelable(UserInfo.class.getClassLoader());
        TradePhoneConfig = in.readParcelable(UserTradePhoneConfig.class.getClassLoader());
    }

    public SysInitRespInfo(){}
    public static final Creator<SysInitRespInfo> CREATOR = new Creator<SysInitRespInfo>() {
        @Override
        public SysInitRespInfo createFromParcel(Parcel in) {
            return new SysInitRespInfo(in);
        }

        @Override
        public SysInitRespInfo[] newArray(int size) {
            return new SysInitRespInfo[size];
        }
    };

    /**
     * Replaces every parceled field of an existing object in place, in the constructor's order;
     * lists are swapped for new ones, not merged.
     */
    public void readFromParcel(Parcel in) {
        BackupLimit = in.readInt();
        AppOpenPageUrls = in.createTypedArrayList(AppOpenPageUrlInfo.CREATOR);
        SwitchConfigs = in.createTypedArrayList(SwitchConfig.CREATOR);
        UploadFileSizeLimit = in.readInt();
        StorageConfig = in.readString();
        Customers = in.readParcelable(Customers0.class.getClassLoader());
        WebRtcIP = in.createStringArrayList();
        ParamConfigs = in.createTypedArrayList(ParamConfigsInfo.CREATOR);
        IMCustomerServiceConfig = in.readParcelable(IMCustomerServiceConfigInfo.class.getClassLoader());
        IMUserSignList = in.createTypedArrayList(CustomerServiceList.CREATOR);
        IsShowCustomerServiceIcon = in.readByte() != 0;
        ChannelShieldAppMarketPackages = in.createStringArrayList();
        Phoneresolutionconfigs = in.createTypedArrayList(PhonereSolutionconfigs.CREATOR);
        AppStoreConfigs = in.createTypedArrayList(AppStoreConfig.CREATOR);
        SearchHotAppInstall = in.createStringArrayList();
        NoviceGuidance = in.createStringArrayList();
        NoviceGuideConfig = in.createTypedArrayList(NoviceGuideBean.CREATOR);
        ShareAppConfig = in.readParcelable(ShareAppConfigBean.class.getClassLoader());
        NewLabelClassifyList = in.createTypedArrayList(NewLabelClassify.CREATOR);
        QuickTools = in.createTypedArrayList(QuickToolsBean.CREATOR);
        NoticeMsg = in.readParcelable(MsgInfo.class.getClassLoader());
        IntroIconList = in.createTypedArrayList(IntroIconInfo.CREATOR);
        UserData = in.readParcelable(UserInfo.class.getClassLoader());
        TradePhoneConfig = in.readParcelable(UserTradePhoneConfig.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(BackupLimit);
        dest.writeTypedList(AppOpenPageUrls);
        dest.writeTypedList(SwitchConfigs);
        dest.writeInt(UploadFileSizeLimit);
        dest.writeString(StorageConfig);
        // The incoming flags are passed on to each nested writeParcelable call, so nested objects
        // are written with the same flags.
        dest.writeParcelable(Customers, flags);
        // Plain string lists use writeStringList, while the typed lists skip per-element class
        // names and rely on the reader naming the CREATOR.
        dest.writeStringList(WebRtcIP);
        dest.writeTypedList(ParamConfigs);
        dest.writeParcelable(IMCustomerServiceConfig, flags);
        dest.writeTypedList(IMUserSignList);
        dest.writeByte((byte) (IsShowCustomerServiceIcon ? 1 : 0));
        dest.writeStringList(ChannelShieldAppMarketPackages);
        dest.writeTypedList(Phoneresolutionconfigs);
        dest.writeTypedList(AppStoreConfigs);
        dest.writeStringList(SearchHotAppInstall);
        dest.writeStringList(NoviceGuidance);
        dest.writeTypedList(NoviceGuideConfig);
        dest.writeParcelable(ShareAppConfig, flags);
        dest.writeTypedList(NewLabelClassifyList);
        dest.writeTypedList(QuickTools);
        dest.writeParcelable(NoticeMsg, flags);
        dest.writeTypedList(IntroIconList);
        dest.writeParcelable(UserData, flags);
        // The trade-phone config is written last and read last by both readers, so a new field
        // added at the end here must be added at the end of both readers.
        dest.writeParcelable(TradePhoneConfig, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
