/*
 * Declares the MVP contract for the cloud phone list screen. The View receives device pages, group
 * lists, banner and ad data, message badge state, dialog requests and switches between simple and
 * full display. The Presenter exposes paged and grouped device list loading, favourites, naming,
 * restart and reset, ad and banner handling, search keywords and purchase or service entry points.
 * Most calls are void and report back through View callbacks. A few return values directly:
 * getAllDeviceCount, isSimple, getKeyword and toGetTotalList.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.MsgInfo;
import com.almenia.data.bean.resp.Pages;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.HashMap;
import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface YunPhoneContractFragment {
    
    interface View extends BaseView2{
        
        //上拉刷新控制
        void enableRefresh(boolean isEnable);
        
        //显示设备列表
        void showVp(int allItemCount, boolean isReset, GroupInfo groupInfo);
        
        void showGetNewEventDlg();
        
        void toRefreshItem(MobileDevice mobileDevice);
        
        //刷新标题栏广告
        void setBannerData(List<AdInfo> list);
    
        void setBannerUpIcon(boolean isFirst);
        
        void setBannerDownIcon(boolean isLast);
    
        void showDeviceInfoDlg(UserMobileDevice device, boolean mIsSimple);
        
        void vpSetScrollable(boolean setScrollable);
        
        void toRestartOrResetEvent(UserMobileDevice yunPhone, int type);
        
        void showMsgRedPoint(boolean show,MsgInfo msgInfo);
        
        //显示设备组list
        void showDeviceGroupList(List<GroupInfo> groupInfos, int favourType, GroupInfo mCurGroupInfo);
        
        /**
         * Receives a map from Integer keys to lists of TxAdDeviceBuildBean, plus the item position
         * to refresh.
         */
        void toRefreshBannerItem(HashMap<Integer, List<TxAdDeviceBuildBean>> deviceBeanHashMap, int itemPos);
    
        void toCustomService(String url);
    
        void setSearchStatus(boolean isSearch);
        
        void toRefreshCover(int pos);
    
        void toBuyWeb(String url);
    
        /**
         * Takes the phone list together with the same Integer-keyed bean map, the Pages value and
         * an item position, so the view gets list, extra beans and paging in one call.
         */
        void showPhoneMapList(List<UserMobileDevice> mPhoneList, HashMap<Integer, List<TxAdDeviceBuildBean>> deviceBeanHashMap, Pages pages, int itemPos);
    
        void showMainAd();
    
        void setAd8(List<AdInfo> list);
    
        void setRichBannerCount(String count);
    
        void toShowChangeNameDialog(UserMobileDevice data, String name);
    
        void setGroupChangeName(GroupInfo data, String name);
    
        void toBatchSetPhoneSwitch(UserMobileDevice userMobileDevice, boolean isOpen, int switchCmdCode);
    
        /**
         * Pairs with the presenter's isSimple and changeStyle, which expose and switch the same
         * display mode.
         */
        void showSimple(boolean isSimple, boolean isFirst);
    
        void simpleLoadEnd();
    }
    
    abstract class Presenter extends BasePresenter<View> {
        
        //添加永久收藏云机
        public abstract void addHeartPhoneIds(long deviceID);
        
        //获取永久收藏云机id列表
        public abstract void getHeartPhoneIds();
        
        public abstract void toGetPhonesPic(List<UserMobileDevice> mPhoneList);
        
        //跟新红点
        public abstract void getMsgCount();
        
        //获取所有设备数量
        public abstract int getAllDeviceCount();
        
        //重置群组号
        public abstract void resetGroupInfo();
        
        public abstract void toGetGroupYunPhoneList(GroupInfo yunPhoneGroupInfo, int page);
    
        public abstract void toChangeName(UserMobileDevice data, String name);
    
        public abstract void toChangeMobile(UserMobileDevice data);
    
        public abstract void bannerToJump(AdInfo adInfo);
    
        public abstract void toGetNewUserEvent(AdInfo adInfo);
    
        public abstract void toGetDeviceGroupList();
    
        public abstract void collectData(String action);
        
        public abstract void toGetYunPhoneList(int page);
    
        public abstract void changeStyle();
    
        public abstract boolean isSimple();
        
        public abstract void setVpPos(int pos);
        
        public abstract void getAdList();
        
        public abstract void UpDateBannerCount(int pos);
        
        /**
         * Pairs with getKeyword, which returns a String; the pause flag is passed in the same call
         * as the word.
         */
        public abstract void setKeyword(String word, boolean pause);
        
        public abstract String getKeyword();
        
        /**
         * Sized variant of toGetYunPhoneList: it takes an explicit pageSize as well as the page.
         */
        public abstract void toGetYunPhoneListSkip(int page, int pageSize);
    
        public abstract void toRenew();
    
        public abstract void richPreNext(int next);
    
        public abstract void getSimpleNext();
    
        public abstract void toBuy();
    
        public abstract void toCustomService();
    
        public abstract void toGetYunPhoneListWithAd();
        
        public abstract void toUpdate();
    
        public abstract void setSearchStatus(boolean isSearch);
    
        public abstract void toGetNextYunPhoneList(int newPos, int select);
    
        /**
         * Group counterpart of toGetYunPhoneListSkip, with the same page and pageSize parameters
         * plus the GroupInfo to load.
         */
        public abstract void toGetGroupYunPhoneListSkip(GroupInfo groupInfo, int page, int pageSize);
    
        public abstract void toReset(UserMobileDevice d);
    
        public abstract void toRestart(UserMobileDevice d);
    
        public abstract void toCoverHeart();
    
        /**
         * Takes the same Integer-keyed map the View receives and returns a single List of
         * TxAdDeviceBuildBean.
         */
        public abstract List<TxAdDeviceBuildBean> toGetTotalList(HashMap<Integer, List<TxAdDeviceBuildBean>> deviceBeanHashMap);
        
    }
    
}
