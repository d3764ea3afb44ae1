/*
 * Shows the user's cloud phones as a paged banner, with ads in a second banner, and acts as the
 * view for the phone-change presenter. The presenter delivers devices to displayPhoneList, which
 * fills the banner adapter and resets paging, while swipes, arrow buttons and updatePageIndicator
 * keep currentPage, the "n/total" text and arrow visibility in step. Device actions from the
 * banner or the detail dialog lead to a rename through the presenter, the info screen, a renewal
 * web page or a socket restart. The list reloads on the refresh button, on a broadcast, or on
 * resume when the cached sort settings differ from those saved at the last load.
 */
package com.example.guaguayunsdk.ui.hyunphone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.example.guaguayunsdk.adpter.AdClickListener;
import com.example.guaguayunsdk.adpter.HomeAdAdapter;
import com.example.guaguayunsdk.adpter.MyNewRichBannerAdapter;
import com.example.guaguayunsdk.cloud.DeviceCache;
import com.example.guaguayunsdk.ui.home.GgYunHomeActivity;
import com.example.guaguayunsdk.ui.yunphone.GGYunPhoneInfoActivity;
import com.example.guaguayunsdk.web.GuaGuaWebViewActivity;
import com.guaguayun.sdk.R;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.lib.base.widget.dialog.ChangeNameDialog;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.base.ChannelNameCofig;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.model.GuaGuaUserManager;
import com.almenia.data.model.UserManager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.dialog.DeviceActionListener;
import app.dialog.DeviceDetailDialog;
import app.screenshot.SocketConnector;
import com.evtedex.commcon.config.AppPageUrlConfig;
import com.evtedex.commcon.manager.UserSessionStore;

public class YunPhoneFragment extends BaseMVPFragment<PhoneChangeContract.PhoneChangePresenter, PhoneChangeContract.PhoneChangeView> implements PhoneChangeContract.PhoneChangeView, com.example.guaguayunsdk.adpter.DeviceActionListener, AdClickListener {

    public Banner yunListBanner;//云手机显示的banner
    public Banner adListBanner;//显示广告的banner
    public ImageView userImage,preImage,nextImage;
    public TextView nameText,refreshText,pointText,proModelText;
    public RelativeLayout adLayout,dataView,emptyDataView;


    public MyNewRichBannerAdapter richBannerAdapter;//新版本adapter
    public HomeAdAdapter homeAdAdapter;//广告adapter
    public DeviceDetailDialog moreDialog;//云手机单独显示

    /**
     * Remembered so that a ReconnectEvent can reopen the info screen for the same device.
     */
    public GuaGuaUserMobileDevice selectedDevice;//点击进入的那个手机
    /**
     * Zero-based index of the shown device page, changed by swipes and by the arrow buttons.
     */
    public int currentPage = 0; // 当前页码
    /**
     * Local copy of the last non-empty list; it is cleared and refilled on each successful load,
     * so it is not the presenter's list.
     */
    public List<GuaGuaUserMobileDevice> deviceList = new ArrayList<>(); // 设备数据

    /**
     * Snapshot of DeviceCache.getSortDirection() taken at the last non-empty load. -1 means
     * nothing has loaded yet, and onResume then skips the change check.
     */
    public int savedCloudId = -1;
    /**
     * Snapshot of DeviceCache.getSortType(), taken together with savedCloudId.
     */
    public int savedCloudSign = -1;

    @Override
    public PhoneChangeContract.PhoneChangePresenter getPresenter() {
        return new PhoneChangePresenterImpl();
    }

    @Override
    public PhoneChangeContract.PhoneChangeView getMvpView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yunphone_list;
    }


    @Override
    public void initData() {
        // Loads the device list first; the ad banner is filled separately from the session store
        // below.
        mPresenter.showPhoneList();
        // Entry 1 of the session store's device list is used as ad data. When it is null or empty
        // the ad area is made INVISIBLE, so its space in the layout stays reserved.
        if (UserSessionStore.getInstance().getDeviceList(1)!=null&&!UserSessionStore.getInstance().getDeviceList(1).isEmpty()) {
            adLayout.setVisibility(View.VISIBLE);
            homeAdAdapter.setDatas(UserSessionStore.getInstance().getDeviceList(1));
        } else {
            adLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initListener() {
        // 空数据视图点击
        emptyDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.toBuy();
            }
        });
        richBannerAdapter.setListener(this);
        // Banner items are AdInfo objects, so the cast holds only while homeAdAdapter is fed
        // AdInfo data.
        adListBanner.setOnBannerListener((data, position) -> {
            AdInfo adInfo = (AdInfo) data;
            onAdClick(adInfo);
        });

        yunListBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps currentPage in step with swipes so that the arrow buttons move on from the
                // page the user actually sees. Any exception thrown while updating the indicator
                // is swallowed here.
                try {
                    currentPage = i;
                    updatePageIndicator(currentPage);
                } catch (Exception e) { // 捕获所有异常
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到下一页
                if (currentPage < richBannerAdapter.getItemCount()) {
                    currentPage++;
                }
                yunListBanner.setCurrentItem(currentPage);
                updatePageIndicator(currentPage);
            }
        });

        preImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到上一页
                if (currentPage > 0) {
                    currentPage--;
                }
                yunListBanner.setCurrentItem(currentPage);
                updatePageIndicator(currentPage);
            }
        });


        refreshText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The data view stays hidden with a wait indicator until displayPhoneList
                // dismisses the wait and shows the view again.
                dataView.setVisibility(View.GONE);
                showWait();
               mPresenter.loadPhoneList();
            }
        });

        proModelText.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores mode 1 under "sp_guagua_model" before announcing it, so a subscriber
                // reading the preference sees the new value.
                SharedPreUtil.put(getContext(),"sp_guagua_model",1);
                EventBus.getDefault().post(new Event.ShowMode(1));
            }
        });



    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so toRefreshMain receives events for the
        // whole life of the fragment.
        EventBus.getDefault().register(this);
        yunListBanner = mContentView.findViewById(R.id.yun_list_recycler);
        adListBanner = mContentView.findViewById(R.id.ad_list_recycler);
        userImage = mContentView.findViewById(R.id.user_image);
        preImage = mContentView.findViewById(R.id.pre_img);
        nextImage = mContentView.findViewById(R.id.next_img);
        nameText = mContentView.findViewById(R.id.name);
        refreshText = mContentView.findViewById(R.id.frash_tv);
        pointText = mContentView.findViewById(R.id.point_tv);
        proModelText = mContentView.findViewById(R.id.pro_model_tv);

        adLayout = mContentView.findViewById(R.id.ad_lay);
        dataView = mContentView.findViewById(R.id.data_view);
        emptyDataView = mContentView.findViewById(R.id.empty_data_view);

        // 初始化适配器
        homeAdAdapter = new HomeAdAdapter(null);
        adListBanner.setAdapter(homeAdAdapter).addBannerLifecycleObserver(this);
        richBannerAdapter = new MyNewRichBannerAdapter(null);
        yunListBanner.setAdapter(richBannerAdapter).addBannerLifecycleObserver(this);

    }


    /**
     * 改名后更新列表项
     */
    @Override
    public void onPhoneRenamed(String name, int pos, GuaGuaUserMobileDevice device) {
        // Updates only the entry at pos with the renamed device; the rest of the list is not
        // reloaded.
        richBannerAdapter.updateDevice(pos, device);
    }

    @Override
    public Context getContext3() {
        return getContext();
    }



    /**
     * 编辑手机信息
     */
    @Override
    public void edit(GuaGuaUserMobileDevice device, int pos) {
        // The dialog is prefilled with the current MobileName. Empty input shows a toast and keeps
        // the old name; any other input goes to the presenter together with the position.
        ChangeNameDialog changeNameDialog = new ChangeNameDialog(getContext(), device.MobileDeviceInfo.MobileName,getString(R.string.change_name));
        changeNameDialog.setOnNameConfirmListener(newName -> {
            if (TextUtils.isEmpty(newName)) {
                ToastUtils.showShort("请输入修改名称");
                return;
            }
            mPresenter.renamePhone(device,newName,pos);
        });
        changeNameDialog.show();
    }

    /**
     * 广告点击事件，
     * @param adInfo AdInfo
     */
    @Override
    public void onAdClick(AdInfo adInfo) {
        if (adInfo != null) {
            // JumpType 1 opens the URL with an external ACTION_VIEW intent, 2 opens it in the
            // in-app web view with JumpTitle, and 5 opens the home activity only when JumpUrl is
            // exactly "guaguayun". Any other type, or a null adInfo, does nothing.
            switch (adInfo.JumpType) {
                case 1:
                    if (! StringUtil.isBlank(adInfo.JumpUrl)) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(adInfo.JumpUrl);
                            intent.setData(content_url);
                            // Wrapped in try because startActivity throws if no app can handle the
                            // URI; the user then sees a toast.
                            getContext().startActivity(intent);
                        } catch (Exception ex) {
                            Toaster.show(  "链接异常");
                            ex.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    if (StringUtil.isBlank(adInfo.JumpUrl)){
                        return;
                    }
                    GuaGuaWebViewActivity.toActivity(getContext(), adInfo.JumpUrl,adInfo.JumpTitle);
                    break;
                case 5://app跳转
                    if (!StringUtil.isBlank(adInfo.JumpUrl) && adInfo.JumpUrl.equals("guaguayun")) {
                        GgYunHomeActivity.launch(getContext(),UserManager.getInstance().getJWTToken(), UserManager.getInstance().getUserId());
                    }
                    break;
            }
        }
    }


    /**
     * 详情跳转
     */
    @Override
    public void interYun(GuaGuaUserMobileDevice device) {
        selectedDevice=device;
        GGYunPhoneInfoActivity.start(getContext(),device);
    }

    /**
     * 更多按钮点击
     */
    @Override
    public void moreClick(GuaGuaUserMobileDevice itemVal, int pos) {
        // The dialog is created once and reused. The listener is replaced on each click, so its
        // callbacks always act on the device and position of the latest click.
        if (moreDialog == null) {
            moreDialog =new DeviceDetailDialog(getContext());
        }
        moreDialog.setDeviceInfo(itemVal,pos);
        moreDialog.setListener(new DeviceActionListener() {
            @Override
            public void edit(GuaGuaUserMobileDevice itemVal, int pos) {
                ChangeNameDialog changeNameDialog = new ChangeNameDialog(getContext(), itemVal.MobileDeviceInfo.MobileName,getString(R.string.change_name));
                changeNameDialog.setOnNameConfirmListener(newName -> {
                    if (TextUtils.isEmpty(newName)) {
                        ToastUtils.showShort("请输入修改名称");
                        return;
                    }
                    mPresenter.renamePhone(itemVal,newName,pos);
                });
                changeNameDialog.show();
            }

            @Override
            public void interYun(GuaGuaUserMobileDevice itemVal) {
                YunPhoneFragment.this.selectedDevice = itemVal;
                GGYunPhoneInfoActivity.start(getContext(),itemVal);
            }

            @Override
            public void buy(GuaGuaUserMobileDevice itemVal) {
               // The renewal URL is page URL 8004 plus "/" and the device ID. mapJsonForWeb is
               // told whether that URL already contains "?", which lets it choose how to join the
               // extra parameters.
               String value= AppPageUrlConfig.getInstance().getPageUrl(8004L) + "/";
                value= value+itemVal.MobileDeviceInfo.MobileDeviceID;
                BaseReqInfo baseReqInfo=new WebViewReqInfo();
                baseReqInfo.ChannelName = ChannelNameCofig.GGyunChange;
                GuaGuaWebViewActivity.toActivity(getContext(),value+baseReqInfo.mapJsonForWeb(value.contains("?")),"手机续费");
            }

            @Override
            public void restart(GuaGuaUserMobileDevice itemVal) {
                //重启的话调用socket连接
                SocketConnector.getInstance().connect2(itemVal.MobileDeviceInfo.MobileDeviceID, itemVal.MobileDeviceInfo.LocalIP, itemVal.MobileDeviceInfo.WebRTCPort, (itemVal.MobileDeviceInfo.DeviceToken !=null&& itemVal.MobileDeviceInfo.DeviceToken.size() >1)? itemVal.MobileDeviceInfo.DeviceToken.get(1).AccessToken:"", new SocketConnector.MessageCallback() {
                    @Override
                    public void onResult(String message) {
                        ToastUtils.showShort("重启成功,请稍后!");
                    }
                });
            }
        });
        moreDialog.show();

    }

    /**
     * 屏幕切换监听
     *
     * @param newConfig 当前屏幕的方向
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefreshMain(Event.ReconnectEvent event) {
        // Nothing happens unless a device was opened before. The reopen is posted on dataView 1000
        // ms later, and openDeviceInfo checks that the fragment is still attached.
        if (selectedDevice != null) {
            dataView.postDelayed(this::openDeviceInfo, 1000);
        }
    }



    @Override
    public void displayPhoneList(List<GuaGuaUserMobileDevice> list) {
        dismissWait();
        // Makes the data view visible again after the refresh button hid it.
        dataView.setVisibility(View.VISIBLE);
        nameText.setText(GuaGuaUserManager.getInstance().getUserName());

        // A null or empty list only shows the empty view. deviceList and the adapter keep their
        // previous data, and the sort snapshot is left unchanged.
        if (list != null && list.size() > 0) {
            emptyDataView.setVisibility(View.GONE);
            // 缓存数据
            deviceList.clear();
            deviceList.addAll(list);
            richBannerAdapter.setDatas(deviceList);

            // Saving the sort settings at load time lets onResume detect a later change and
            // reload.
            savedCloudId = DeviceCache.getSortDirection();
            savedCloudSign = DeviceCache.getSortType();


            // Every load jumps back to the first page, so the previous position is not kept.
            yunListBanner.setCurrentItem(0);
            currentPage = 0;
            // 初始化页面指示器
            updatePageIndicator(0);
        } else {
            emptyDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows position+1 over the adapter's item count and hides the arrow that cannot be used.
     * Example with 3 items: position 0 gives "1/3" with only next visible, 1 gives "2/3" with both
     * visible, 2 gives "3/3" with only previous visible. With 1 item, position 0 gives "1/1" and
     * both arrows are hidden.
     */
    public void updatePageIndicator(int position) {
        // 更新页面指示器
        pointText.setText((position + 1) + "/" + richBannerAdapter.getItemCount());

        // 更新按钮状态
        if (position <= 0) {
            // The first page is also the last one, so neither arrow can move.
            if (richBannerAdapter.getItemCount() == 1) {
                preImage.setVisibility(View.INVISIBLE);
                nextImage.setVisibility(View.INVISIBLE);
            } else {
                preImage.setVisibility(View.INVISIBLE);
                nextImage.setVisibility(View.VISIBLE);
            }
        } else if (position >= richBannerAdapter.getItemCount() - 1) {
            preImage.setVisibility(View.VISIBLE);
            nextImage.setVisibility(View.INVISIBLE);
        } else {
            preImage.setVisibility(View.VISIBLE);
            nextImage.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 收到刷新广播时重新加载设备列表
     */
    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again because the receiver reloads only for this exact action
            // string. It also skips the reload if no presenter exists yet.
            if ("com.example.guaguayunsdk.action.REFRESH_DEVICE_LIST".equals(intent.getAction())) {
                if (mPresenter!=null){
                    MLog.e("关闭刷新","刷新设备列表");
                    mPresenter.loadPhoneList();
                }
            }
        }
    };
    /**
     * Prevents a second registration when onResume runs again; it is reset only in onDestroy.
     */
    private boolean receiverRegistered = false;
    @Override
    public void onResume() {
        super.onResume();
        if (getContext() != null && !receiverRegistered) {
            try {
                getContext().registerReceiver(refreshReceiver, new IntentFilter("com.example.guaguayunsdk.action.REFRESH_DEVICE_LIST"));
                receiverRegistered = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 恢复广告显示状态
        if (homeAdAdapter != null) {
            homeAdAdapter.notifyDataSetChanged();
        }
        // 恢复设备列表
        if (richBannerAdapter != null) {
            // The listener is set again so that banner callbacks reach this fragment after it
            // resumes.
            richBannerAdapter.setListener(this);
            richBannerAdapter.notifyDataSetChanged();

            // Reloads only after at least one load has saved a snapshot, and only if the sort
            // direction or sort type now differs from it.
            if (savedCloudId >= 0 && (DeviceCache.getSortDirection() != savedCloudId || DeviceCache.getSortType() != savedCloudSign)) {
                // 数据有变化，重新加载设备列表
                mPresenter.loadPhoneList();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped in try because unregisterReceiver throws if the receiver is not
        // currently registered.
        if (getContext() != null) {
            try {
                receiverRegistered = false;
                getContext().unregisterReceiver(refreshReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().unregister(this);
        // 清理适配器引用
        richBannerAdapter=null;
        homeAdAdapter=null;

    }

    private void openDeviceInfo() {
        // The delayed call can run after the fragment has been detached, and starting an activity
        // then needs a context.
        if (getContext() == null) {
            return;
        }
        GGYunPhoneInfoActivity.start(getContext(),selectedDevice);
    }




}
