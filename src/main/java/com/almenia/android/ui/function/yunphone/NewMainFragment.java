/*
 * Shows the user's devices as a horizontally paged banner with a vertical dot indicator, and tells
 * the rest of the app over EventBus which card is showing. The presenter pushes card lists through
 * showPhoneMapList and the dot count through showVp. Each page change moves the indicator, posts
 * the card's model id (-1 for an add card), pings the device and asks PreDataModel for more data
 * near the end. publishBannerDevicePageState posts whether a real device card is current, but only
 * when that answer changes. The other view callbacks open dialogs that call back into the
 * presenter, and most of them first check that the fragment is shown and resumed.
 */
package com.almenia.android.ui.function.yunphone;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.evtedex.commcon.manager.ErrorManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.datastore.AppDataStore;
import com.evtedex.utils.log.MLog;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.lib.base.widget.IndicatorRvAdapter;
import com.lib.base.widget.MaxHeightRecyclerView;
import com.lib.base.widget.dialog.ChangeNameDialog;
import com.almenia.ad.AdManager;
import com.almenia.ad.data.bean.AdInfo;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.data.bean.AppInfo;
import com.almenia.android.model.PreDataModel;
import com.almenia.android.ui.function.common.CommonBottomDialog;
import com.almenia.android.ui.function.common.CommonDialog;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemChangeConfirmDlgListener;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemNoticeDlgListener;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemSelectDlgListener;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemChangeConfirmDlg;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemNoticeDlg;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemSelectDlg;
import com.almenia.android.ui.function.yunphone.txbanner.MyNewRichBannerAdapter;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.buildbean.TxAdDeviceBuildBean;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
public class NewMainFragment extends BaseMVPFragment<NewMainContractFragment.Presenter, NewMainContractFragment.View> implements NewMainContractFragment.View, View.OnClickListener {
    private Banner<TxAdDeviceBuildBean, MyNewRichBannerAdapter> richBanner;
    private MaxHeightRecyclerView rvIndicator;
    private IndicatorRvAdapter rvIndicatorAdapter;
    private CommonDialog commonDialog;
    private DeviceInfoDialog deviceInfoDialog;
    private ChangeNameDialog changeNameDialog;
    /**
     * Set from outside through setPageVisible, passed to every new banner adapter, and required
     * for the new-guide event to be posted.
     */
    private boolean parentPageVisible = true;
    /**
     * Position selected before the current one, compared with the new position to decide which way
     * the indicator scrolls; it starts at 0.
     */
    private long lastBannerPos = 0;
    /**
     * Most recent list given to showPhoneMapList, or null before the first one; read by
     * hasRealDeviceForGuide.
     */
    private List<TxAdDeviceBuildBean> latestDeviceList = null;
    /**
     * Null means no device-page state has been posted yet, so the next publish always posts;
     * initView resets it so a rebuilt view posts again.
     */
    private Boolean lastPublishedDevicePage = null;
    /**
     * Kept so that a second expired prompt is not stacked on one that is still showing.
     */
    private CommonBottomDialog cloudRealDeviceExpiredDlg;

    @Override
    public NewMainContractFragment.Presenter getPresenter() {
        return new NewMainPresenter();
    }

    @Override
    public NewMainContractFragment.View getMvpView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_main;
    }

    /**
     * True as soon as one entry has a device that is not an add card; a null list, null entries,
     * null devices or only add cards give false.
     */
    private boolean hasRealDevice(List<TxAdDeviceBuildBean> list) {
        if (list == null) {
            return false;
        }
        for (TxAdDeviceBuildBean txAdDeviceBuildBean : list) {
            if (txAdDeviceBuildBean != null
                && txAdDeviceBuildBean.userMobileDevice != null
                && !txAdDeviceBuildBean.userMobileDevice.isAdd) {
                return true;
            }
        }
        return false;
    }

    public boolean hasRealDeviceForGuide() {
        return hasRealDevice(latestDeviceList);
    }

    @Override
    public void initData() {
        mPresenter.initData();
    }

    @Override
    public void initListener() {
        // Keeps the banner adapter, the indicator and the app-wide current device in step with the
        // page the user lands on.
        richBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                MLog.d("onPageScrolled", "position: " + position + "positionOffset: " + positionOffset + "positionOffsetPixels: " + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                MLog.d("richBanner", "position: " + position);
                // The adapter is checked before casting because setAdapter may have installed
                // another adapter type.
                if (richBanner.getAdapter() instanceof MyNewRichBannerAdapter) {
                    ((MyNewRichBannerAdapter) richBanner.getAdapter()).setSelectedPosition(position);
                }
                // Any exception in this block is caught and dropped, and lastBannerPos and the
                // steps after the block still run.
                try {
                    rvIndicatorAdapter.setSelectedPosition(position);
                    //解决滑动后 需要将rvIndicator 滚动到合适位置
                    int itemCount = rvIndicatorAdapter.getItemCount();
                    // With five dots or fewer they all fit, so only longer lists scroll, 10dp per
                    // step.
                    if (itemCount > 5) {
                        //首次加载的时候不滚动
                        if (lastBannerPos < position) {
                            //新的位置比原来的位置大 证明是下移的
                            MLog.d("richBanner", "下移");
                            // Example with 8 dots, moving from 2 to 3: 3-2=1>0 and 8-3=5>2, so it
                            // scrolls down; moving to 6 gives 8-6=2, which is not above 2, so the
                            // last dots stay in place.
                            if (position - 2 > 0 && itemCount - position > 2) {
                                rvIndicator.scrollBy(0, ScreenUtil.dip2px(BaseApplication.context(), 10));
                            }
                        } else {
                            //新的位置比原来的位置小 证明是上移的
                            MLog.d("richBanner", "上移");
                            // Example with 8 dots, moving from 4 to 3: 3+3=6<8 and 3-2=1>=0, so it
                            // scrolls up; at position 1, 1-2 is negative and it stays put.
                            if (position + 3 < itemCount && position - 2 >= 0) {
                                rvIndicator.scrollBy(0, -ScreenUtil.dip2px(BaseApplication.context(), 10));
                            }
                        }
                    }
                    // 滚动到新的item的时候更改modelID
                    TxAdDeviceBuildBean txAdDeviceBuildBean = (TxAdDeviceBuildBean) richBanner.getAdapter().getRealData(position);
                    if (txAdDeviceBuildBean != null) {
                        if (null != txAdDeviceBuildBean.userMobileDevice) {
                            // Add cards report -1 so listeners can tell them apart from a real
                            // model id.
                            EventBus.getDefault().post(new Event.CurrentModelID(txAdDeviceBuildBean.userMobileDevice.isAdd ? -1L : txAdDeviceBuildBean.userMobileDevice.ModelID));
                            //检测网络延迟
                            mPresenter.toPing(txAdDeviceBuildBean.userMobileDevice);
                        }

                    }

                } catch (Exception e) {
                }
                // Updated outside the try block, so the next direction check uses this page even
                // if the block above failed.
                lastBannerPos = position;
                publishBannerDevicePageState();
                // Example: with 10 preloaded entries, positions 9 and above (greater than 8) ask
                // for the next batch.
                if (position > PreDataModel.getInstance().list.size() - 2) {
                    PreDataModel.getInstance().getNextData(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Consumes every touch, so the user cannot drag the indicator; it moves only through
        // scrollBy and scrollToPosition.
        rvIndicator.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void initView() {
        // Until the presenter sends data, the banner shows one add card so that it has content and
        // a height.
        richBanner = mContentView.findViewById(R.id.new_banner_mobile_list);
        // A fresh view has posted nothing, so the next device-page state must be sent even if it
        // equals the last one.
        lastPublishedDevicePage = null;
        rvIndicator = mContentView.findViewById(R.id.new_banner_mobile_list_indicator);
        rvIndicatorAdapter = new IndicatorRvAdapter();
        rvIndicator.setAdapter(rvIndicatorAdapter);
        List<TxAdDeviceBuildBean> newCreateHeight = new ArrayList<>();
        TxAdDeviceBuildBean txAdDeviceBuildBean = new TxAdDeviceBuildBean();
        txAdDeviceBuildBean.userMobileDevice = new UserMobileDevice();
        txAdDeviceBuildBean.userMobileDevice.isAdd = true;
        newCreateHeight.add(txAdDeviceBuildBean);
        // Registers the fragment as the lifecycle owner of the banner; every rebuild of the
        // adapter below repeats this.
        richBanner.setAdapter(new MyNewRichBannerAdapter(newCreateHeight))
                .addBannerLifecycleObserver(NewMainFragment.this);
        // A new adapter instance does not know the page visibility, so it is pushed after each
        // setAdapter.
        syncVideoPageVisibility();
        richBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only these two dialogs are dismissed and released here.
        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }
        if (changeNameDialog != null) {
            changeNameDialog.dismiss();
            changeNameDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Coming back to the foreground, re-announces the current card's model id and device-page
     * state; the latter is skipped if it has not changed.
     */
    @Override
    public void onResume() {
        super.onResume();
        publishVisibleModelId();
        publishBannerDevicePageState();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Posts the device-page state for the restored view, then asks for the device list to be
        // reloaded.
        publishBannerDevicePageState();
        MLog.d("dev-NewMainFragment", "onViewStateRestored: ");
        // 发送刷新列表请求
        EventBus.getDefault().post(new Event.RefreshMainDevice());
    }

    /**
     * Forwards the flag to the adapter at once, and re-publishes the device-page state only when
     * the page becomes visible.
     */
    public void setPageVisible(boolean visible) {
        parentPageVisible = visible;
        syncVideoPageVisibility();
        if (parentPageVisible) {
            publishBannerDevicePageState();
        }
        MLog.d("NewMainFragment", "示例首页可见状态：" + visible);
    }

    /**
     * Posts the model id of the card now showing, -1 for an add card. Failures are logged and
     * nothing is posted.
     */
    private void publishVisibleModelId() {
        if (richBanner == null || richBanner.getAdapter() == null) {
            MLog.e("NewMainFragment", "示例首页恢复时 Banner 尚未初始化");
            return;
        }
        int currentPosition = richBanner.getCurrentItem();
        try {
            TxAdDeviceBuildBean txAdDeviceBuildBean = (TxAdDeviceBuildBean) richBanner.getAdapter().getRealData(currentPosition);
            if (txAdDeviceBuildBean != null && txAdDeviceBuildBean.userMobileDevice != null) {
                long modelID = txAdDeviceBuildBean.userMobileDevice.isAdd
                    ? -1L
                    : txAdDeviceBuildBean.userMobileDevice.ModelID;
                EventBus.getDefault().post(new Event.CurrentModelID(modelID));
                MLog.d("NewMainFragment", "示例首页恢复可见机型：position=" + currentPosition + ", modelId=" + modelID);
            } else {
                MLog.e("NewMainFragment", "示例首页恢复时当前设备为空：position=" + currentPosition);
            }
        } catch (Exception e) {
            MLog.e("NewMainFragment", "示例首页恢复机型失败：position=" + currentPosition + ", error=" + e.getMessage());
        }
    }

    /**
     * Does nothing before initView or while an adapter of another type is set.
     */
    private void syncVideoPageVisibility() {
        if (richBanner == null || !(richBanner.getAdapter() instanceof MyNewRichBannerAdapter)) {
            return;
        }
        ((MyNewRichBannerAdapter) richBanner.getAdapter()).setParentPageVisible(parentPageVisible);
    }

    /**
     * Works out whether the current card is a real device, not an add card. Missing data or a
     * lookup error counts as false.
     */
    private void publishBannerDevicePageState() {
        if (richBanner == null || richBanner.getAdapter() == null) {
            return;
        }
        boolean isDevicePage = false;
        try {
            Object data = richBanner.getAdapter().getRealData(richBanner.getCurrentItem());
            if (data instanceof TxAdDeviceBuildBean) {
                UserMobileDevice userMobileDevice = ((TxAdDeviceBuildBean) data).userMobileDevice;
                isDevicePage = userMobileDevice != null && !userMobileDevice.isAdd;
            }
        } catch (Exception e) {
            MLog.e("richBanner", "解析当前是否设备页失败：" + e.getMessage());
        }
        // Compares the unboxed Boolean, so a repeat of the same answer posts nothing; only a
        // change, or the first call, goes out.
        if (lastPublishedDevicePage != null && lastPublishedDevicePage == isDevicePage) {
            return;
        }
        lastPublishedDevicePage = isDevicePage;
        EventBus.getDefault().post(new Event.MainBannerDevicePage(isDevicePage));
        MLog.d("richBanner", "当前是否设备卡片页：" + isDevicePage);
    }

    /**
     * 获取当前轮播位置
     */
    @Override
    public int getCurrentBannerPosition() {
        // Gives 0 if the view has not been built yet.
        if (richBanner == null) return 0;
        return richBanner.getCurrentItem();
    }

    @Override
    public void showCloudRealDeviceExpiredDlg(long DeviceOrderID) {
        if (getContext() != null) {
            // A new dialog is built only when none exists or the previous one has closed.
            if (cloudRealDeviceExpiredDlg == null || !cloudRealDeviceExpiredDlg.isShowing()) {
                cloudRealDeviceExpiredDlg = new CommonBottomDialog.Builder(getContext())
                        .title(getResources().getString(R.string.cloud_real_device_expired_title))
                        .titleColor(getResources().getColor(R.color.red_fa5151))
                        .content(getResources().getString(R.string.cloud_real_device_expired_tip))
                        .cancel(getResources().getString(R.string.cloud_real_device_restore))
                        .ok(getResources().getString(R.string.cloud_real_device_rebuy))
                        .setOnCommonDialogListener(new CommonDialogListener() {
                            @Override
                            public void cancel() {
                                // The cancel button is labelled restore and asks the presenter to
                                // restore this order.
                                if (mPresenter != null) {
                                    mPresenter.toRestoreCloudRealDevice(DeviceOrderID);
                                }
                            }

                            @Override
                            public void commit() {
                                // The ok button is labelled rebuy and asks the presenter to renew
                                // this order.
                                if (mPresenter != null) {
                                    mPresenter.toRenewCloudRealDevice(DeviceOrderID);
                                }
                            }
                        })
                        .build();
                cloudRealDeviceExpiredDlg.show();
            }
        }
    }

    @Override
    public void showDeviceInfoDlg(UserMobileDevice UserMobileDevice, boolean isRealDevice) {
        // Does nothing unless the fragment is added, resumed and not hidden.
        if (isHidden() || !isResumed() || !isAdded()) return;
        // Any info dialog already open is closed and replaced, so at most one stays on screen.
        if (deviceInfoDialog != null) {
            deviceInfoDialog.dismiss();
        }
        deviceInfoDialog = null;
        deviceInfoDialog = new DeviceInfoDialog(getContext(), UserMobileDevice, isRealDevice);
        deviceInfoDialog.show();
        // A failure in collectData is only logged, and the dialog stays open.
        try {
            mPresenter.collectData("Phone_use");
        } catch (Exception e) {
            MLog.error("NewMainFragment", e);
        }
    }

    @Override
    public void showVersionDialog(AppInfo value) {

    }

    @Override
    public void showTwoSysNoticeDlg() {
        // Same shown-and-resumed guard as the other dialogs; pressing ok hands control to the
        // presenter's showSystemDlg.
        if (isHidden() || !isResumed() || !isAdded()) return;
        TwoSystemNoticeDlg twoSystemNoticeDlg = new TwoSystemNoticeDlg(getContext(), new TwoSystemNoticeDlgListener() {
            @Override
            public void ok() {
                if (mPresenter != null) {
                    mPresenter.showSystemDlg();
                }
            }
        });
        twoSystemNoticeDlg.show();
    }

    /**
     * Choosing a system does not switch at once: a second confirm dialog must be accepted before
     * toChangeSystem gets the chosen imageSeries.
     */
    @Override
    public void toShowChooseSystemDlg(List<DeviceSystemImageListBean> list) {
        if (getContext() != null) {
            TwoSystemSelectDlg dlg = new TwoSystemSelectDlg(getContext(), list, new TwoSystemSelectDlgListener() {
                @Override
                public void toChange(long imageSeries) {
                    if (getContext() != null) {
                        TwoSystemChangeConfirmDlg twoSystemChangeConfirmDlg = new TwoSystemChangeConfirmDlg(getContext(), new TwoSystemChangeConfirmDlgListener() {
                            @Override
                            public void ok() {
                                if (mPresenter != null) {
                                    mPresenter.toChangeSystem(imageSeries);
                                }
                            }
                        });
                        twoSystemChangeConfirmDlg.show();
                    }
                }
            });
            dlg.show();
        }
    }


    /**
     * 显示广告
     *
     * @param adInfos
     */
    @Override
    public void showAdInfos(AdInfo adInfos) {
    }

    /**
     * type 1 rebuilds the banner, selects currentPosition, pings the device and posts its model
     * id; type above 1 rebuilds and selects only a positive position; any other type just stores
     * the list. The list must be non-null, since its size is read first.
     */
    @Override
    public void showPhoneMapList(List<TxAdDeviceBuildBean> list, int type, int currentPosition, boolean isLoadMore) {
        MLog.d("mainList", list.size() + "");
        MLog.d("mainList", JsonUtil.toJson(list));
        richBanner.setVisibility(View.VISIBLE);
        latestDeviceList = list;
        // The guide event goes out only for a first page of data, not load-more, while the page is
        // visible, when there is a real device and the guide flag has not been saved as shown.
        if (!isLoadMore && parentPageVisible && hasRealDevice(list)
            && !AppDataStore.getBoolean("sp_new_guide_shown_1", false)) {
            EventBus.getDefault().post(new Event.NewGuideDevicesReady());
        }
        if (type == 1) {
            richBanner.setAdapter(new MyNewRichBannerAdapter(list))
                    .addBannerLifecycleObserver(NewMainFragment.this);
            syncVideoPageVisibility();
            // A negative or zero position falls back to the first card.
            richBanner.setCurrentItem(currentPosition > 0 ? currentPosition : 0, false);
            int currentItem = richBanner.getCurrentItem();
            // The banner's current item is used directly as an index into list, so it must be
            // within the list's bounds.
            if (list.size() > 0 && list.get(currentItem).userMobileDevice != null) {
                //检测网络延迟
                mPresenter.toPing(list.get(currentItem).userMobileDevice);
            }
            if (list.size() > 0) {
                TxAdDeviceBuildBean txAdDeviceBuildBean = (TxAdDeviceBuildBean) richBanner.getAdapter().getRealData(currentItem);
                if (txAdDeviceBuildBean != null) {
                    if (null != txAdDeviceBuildBean.userMobileDevice) {
                        // 发送一个设置modelId
                        EventBus.getDefault().post(new Event.CurrentModelID(txAdDeviceBuildBean.userMobileDevice.isAdd ? -1 : txAdDeviceBuildBean.userMobileDevice.ModelID));
                    }
                }
            }
        }
        if (type > 1) {
            richBanner.setAdapter(new MyNewRichBannerAdapter(list))
                    .addBannerLifecycleObserver(NewMainFragment.this);
            syncVideoPageVisibility();
            if (currentPosition > 0) {
                richBanner.setCurrentItem(currentPosition, false);
            }

        }
        // Runs for every type, so a changed current card always reaches device-page listeners.
        publishBannerDevicePageState();
    }

    @Override
    public void toRestartOrResetEvent(UserMobileDevice userMobileDevice, int commandCfg) {
        if (isHidden() || !isResumed() || !isAdded()) return;
        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }
        String content = "";
        String title = "";
        // 3 picks the restart text and 4 the reset text; any other value leaves both strings
        // empty.
        switch (commandCfg) {
            case 3:
                title = getResources().getString(R.string.restart_phone);
                content = getResources().getString(R.string.restart_dlg_content);
                break;
            case 4:
                title = getResources().getString(R.string.reset);
                content = getResources().getString(R.string.reset_dlg_content);
                break;
        }

        commonDialog = new CommonDialog(getContext(), title, content, false
                , new CommonDialogListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void commit() {
                if (userMobileDevice != null) {
                    switch (commandCfg) {
                        case 3:
                            //先保存一下正在操作设备的状态
                            ErrorManager.getInstance().saveJobStateTime(userMobileDevice.DeviceOrderID, userMobileDevice.MobileDeviceInfo.JobState);
                            mPresenter.toRestart(userMobileDevice);
                            break;
                        case 4:
                            //先保存一下正在操作设备的状态
                            ErrorManager.getInstance().saveJobStateTime(userMobileDevice.DeviceOrderID, userMobileDevice.MobileDeviceInfo.JobState);
                            mPresenter.toReset(userMobileDevice);
                            break;
                    }
                    // Runs after the switch whenever the device is non-null, including when
                    // commandCfg matches neither case.
                    ErrorManager.getInstance().saveJobStateTimeSp();//保存数据到sp
                }
            }
        }
        );
        commonDialog.show();
    }

    @Override
    public void toShowChangeNameDialog(UserMobileDevice userMobileDevice, String deviceName) {
        // Same shown-and-resumed guard; any old rename dialog is closed first.
        if (isHidden() || !isResumed() || !isAdded()) return;
        if (changeNameDialog != null) {
            changeNameDialog.dismiss();
            changeNameDialog = null;
        }
        if (userMobileDevice != null) {
            changeNameDialog = new ChangeNameDialog(getContext(), deviceName
                    , LocalApplication.getInstance().getString(R.string.change_name));
            changeNameDialog.show();
            changeNameDialog.setOnNameConfirmListener(new ChangeNameDialog.OnNameConfirmListener() {
                @Override
                public void onNameConfirmed(String name) {
                    if (mPresenter != null) {
                        // A blank entry falls back to the order id as the name, for example
                        // DeviceOrderID 123 becomes "123".
                        if (StringUtil.isBlank(name)) {
                            mPresenter.toChangeName(userMobileDevice, userMobileDevice.DeviceOrderID + "");
                        } else {
                            mPresenter.toChangeName(userMobileDevice, name);
                        }
                    }

                }
            });
        }

    }


    /**
     * 显示轮播底部指示器
     *
     * @param count 轮播总数
     */
    private void initIndCount(long count) {
        // The long count is capped at Integer.MAX_VALUE before the int cast, and the indicator
        // jumps back to the first dot.
        rvIndicatorAdapter.setCount((int) Math.min(count, Integer.MAX_VALUE));
        rvIndicator.scrollToPosition(0);
    }

    /**
     * Dot count is the device count plus one for the add card, or plus two when AdManager reports
     * event data; GroupInfo.DeviceCount is used over count when present. Example: 3 devices
     * without event data give 4 dots, with it 5.
     */
    @Override
    public void showVp(long count, GroupInfo value) {
        //空数据时 也显示一张空白添加
        if (!AdManager.getInstance().hasEventData()) {
            if (value == null) {
                initIndCount(count + 1);
            } else {
                initIndCount(value.DeviceCount + 1);
            }
        } else {
            if (value == null) {
                initIndCount(count + 2);
            } else {
                initIndCount(value.DeviceCount + 2);
            }
        }
    }

    @Override
    public void toLoginActivity() {
    }

    @Override
    public void toBuyWeb(String url) {
        // Blank URLs are ignored and nothing opens.
        if (StringUtil.isBlank(url)) return;
        WebViewActivity.toActivity(getActivity(), url);
    }

    @Override
    public void toWeb(String url, boolean showMenu) {
        if (StringUtil.isBlank(url)) return;
        WebViewActivity.toActivity(getActivity(), url, showMenu);
    }

    /**
     * Finds the card whose MobileDeviceInfo order id matches the device, and redraws only the
     * first match.
     */
    @Override
    public void toRefreshItem(MobileDevice device) {
        if (richBanner == null) {
            return;
        }

        for (int i = 0; i < richBanner.getItemCount(); i++) {
            // Reads by adapter index with getData, unlike the page handlers, which use
            // getRealData.
            TxAdDeviceBuildBean txAdDeviceBuildBean = (TxAdDeviceBuildBean) richBanner.getAdapter().getData(i);
            if (txAdDeviceBuildBean != null) {
                if (null != txAdDeviceBuildBean.userMobileDevice) {
                    if (txAdDeviceBuildBean.userMobileDevice.MobileDeviceInfo != null && txAdDeviceBuildBean.userMobileDevice.MobileDeviceInfo.DeviceOrderID == device.DeviceOrderID) {
                        try {
                            richBanner.getAdapter().notifyItemChanged(i);
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    }
                }

            }
        }
    }
}
