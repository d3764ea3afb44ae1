/*
 * Shows the signed-in user's cloud phones as a grid of 2, 3 or 4 columns, with search, group
 * choice, a batch mode driven by a bottom button row, and per-device action and screenshot
 * dialogs. The presenter pushes the full list into showFilteredDevices, which stores it in
 * allDevices; applyFilter or searchDevices then derive filteredDevices, and that list feeds the
 * adapter, the empty view, the title, the selection count and any open screenshot dialog. EventBus
 * events and external refresh requests go through pageVisible and pendingRefresh, so work asked
 * for while the page is hidden becomes one refresh when it shows again. initView must run before
 * initListener, because initListener uses bottomAdapter and the view fields that initView assigns.
 */
package com.example.guaguayunsdk.ui.hyunphone;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.rename.ResultCallback;
import com.evtedex.commcon.config.AppPageUrlConfig;
import app.dialog.CountdownDialog;
import app.dialog.DeviceActionListener;
import app.dialog.DeviceDetailDialog;
import app.dialog.GroupSelectDialog;
import app.dialog.GroupSelectListener;
import app.dialog.SortPopupWindow;
import app.screen.ScreenScale;
import app.screenshot.SocketConnector;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.log.MLog;
import com.example.guaguayunsdk.adpter.GGPreDevicesRvAdapter;
import com.example.guaguayunsdk.cloud.DeviceCache;
import com.example.guaguayunsdk.dialog.PreShotScreenDialog;
import com.example.guaguayunsdk.ui.yunphone.GGYunPhoneInfoActivity;
import com.example.guaguayunsdk.web.GuaGuaWebViewActivity;
import com.guaguayun.sdk.R;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.lib.base.widget.dialog.ChangeNameDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.base.ChannelNameCofig;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.GuaGuaMobileDevice;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View2 so the presenter can report lists, groups and results through the show*
 * callbacks, and OnDeviceClickListener so plain card taps reach onDeviceClick.
 */
public class GGPreDevicesFragment extends BaseMVPFragment<DeviceGroupContract.Presenter, DeviceGroupContract.View2>
        implements DeviceGroupContract.View2, GGPreDevicesRvAdapter.OnDeviceClickListener {

    /**
     * Log tag shared by the timing logs and the refresh-merging logs below.
     */
    public static final String PERF_TAG = "GuaguaHomePerf";
    public LinearLayout batchTopLayout;
    public TextView selectCountText;
    public ImageView countButton, msgButton;
    public TextView allSelectText, allUnselectText;
    public ImageView sanjImage;
    public LinearLayout countLayout;

    public TextView tab2Text, tab3Text, tab4Text, groupText;
    public EditText keywordEdit;
    public TextView keywordCancelText;


    public SmartRefreshLayout refreshLayout;
    public RecyclerView deviceRecycler;
    public FrameLayout emptyLayout;
    public RecyclerView bottomRecycler;
    public FrameLayout lessCountLayout;
    public TextView lessCountText;
    public GGPreDevicesRvAdapter deviceAdapter;
    public BottomAdapter bottomAdapter;
    /**
     * MobileDeviceID remembered by enterDevice, with -1 meaning none; onResume reads it once,
     * resets it to -1 and asks the adapter to refresh that device's screenshot.
     */
    public long pendingDeviceId = -1;
    /**
     * Starts true and changes only in setPageVisible; while it is false, event handlers and
     * requestRefreshWhenVisible set pendingRefresh instead of reloading.
     */
    public boolean pageVisible = true;
    /**
     * Merges any number of refresh requests that arrive while the page is hidden into a single
     * refreshList call, made later by onResume or setPageVisible(true).
     */
    public boolean pendingRefresh;

    /**
     * Full list from the last showFilteredDevices call; filteredDevices below holds the same
     * device objects narrowed by the search keyword, and only that narrowed list goes to the
     * adapter, the batch count and the screenshot dialog.
     */
    public List<GuaGuaUserMobileDevice> allDevices = new ArrayList<>();
    public List<String> selectedDeviceIds = new ArrayList<>();
    public int selectedCount = 0;

    public List<GuaGuaUserMobileDevice> filteredDevices = new ArrayList<>();
    /**
     * Null means all devices; set only by the group dialog, and read only to build the title text.
     */
    public GroupInfo currentGroup = null;
    /**
     * Empty means no search filter; matching is a plain case-sensitive String.contains on the name
     * or on the decimal order id.
     */
    public String keyword = "";
    public FrameLayout noBatchTopLayout;
    public ImageView buyButton;
    public ImageView backButton;
    public ImageView refreshButton;
    public Animation refreshAnimation;

    public ImageView sortButton;
    public ImageView searchButton;

    @Override
    public void showSelectedDevices(List<String> deviceIds, int count) {
        selectedDeviceIds.clear();
        if (refreshAnimation != null) {
            refreshAnimation.cancel();
        }
        if (deviceIds != null) {
            selectedDeviceIds.addAll(deviceIds);
        }
        selectedCount = count;
        refreshGroupTitle();
    }

    @Override
    public DeviceGroupContract.View2 getMvpView() {
        return this;
    }

    @Override
    public DeviceGroupContract.Presenter getPresenter() {
        return new GuaguaHomePresenter();
    }

    @Override
    public void showDeviceDetail(GuaGuaUserMobileDevice device) {
        // Redraws every card because no position comes with the device, then shows the success
        // toast.
        if (deviceAdapter != null) {
            deviceAdapter.notifyDataSetChanged();
        }
        ToastUtils.showShort("修改成功");
    }

    @Override
    public Context getContext2() {
        return getContext();
    }

    @Override
    public void showProgress(int total, int success) {
        ToastUtils.showShort("正在批量重启设备");
    }

    @Override
    public void showOperationResult(int action, int successCount, String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gg_pre_devices;
    }

    @Override
    public void onDeviceClick(GuaGuaUserMobileDevice device, int position) {
        if (deviceAdapter.isBatchMode()) {
            if (deviceAdapter.isSelected(device)) {
                deviceAdapter.toggleSelection(device);
                deviceAdapter.notifyItemChanged(position);
                updateSelectCount();
            } else if (deviceAdapter.isDeviceHealthy(device)) {
                deviceAdapter.toggleSelection(device);
                deviceAdapter.notifyItemChanged(position);
                updateSelectCount();
            } else {
                ToastUtils.showShort(getString(R.string.guagua_home_fault_contact_service));
            }
        } else {
            GuaGuaMobileDevice mobileDevice = device.MobileDeviceInfo;
            if (mobileDevice == null || mobileDevice.HealthState != 1) {
                if (mobileDevice != null && mobileDevice.HealthState == 5) {
                    ToastUtils.showShort(getString(R.string.guagua_home_fault_contact_service));
                } else {
                    ToastUtils.showShort("设备异常，无法进入");
                }
                return;
            }

            enterDevice(device);
        }
    }


    @Override
    public void initData() {

        groupText.setText(getString(R.string.all_device) + "(0)");

        mPresenter.initData();
        mPresenter.toGetDeviceGroupList();
        refreshAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.gg_circle_rotate);
        refreshAnimation.setFillAfter(true);
    }

    @Override
    public void initListener() {
        allSelectText.setOnClickListener(v -> {
            onSelectAllClick(v);
        });
        allUnselectText.setOnClickListener(v -> {
            onUnselectAllClick(v);
        });

        buyButton.setOnClickListener(v -> {
            onAddPhoneClick(v);
        });

        backButton.setOnClickListener(v -> {
            onNormalModeClick(v);
        });

        refreshButton.setOnClickListener(v -> {
            onRefreshClick(v);
        });
        countButton.setOnClickListener(v -> {
            onToggleCountClick(v);
        });
        msgButton.setOnClickListener(v -> {
            onMessageClick(v);
        });

        tab2Text.setOnClickListener(v -> {
            onTab1Click(v);
        });
        tab3Text.setOnClickListener(v -> {
            onTab2Click(v);
        });
        tab4Text.setOnClickListener(v -> {
            onTab3Click(v);
        });
        groupText.setOnClickListener(v -> {
            onTab4Click(v);
        });

        searchButton.setOnClickListener(v -> {
            showSearchBar(v);
        });

        keywordCancelText.setOnClickListener(v -> {
            hideSearchBar(v);
        });

        // Only the IME search action is consumed (true); any other action returns false so the
        // editor keeps its default handling. The local keyword shadows the field, and
        // searchDevices stores it.
        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = keywordEdit.getText().toString().trim();
                    searchDevices(keyword);
                    KeyboardUtils.hideSoftInput(keywordEdit);
                    return true;
                }
                return false;
            }
        });


        sortButton.setOnClickListener(v -> {
            showSortMenu(v);
        });
        lessCountLayout.setOnClickListener(v -> {
            onLessCountClick(v);
        });
        // onBottomItemClick picks the action by the label text, so the position argument has no
        // effect.
        bottomAdapter.setCallback((pos, name) -> {
            onBottomItemClick(pos, name);
        });
        // 恢复上次保存的列表类型
        listType = SharedPreUtil.getInt(getContext(), "sp_last_pre_type" + UserManager.getInstance().getUserId(), 2);
        // The type is stored per user id and defaults to 2 when nothing was saved; switchListType
        // writes it back, so each user sees the column count they last chose.
        switchListType(listType);
    }


    @Override
    public void initView() {

        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // Tells the presenter whether the page is visible, using the same flag that onResume,
        // onPause and setPageVisible pass later.
        mPresenter.setSelectAll(pageVisible);

        batchTopLayout = mContentView.findViewById(R.id.ll_pre_batch_top);
        selectCountText = mContentView.findViewById(R.id.tv_pre_batch_select_count);
        allSelectText = mContentView.findViewById(R.id.tv_pre_batch_all_select_action);
        allUnselectText = mContentView.findViewById(R.id.tv_pre_batch_all_unselect_action);
        noBatchTopLayout = mContentView.findViewById(R.id.fl_pre_no_batch_top);
        buyButton = mContentView.findViewById(R.id.iv_pre_buy);
        backButton = mContentView.findViewById(R.id.iv_pre_back);
        refreshButton = mContentView.findViewById(R.id.iv_pre_refresh);
        countButton = mContentView.findViewById(R.id.iv_pre_count);
        msgButton = mContentView.findViewById(R.id.iv_pre_msg);
        sanjImage = mContentView.findViewById(R.id.iv_pre_sanj);
        countLayout = mContentView.findViewById(R.id.ll_pre_count);
        tab2Text = mContentView.findViewById(R.id.tv_activity_pre_2);
        tab3Text = mContentView.findViewById(R.id.tv_activity_pre_3);
        tab4Text = mContentView.findViewById(R.id.tv_activity_pre_4);
        groupText = mContentView.findViewById(R.id.tv_activity_pre_device_group);

        keywordEdit = mContentView.findViewById(R.id.et_pre_keyword);

        keywordCancelText = mContentView.findViewById(R.id.tv_keyword_cancel);


        sortButton = mContentView.findViewById(R.id.iv_sort);

        searchButton = mContentView.findViewById(R.id.iv_search);

        refreshLayout = mContentView.findViewById(R.id.refresh_activity_pre_list);
        deviceRecycler = mContentView.findViewById(R.id.rv_activity_pre_list);
        emptyLayout = mContentView.findViewById(R.id.fl_pre_empty);
        if (emptyLayout != null) {
            emptyLayout.setOnClickListener(v -> onEmptyClick(v));
        }
        bottomRecycler = mContentView.findViewById(R.id.rv_pre_bottom_function_list1);

        lessCountLayout = mContentView.findViewById(R.id.fl_pre_less_count);
        lessCountText = mContentView.findViewById(R.id.tv_pre_less_count);

        // listType still holds the field value here (2 on first creation, the last chosen type on
        // a recreated view); updateGroupLayout sets the real span count once the recycler has a
        // width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), listType);
        deviceRecycler.setLayoutManager(gridLayoutManager);
        deviceAdapter = new GGPreDevicesRvAdapter();
        deviceAdapter.setOnDeviceClickListener(this);

        deviceAdapter.setOnDeviceMoreClickListener((device, position) -> {
            showDeviceActions(device, position);
        });
        deviceAdapter.setOnDeviceShotScreenClickListener((device, position, bitmap) -> {
            showScreenshot(device, position, bitmap);
        });
        deviceRecycler.setAdapter(deviceAdapter);
        // Resetting both values makes the next updateGroupLayout apply everything: previousType 0
        // never equals a list type of 2, 3 or 4, so its early return cannot fire.
        lastAdaptiveWidth = -1;
        previousType = 0;
        // Both the root and the recycler post the same runnable, so a width change in either one
        // reaches updateGroupLayout.
        mContentView.addOnLayoutChangeListener(layoutChangeListener);
        deviceRecycler.addOnLayoutChangeListener(layoutChangeListener);

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh only, with load-more disabled; the spinner is closed by finishRefresh in
        // showFilteredDevices once the new list arrives.
        refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {

                mPresenter.refreshList();
            }
        });

        // bottomItems is a final field that lives longer than the view, so it is cleared first;
        // otherwise a recreated view would append a second set. The five entries fill one row of
        // the five-column grid, and the last two are empty spacers.
        bottomItems.clear();
        bottomItems.add(new BottomItem("批量操作", R.drawable.icon_pre_bottom_batch_open, R.drawable.icon_pre_bottom_batch_close, true));
        bottomItems.add(new BottomItem("复制设备ID", R.drawable.icon_batch_copyid_open, R.drawable.icon_batch_copyid_close, false));
        bottomItems.add(new BottomItem("批量重启", R.drawable.icon_pre_bottom_restart_open, R.drawable.icon_pre_bottom_restart_close, false));
        bottomItems.add(new BottomItem("", 0, 0, false, true));
        bottomItems.add(new BottomItem("", 0, 0, false, true));
        bottomRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        bottomAdapter = new BottomAdapter(bottomItems);
        bottomRecycler.setAdapter(bottomAdapter);
        bottomRecycler.setVisibility(View.VISIBLE);
    }

    /**
     * An empty keyword goes to applyFilter, which restores the full list and the normal title.
     * Otherwise a device matches on a name substring or an order-id substring, for example keyword
     * "12" matches order 31245; a null MobileDeviceInfo counts as an empty name, so only the id
     * can match.
     */
    public final void searchDevices(String keyword) {

        this.keyword = keyword;

        if (TextUtils.isEmpty(keyword)) {
            applyFilter();
            return;
        }

        List<GuaGuaUserMobileDevice> resultList = new ArrayList<>();
        for (GuaGuaUserMobileDevice gguyun : allDevices) {
            String name = gguyun.MobileDeviceInfo != null ? gguyun.MobileDeviceInfo.MobileName : "";
            long orderId = gguyun.DeviceOrderID;
            if (name.contains(keyword) || String.valueOf(orderId).contains(keyword)) {
                resultList.add(gguyun);
            }
        }

        filteredDevices.clear();
        filteredDevices.addAll(resultList);
        deviceAdapter.setDevices(filteredDevices);
        updateEmptyState();
        groupText.setText("搜索结果(" + resultList.size() + ")");
    }

    private void onNormalModeClick(View v) {
        // Saves mode 0 under sp_guagua_model and posts Event.ShowMode(0); nothing in this class
        // changes the screen, that is left to subscribers of the event.
        SharedPreUtil.put(getContext(), "sp_guagua_model", 0);
        org.greenrobot.eventbus.EventBus.getDefault().post(new Event.ShowMode(0));
    }

    private void onRefreshClick(View v) {
        // The spin is started here but not stopped when the list arrives; it is cancelled in
        // showSelectedDevices, onDestroyView and onDestroy.
        refreshButton.startAnimation(refreshAnimation);
        mPresenter.refreshList();
    }

    private void onToggleCountClick(View v) {
        // The panel and sanjImage are always shown or hidden together, and switchListType hides
        // both again.
        boolean newVisibility = countLayout.getVisibility() != View.VISIBLE;
        countLayout.setVisibility(newVisibility ? View.VISIBLE : View.GONE);
        sanjImage.setVisibility(newVisibility ? View.VISIBLE : View.GONE);
    }

    private void onMessageClick(View v) {
        // Does nothing when no URL is configured for key 6002; the request info is added to the
        // URL along with whether that URL already has a query string.
        if (!AppPageUrlConfig.getInstance().getUrl(6002L).isEmpty()) {
            String url = AppPageUrlConfig.getInstance().getUrl(6002L);
            BaseReqInfo url2 = new WebViewReqInfo();
            url2.ChannelName = ChannelNameCofig.GGyunChange;
            GuaGuaWebViewActivity.toActivity(getContext(), AppPageUrlConfig.getInstance().getUrl(6002L) + url2.mapJsonForWeb(url.contains("?")), "站内信");
        }
    }

    private void onTab1Click(View v) {
        switchListType(2);
    }

    private void onTab2Click(View v) {
        switchListType(3);
    }

    private void onTab3Click(View v) {
        switchListType(4);
    }

    private void onTab4Click(View v) {
        // Only asks the presenter for groups; the dialog opens in showDeviceGroupList when the
        // answer comes back.
        mPresenter.toGetDeviceGroupList();
    }

    private void onEmptyClick(View v) {
        openWebPage(AppPageUrlConfig.getInstance().getUrl(8003L), "新增手机", null);
    }

    private void showSearchBar(View v) {
        // Swaps the title, sort and search icons for the edit field and its cancel text;
        // hideSearchBar reverses exactly these five views.
        keywordEdit.setVisibility(View.VISIBLE);
        keywordCancelText.setVisibility(View.VISIBLE);
        groupText.setVisibility(View.GONE);
        sortButton.setVisibility(View.GONE);
        searchButton.setVisibility(View.GONE);
        keywordEdit.requestFocus();
        KeyboardUtils.showSoftInput(keywordEdit);
    }

    private void hideSearchBar(View v) {
        keywordEdit.setVisibility(View.GONE);
        keywordCancelText.setVisibility(View.GONE);
        groupText.setVisibility(View.VISIBLE);
        sortButton.setVisibility(View.VISIBLE);
        searchButton.setVisibility(View.VISIBLE);
        KeyboardUtils.hideSoftInput(keywordEdit);
        // Clearing the text alone would keep the old filter, so searchDevices("") also resets the
        // keyword and, through applyFilter, the list and the title.
        keywordEdit.setText("");
        searchDevices("");
    }

    private void refreshList() {
        mPresenter.refreshList();
    }

    private void showSortMenu(View v) {
        // The popup's callback only reloads from the presenter; no sorting is done in this class.
        SortPopupWindow popup = new SortPopupWindow(getContext(), () -> {
            refreshList();
        });
        popup.showAsDropDown(sortButton);
    }

    public final void showDeviceActions(GuaGuaUserMobileDevice device, int position) {
        // No action dialog in batch mode or for a device without MobileDeviceInfo; every dialog
        // shares the one deviceActionListener.
        if (deviceAdapter.isBatchMode()) return;
        if (device == null || device.MobileDeviceInfo == null) return;
        DeviceDetailDialog dialog = new DeviceDetailDialog(getContext());
        dialog.setDeviceInfo(device, position);
        dialog.setListener(deviceActionListener);
        dialog.show();
    }

    private void onMoreDevice(GuaGuaUserMobileDevice d) {
        // Passes -1 as the position because the screenshot dialog hands over only the device.
        showDeviceActions(d, -1);
    }

    private void onGoInDevice(GuaGuaUserMobileDevice d) {

        if (d != null && d.MobileDeviceInfo != null && d.MobileDeviceInfo.HealthState == 1) {
            enterDevice(d);
        } else {
            ToastUtils.showShort("设备异常，无法进入");
        }
    }

    /**
     * The screenshot dialog now on screen, or null; kept so showFilteredDevices, showDevices,
     * restart and the expiry event can push a fresh copy of filteredDevices into it.
     */
    public PreShotScreenDialog screenshotDialog;

    private void onScreenshotDismissed(PreShotScreenDialog dialog, DialogInterface di) {
        // Compares identity, so a late dismiss from an older dialog cannot clear the reference to
        // a newer one that has replaced it.
        if (screenshotDialog == dialog) screenshotDialog = null;
    }

    public final void showScreenshot(GuaGuaUserMobileDevice device, int position, Bitmap bitmap) {

        if (device == null || device.MobileDeviceInfo == null) return;

        // The dialog gets a snapshot of the filtered list plus the tapped position, so it pages
        // over what the grid showed; later changes reach it only through updateDevices.
        List<GuaGuaUserMobileDevice> deviceList = new ArrayList<>(filteredDevices);
        PreShotScreenDialog dialog = new PreShotScreenDialog(getContext(), deviceList, position);
        dialog.setOnMoreClickListener(d -> {
            onMoreDevice(d);
        });
        dialog.setOnGoInClickListener(d -> {
            onGoInDevice(d);
        });

        screenshotDialog = dialog;

        dialog.setOnDismissListener(di -> {
            onScreenshotDismissed(dialog, di);
        });

        dialog.show();
    }

    /**
     * JobState 3, the value restart sets, blocks entry with a toast. Otherwise the id is kept for
     * onResume and the device is handed to the presenter; showDevice is the View2 callback that
     * opens GGYunPhoneInfoActivity.
     */
    public final void enterDevice(GuaGuaUserMobileDevice device) {
        if (device != null && device.MobileDeviceInfo != null) {
            if (device.MobileDeviceInfo.JobState == 3) {
                ToastUtils.showShort(getString(R.string.guagua_home_device_operating));
                return;
            }
            pendingDeviceId = device.MobileDeviceInfo.MobileDeviceID;
            mPresenter.removeDevice(device);
        }
    }

    @Override
    public void showDevice(GuaGuaUserMobileDevice device) {
        GGYunPhoneInfoActivity.start(getContext(), device);
    }


    /**
     * One shared listener for every DeviceDetailDialog; its methods use the fragment's fields, so
     * they expect the view to be alive.
     */
    public final DeviceActionListener deviceActionListener = new DeviceActionListener() {
        @Override
        public void restart(GuaGuaUserMobileDevice d) {
            // Marks the tapped device as JobState 3 and registers a local job for it, then also
            // marks the entry with the same MobileDeviceID in filteredDevices in case that entry
            // is a different object. An id of 0 skips that search. onGuaguaLocalDeviceStateExpired
            // later sets the state back to 0.
            if (d == null || d.MobileDeviceInfo == null) return;

            d.MobileDeviceInfo.JobState = 3;
            DeviceCache.getInstance().registerDefaultLocalJob(d.MobileDeviceInfo.MobileDeviceID);

            long targetId = d.MobileDeviceInfo.MobileDeviceID;
            if (targetId != 0) {
                for (GuaGuaUserMobileDevice dev : filteredDevices) {
                    if (dev != null && dev.MobileDeviceInfo != null
                            && dev.MobileDeviceInfo.MobileDeviceID == targetId) {
                        dev.MobileDeviceInfo.JobState = 3;
                        break;
                    }
                }
            }

            if (deviceAdapter != null) {
                deviceAdapter.notifyDataSetChanged();
            }

            if (screenshotDialog != null && screenshotDialog.isShowing()) {
                screenshotDialog.updateDevices(new ArrayList<>(filteredDevices));
                screenshotDialog.refreshCurrentItem();
            }

            GuaGuaMobileDevice info = d.MobileDeviceInfo;
            // The token is the AccessToken of the second DeviceToken entry when there are at least
            // two entries; otherwise an empty string is sent.
            String realToken = "";
            if (info.DeviceToken != null && info.DeviceToken.size() > 1) {
                realToken = info.DeviceToken.get(1).AccessToken;
            }
            // The toast appears from the connector callback, whatever string that callback
            // delivers.
            SocketConnector.getInstance().connect2(info.MobileDeviceID, info.LocalIP, info.WebRTCPort, realToken, result -> showRestartSuccess(result));
        }

        private void showRestartSuccess(String msg) {
            ToastUtils.showShort("重启成功，请稍后查看");
        }

        @Override
        public void buy(GuaGuaUserMobileDevice d) {
            // Passing the device makes openWebPage add its ModelID and DeviceOrderID, because the
            // title matches "手机续费".
            openWebPage(AppPageUrlConfig.getInstance().getUrl(8004L), "手机续费", d);
        }

        @Override
        public void interYun(GuaGuaUserMobileDevice d) {
            // Same entry rules as a normal tap: HealthState 1 enters, 5 gets the contact-service
            // text, anything else gets the generic message.
            if (d != null && d.MobileDeviceInfo != null && d.MobileDeviceInfo.HealthState == 1) {
                enterDevice(d);
            } else if (d != null && d.MobileDeviceInfo != null && d.MobileDeviceInfo.HealthState == 5) {
                ToastUtils.showShort(getString(R.string.guagua_home_fault_contact_service));
            } else {
                ToastUtils.showShort("设备异常，无法进入");
            }
        }

        @Override
        public void edit(GuaGuaUserMobileDevice d, int position) {
            // The dialog opens with the current name filled in; the confirmed text goes through
            // renameDevice.
            if (d == null || d.MobileDeviceInfo == null) return;

            ChangeNameDialog dialog = new ChangeNameDialog(getContext(),
                    d.MobileDeviceInfo.MobileName,
                    getString(R.string.change_name));
            dialog.setOnNameConfirmListener(name -> {
                renameDevice(d, name);
            });
            dialog.show();
        }

        private void renameDevice(GuaGuaUserMobileDevice device, String newName) {
            // An empty name is rejected with a toast before the presenter is called; the presenter
            // check covers a confirm that lands after it is gone.
            if (TextUtils.isEmpty(newName)) {
                ToastUtils.showShort("请输入修改名称");
                return;
            }
            if (mPresenter != null) {
                mPresenter.renameDevice(device, newName);
            }
        }
    };

    private void onBottomItemClick(int pos, String name) {

        // Matching uses the same label strings added in initView, so a label change must be made
        // in both places; spacers never reach here because they have no click listener.
        if ("批量操作".equals(name)) {
            toggleBatchMode();
        } else if ("复制设备ID".equals(name)) {
            copyDeviceIds();
        } else if ("批量重启".equals(name)) {
            batchRestart();
        }
    }

    /**
     * Flips the adapter mode and swaps the two top bars and the bottom icons. Leaving batch mode
     * clears the selection and recounts a second time, so the text ends at 0 instead of the old
     * count.
     */
    public final void toggleBatchMode() {
        boolean batchMode = !deviceAdapter.isBatchMode();
        deviceAdapter.setBatchMode(batchMode);
        // 切换批量操作相关UI的显隐
        batchTopLayout.setVisibility(batchMode ? View.VISIBLE : View.GONE);
        noBatchTopLayout.setVisibility(batchMode ? View.GONE : View.VISIBLE);
        bottomAdapter.setBatchMode(batchMode);
        updateSelectCount();
        if (!batchMode) {
            // 退出批量模式时清空所有选中项
            deviceAdapter.clearSelection();
            updateSelectCount();
        }
    }

    private void onSelectAllClick(View v) {
        // Selects only the devices the adapter reports as healthy, the same rule onDeviceClick
        // applies to single taps.
        deviceAdapter.selectAllHealthy();
        updateSelectCount();
    }

    private void onUnselectAllClick(View v) {
        // invertSelection flips each device's state, so calling it right after select-all leaves
        // the healthy devices unselected.
        deviceAdapter.invertSelection();
        updateSelectCount();
    }

    private void onAddPhoneClick(View v) {
        openWebPageById(8003, "新增手机");
    }

    /**
     * The total is the filtered list, not allDevices; for example 3 selected while a search shows
     * 10 gives "已选择3/10台云手机".
     */
    public final void updateSelectCount() {
        int selected = deviceAdapter.getSelectedCount();
        int total = filteredDevices.size();
        selectCountText.setText("已选择" + selected + "/" + total + "台云手机");
    }

    /**
     * Needs batch mode and a non-empty selection. The list is taken before the dialog opens, so
     * commit acts on the devices selected at the moment of the tap, even if the selection changes
     * during the countdown.
     */
    public final void batchRestart() {

        if (!deviceAdapter.isBatchMode()) {
            ToastUtils.showShort("请先开启批量操作");
            return;
        }
        List<GuaGuaUserMobileDevice> selected = deviceAdapter.getSelectedDevices();
        if (selected.isEmpty()) {
            ToastUtils.showShort("请先选择设备");
            return;
        }

        CountdownDialog dialog = new CountdownDialog(getContext(), getString(R.string.restart), getString(R.string.restart_dlg_content), true, new CountdownDialog.CountdownCallback() {
            @Override
            public void cancel() {

            }

            @Override
            public void commit() {
                mPresenter.moveDevices(selected);
            }
        });
        dialog.show();

    }

    /**
     * Writes one DeviceOrderID per line, each followed by a newline, so order ids 101 and 205 copy
     * as "101\n205\n". Devices without MobileDeviceInfo are left out even though the order id sits
     * on the outer object.
     */
    public final void copyDeviceIds() {
        if (!deviceAdapter.isBatchMode()) {
            ToastUtils.showShort("请先开启批量操作");
            return;
        }
        List<GuaGuaUserMobileDevice> selected = deviceAdapter.getSelectedDevices();
        if (selected.isEmpty()) {
            ToastUtils.showShort("请先选择设备");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (GuaGuaUserMobileDevice device : selected) {
            if (device.MobileDeviceInfo != null) {
                sb.append(device.DeviceOrderID).append("\n");
            }
        }
        ClipboardUtils.copyText(sb.toString());
        ToastUtils.showShort("已批量复制设备ID至剪切板");
    }

    // Bottom buttons
    public static class BottomItem {
        public final String label;
        public final int openIcon;
        public final int closeIcon;
        public final boolean wide;
        public final boolean spacer;

        public BottomItem(String label, int openIcon, int closeIcon, boolean wide) {
            this(label, openIcon, closeIcon, wide, false);
        }

        public BottomItem(String label, int openIcon, int closeIcon, boolean wide, boolean spacer) {
            this.label = label;
            this.openIcon = openIcon;
            this.closeIcon = closeIcon;
            this.wide = wide;
            this.spacer = spacer;
        }
    }

    /**
     * The fragment owns this list and BottomAdapter holds the same reference, so clearing or
     * adding here changes what that adapter shows.
     */
    public final List<BottomItem> bottomItems = new ArrayList<>();

    private void onLessCountClick(View v) {
        // Setting CommonConstant.isToRenew makes showFilteredDevices count 0, so the banner stays
        // hidden for later lists as long as that flag stays true.
        lessCountLayout.setVisibility(View.GONE);
        CommonConstant.isToRenew = true;
        openWebPage(AppPageUrlConfig.getInstance().getUrl(8004L), "手机续费", null);
    }

    /**
     * Inner rather than static because binding calls the fragment's getContext for the dp sizes.
     */
    public class BottomAdapter extends RecyclerView.Adapter<BottomAdapter.ButtonViewHolder> {

        public boolean batchMode = false;
        public final List<BottomItem> items;
        public ResultCallback callback;

        public BottomAdapter(List<BottomItem> items) {
            this.items = items;
        }

        public void setCallback(ResultCallback cb) {
            this.callback = cb;
        }

        @Override
        @NonNull
        public ButtonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gg_pre_bottom_item, parent, false);
            return new ButtonViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ButtonViewHolder holder, int position) {
            BottomItem item = items.get(position);
            // INVISIBLE keeps the cell's space in the grid; the listener is cleared because a
            // recycled holder may have been a real button before.
            if (item.spacer) {
                holder.iconView.setVisibility(View.INVISIBLE);
                holder.labelView.setVisibility(View.INVISIBLE);
                holder.itemView.setOnClickListener(null);
                return;
            } else {
                // Restores visibility for a holder that a spacer hid earlier.
                holder.iconView.setVisibility(View.VISIBLE);
                holder.labelView.setVisibility(View.VISIBLE);
            }

            holder.iconView.setImageResource(batchMode ? item.openIcon : item.closeIcon);
            ViewGroup.LayoutParams lp = holder.iconView.getLayoutParams();
            if (item.wide) {
                lp.width = ScreenUtil.dip2px(getContext(), 37.0F);
                lp.height = ScreenUtil.dip2px(getContext(), 18.0F);
            } else {
                lp.width = ScreenUtil.dip2px(getContext(), 24.0F);
                lp.height = ScreenUtil.dip2px(getContext(), 24.0F);
            }
            holder.iconView.setLayoutParams(lp);

            holder.labelView.setText(item.label);
            // Sends the bound position and label; after onDestroyView the callback is null and
            // taps do nothing.
            holder.itemView.setOnClickListener(v -> {
                if (callback != null) callback.onResult(position, item.label);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Rebinds every button so each one switches between its open and close icon.
         */
        public void setBatchMode(boolean on) {
            this.batchMode = on;
            notifyDataSetChanged();
        }

        public class ButtonViewHolder extends RecyclerView.ViewHolder {
            public final ImageView iconView;
            public final TextView labelView;

            public ButtonViewHolder(@NonNull View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.iv_pre_bottom_item_logo);
                labelView = itemView.findViewById(R.id.tv_pre_bottom_item_name);
            }
        }
    }

    /**
     * The device's ModelID and DeviceOrderID are added only when a device is given and the title
     * is exactly "手机续费"; requireContext throws when the fragment is not attached.
     */
    public final void openWebPage(String url, String title, GuaGuaUserMobileDevice device) {
        WebViewReqInfo reqInfo = new WebViewReqInfo();
        reqInfo.ChannelName = ChannelNameCofig.GGyunChange;
        if (device != null && title.equals("手机续费")) {
            reqInfo.ModelID = device.ModelID;
            reqInfo.DeviceOrderID = device.DeviceOrderID;
        }
        GuaGuaWebViewActivity.toActivity(requireContext(), url + reqInfo.mapJsonForWeb(url.contains("?")), title);
    }

    /**
     * Same as openWebPage without device data, but the page key is an int looked up here.
     */
    public final void openWebPageById(int urlKey, String title) {
        String url = AppPageUrlConfig.getInstance().getUrl(urlKey);
        BaseReqInfo reqInfo = new WebViewReqInfo();
        reqInfo.ChannelName = ChannelNameCofig.GGyunChange;
        GuaGuaWebViewActivity.toActivity(getContext(), url + reqInfo.mapJsonForWeb(url.contains("?")), title);
    }

    /**
     * listType is the base column count and card style chosen by the tabs (2, 3 or 4);
     * previousType is the type last applied by updateGroupLayout, used to tell a type switch from
     * a width change.
     */
    public int listType = 2;
    public int previousType;

    public final Runnable layoutRunnable = () -> updateGroupLayout();

    /**
     * Removing before posting merges a burst of layout callbacks into a single updateGroupLayout,
     * run on the UI thread after the current layout pass.
     */
    public final View.OnLayoutChangeListener layoutChangeListener = (v, left, top, right, bottom,
                                                                oldLeft, oldTop, oldRight, oldBottom) -> {
        mContentView.removeCallbacks(layoutRunnable);
        mContentView.post(layoutRunnable);
    };

    /**
     * Stores and persists the type, then applies it; when the recycler has no width yet,
     * updateGroupLayout returns early and the layout listener applies it later. A type other than
     * 2, 3 or 4 leaves every tab grey.
     */
    public final void switchListType(int type) {
        listType = type;
        SharedPreUtil.put(getContext(), "sp_last_pre_type" + UserManager.getInstance().getUserId(), type);

        updateGroupLayout();

        resetTabColors();
        switch (type) {
            case 2:
                setTabIcon(tab2Text, R.drawable.icon_pre_select2);
                tab2Text.setTextColor(Color.parseColor("#328afa"));
                break;
            case 3:
                setTabIcon(tab3Text, R.drawable.icon_pre_select3);
                tab3Text.setTextColor(Color.parseColor("#328afa"));
                break;
            case 4:
                setTabIcon(tab4Text, R.drawable.icon_pre_select4);
                tab4Text.setTextColor(Color.parseColor("#328afa"));
                break;
        }
        countLayout.setVisibility(View.GONE);
        sanjImage.setVisibility(View.GONE);
    }

    public int lastAdaptiveWidth = -1;

    public final void updateGroupLayout() {

        // A width of 0 means the recycler is not measured yet, and a null recycler means
        // releaseViews has run, so nothing can be computed.
        if (deviceRecycler == null || deviceRecycler.getWidth() == 0) {
            return;
        }
        // Adaptive only when the host activity implements ScreenScale.AdaptiveGroup and reports
        // true; the span count comes from ScreenScale.doubleIf with listType and that flag.
        boolean adaptive = getActivity() instanceof ScreenScale.AdaptiveGroup
                && ((ScreenScale.AdaptiveGroup) getActivity()).isGroupAdaptive();
        int spanCount = ScreenScale.doubleIf(listType, adaptive);
        int adaptiveWidth = 0;
        if (adaptive) {
            float density = getResources().getDisplayMetrics().density;
            // The calcColumnCount result is stored as adaptiveWidth and given to the adapter as
            // the card width; when not adaptive it stays 0.
            adaptiveWidth = ScreenScale.calcColumnCount(deviceRecycler.getWidth(), density, spanCount);
        }
        // The cast relies on the GridLayoutManager set in initView.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) deviceRecycler.getLayoutManager();
        // Returns when span count, adaptive width and type all match the last applied values, so
        // repeated layout callbacks with no change do no work.
        if (gridLayoutManager.getSpanCount() == spanCount
                && lastAdaptiveWidth == adaptiveWidth
                && previousType == listType) {
            return;
        }
        // Keeps the scroll anchor across the span change: with item 12 first visible, its top at
        // 40px and top padding 8px, the offset is 32 and the list returns to item 12 at 32px. An
        // empty list gives -1, a null view and offset 0, and no scroll.
        int firstVisible = gridLayoutManager.findFirstVisibleItemPosition();
        View firstView = gridLayoutManager.findViewByPosition(firstVisible);
        int offset = (firstView == null) ? 0
                : firstView.getTop() - deviceRecycler.getPaddingTop();

        boolean isTypeSwitch = previousType != listType;
        gridLayoutManager.setSpanCount(spanCount);
        deviceAdapter.setCardStyle(listType);
        deviceAdapter.setAdaptiveCardWidth(adaptiveWidth);
        lastAdaptiveWidth = adaptiveWidth;
        previousType = listType;

        // 列表类型未变时只做局部刷新，切换类型时整体刷新
        if (!isTypeSwitch) {
            deviceAdapter.notifyItemRangeChanged(
                    0, deviceAdapter.getItemCount(),
                    GGPreDevicesRvAdapter.REFRESH_PAYLOAD);
        } else {
            deviceAdapter.notifyDataSetChanged();
        }
        if (firstVisible >= 0) {
            gridLayoutManager.scrollToPositionWithOffset(firstVisible, offset);
        }
    }

    /**
     * Greys all three tabs and sets their unselected icons; switchListType then highlights one.
     */
    public final void resetTabColors() {
        tab2Text.setTextColor(Color.parseColor("#969a9d"));
        tab3Text.setTextColor(Color.parseColor("#969a9d"));
        tab4Text.setTextColor(Color.parseColor("#969a9d"));

        setTabIcon(tab2Text, R.drawable.icon_pre_unselect2);
        setTabIcon(tab3Text, R.drawable.icon_pre_unselect3);
        setTabIcon(tab4Text, R.drawable.icon_pre_unselect4);
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the bounds are set to the drawable's
     * minimum size; the icon sits above the text.
     */
    public final void setTabIcon(TextView view, int iconRes) {
        Drawable drawable = getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void showFilteredDevices(List<GuaGuaUserMobileDevice> data) {
        long t0 = SystemClock.elapsedRealtime();
        dismissWait();
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh(true);
        }
        allDevices.clear();
        if (data != null) {
            allDevices.addAll(data);
        }
        applyFilter();

        int count = 0;
        if (CommonConstant.isToRenew == false) {
            for (GuaGuaUserMobileDevice item : allDevices) {
                if (item != null && item.ExpireTime <= 259200L) {
                    count++;
                }
            }
        }
        setLessCount(count);

        if (screenshotDialog != null && screenshotDialog.isShowing()) {
            screenshotDialog.updateDevices(new ArrayList<>(filteredDevices));
            screenshotDialog.refreshCurrentItem();
        }

        long total = SystemClock.elapsedRealtime() - t0;
        MLog.d(PERF_TAG, "瓜瓜群控主线程渲染完成：total=" + total
                + "ms, deviceCount=" + allDevices.size()
                + ", filteredCount=" + filteredDevices.size()
                + ", pageVisible=" + pageVisible);
    }

    @Override
    public void showDevices(List<GuaGuaUserMobileDevice> data) {
        if (deviceAdapter != null) {
            deviceAdapter.notifyDataSetChanged();
        }
        if (screenshotDialog != null && screenshotDialog.isShowing()) {
            screenshotDialog.updateDevices(new ArrayList<>(filteredDevices));
            screenshotDialog.refreshCurrentItem();
        }
    }

    /**
     * Starts from a copy of allDevices and narrows it with the same name or order-id match as
     * searchDevices when a keyword is set; refreshGroupTitle then chooses the search, group or
     * all-devices title.
     */
    public final void applyFilter() {
        filteredDevices.clear();
        filteredDevices.addAll(allDevices);

        if (!TextUtils.isEmpty(keyword)) {
            filteredDevices.clear();
            for (GuaGuaUserMobileDevice device : allDevices) {
                String deviceName = device.MobileDeviceInfo != null ? device.MobileDeviceInfo.MobileName : "";
                long deviceId = device.DeviceOrderID;
                if (deviceName.contains(keyword) || String.valueOf(deviceId).contains(keyword)) {
                    filteredDevices.add(device);
                }
            }
        }

        deviceAdapter.setDevices(filteredDevices);
        updateEmptyState();

        refreshGroupTitle();
    }

    /**
     * Exactly one of the empty view and the grid is visible; the null checks let this run after
     * releaseViews.
     */
    public final void updateEmptyState() {
        boolean empty = filteredDevices.isEmpty();
        if (emptyLayout != null) {
            emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (deviceRecycler != null) {
            deviceRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in initView, so a detached view receives
        // no events; onDestroy repeats it behind the same guard.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        // Dismissed so the dialog does not stay on screen after the grid it was built from is
        // gone.
        if (screenshotDialog != null) {
            screenshotDialog.dismiss();
            screenshotDialog = null;
        }
        if (deviceAdapter != null) {
            deviceAdapter.release();
        }
        // The posted layout runnable and both listeners are removed before releaseViews nulls the
        // views. A transaction that removes this page has taken the view out of its window by now,
        // and removeCallbacks then misses a runnable posted while it was attached, which still runs
        // after releaseViews; updateGroupLayout checks the recycler for that.
        mContentView.removeCallbacks(layoutRunnable);
        mContentView.removeOnLayoutChangeListener(layoutChangeListener);
        if (deviceRecycler != null) {
            deviceRecycler.removeOnLayoutChangeListener(layoutChangeListener);
            deviceRecycler.setAdapter(null); // ✅ 解绑 Adapter
        }
        if (bottomRecycler != null) {
            bottomRecycler.setAdapter(null); // ✅ 解绑底部按钮 Adapter
        }
        if (bottomAdapter != null) {
            bottomAdapter.setCallback(null);
        }
        if (refreshAnimation != null) {
            refreshAnimation.cancel();
        }
        super.onDestroyView();

        // This runs after super.onDestroyView. Every view field is nulled here, including
        // deviceAdapter, so callbacks that arrive later need their own null checks, as
        // setLessCount, onGuaguaLocalDeviceStateExpired and updateGroupLayout have.
        releaseViews();
        MLog.d(PERF_TAG, "瓜瓜群控 View 资源已释放");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshAnimation != null) {
            refreshAnimation.cancel();
            refreshAnimation = null;
        }
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Nulls only view references and the adapters; allDevices, filteredDevices, keyword,
     * currentGroup and listType stay, so the next view starts from the same data and choices.
     */
    public final void releaseViews() {
        mContentView = null;
        batchTopLayout = null;
        selectCountText = null;
        allSelectText = null;
        allUnselectText = null;
        noBatchTopLayout = null;
        buyButton = null;
        backButton = null;
        refreshButton = null;
        countButton = null;
        msgButton = null;
        refreshAnimation = null;
        sanjImage = null;
        countLayout = null;
        tab2Text = null;
        tab3Text = null;
        tab4Text = null;
        groupText = null;
        keywordEdit = null;
        keywordCancelText = null;
        sortButton = null;
        searchButton = null;
        refreshLayout = null;
        deviceRecycler = null;
        emptyLayout = null;
        bottomRecycler = null;
        lessCountLayout = null;
        lessCountText = null;
        deviceAdapter = null;
        bottomAdapter = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceFixRestart(Event.DeviceFixRestart event) {
        if (event != null && event.deviceId > 0 && mPresenter != null) {
            if (!pageVisible) {
                pendingRefresh = true;
                MLog.d(PERF_TAG, "瓜瓜群控隐藏，合并云机修复刷新：deviceId=" + event.deviceId);
                return;
            }
            MLog.e("连接排查", "云机页修复退出，设备进入重启中：deviceId=" + event.deviceId);
            mPresenter.selectGroup(event.deviceId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGuaGuaDevice(Event.RefreshGuaGuaDevice event) {
        requestRefreshWhenVisible("外部刷新事件");
    }

    @Override
    public void setLessCount(final int count) {
        if (lessCountLayout != null) {
            if (count > 0) {
                lessCountLayout.setVisibility(View.VISIBLE);
                if (lessCountText != null) {
                    lessCountText.setText(count + "台");
                }
            } else {
                lessCountLayout.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuaguaLocalDeviceStateExpired(Event.GuaguaLocalDeviceStateExpired event) {
        if (event == null || event.deviceId <= 0) return;
        if (!pageVisible) {
            pendingRefresh = true;
            MLog.d(PERF_TAG, "瓜瓜群控隐藏，合并本地状态到期刷新：deviceId=" + event.deviceId);
            return;
        }
        MLog.e("连接排查", "本地任务状态到期，清除重启蒙版：deviceId=" + event.deviceId);
        boolean changed = false;
        for (GuaGuaUserMobileDevice d : filteredDevices) {
            if (d == null || d.MobileDeviceInfo == null) continue;
            if (d.MobileDeviceInfo.MobileDeviceID == event.deviceId
                    && d.MobileDeviceInfo.JobState == 3) {
                d.MobileDeviceInfo.JobState = 0;
                changed = true;
            }
        }
        if (changed && deviceAdapter != null) {
            deviceAdapter.notifyDataSetChanged();
            if (screenshotDialog != null && screenshotDialog.isShowing()) {
                screenshotDialog.updateDevices(new ArrayList<>(filteredDevices));
                screenshotDialog.refreshCurrentItem();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.setSelectAll(pageVisible);
        }
        if (pageVisible && pendingRefresh) {
            pendingRefresh = false;
            requestRefreshWhenVisible("恢复可见补偿刷新");
        }
        if (deviceAdapter != null && allDevices.isEmpty()) {
            mPresenter.initData();
            mPresenter.toGetDeviceGroupList();
        }
        // Copied and reset before use so the screenshot refresh happens only once per entered
        // device.
        if (pendingDeviceId != -1) {
            long deviceId = pendingDeviceId;
            pendingDeviceId = -1;
            if (deviceAdapter != null) {
                deviceAdapter.refreshScreenshot(deviceId);
            }
        }
    }

    @Override
    public void onPause() {
        if (mPresenter != null) {
            mPresenter.setSelectAll(false);

        }
        super.onPause();
    }

    /**
     * Called from outside this class; making the page visible runs the deferred refresh at once,
     * and the log records how long the switch took.
     */
    public void setPageVisible(boolean visible) {
        long t0 = SystemClock.elapsedRealtime();
        pageVisible = visible;
        if (mPresenter != null) {
            mPresenter.setSelectAll(visible);
        }
        if (visible && pendingRefresh) {
            pendingRefresh = false;
            requestRefreshWhenVisible("主页面恢复可见补偿刷新");
        }
        MLog.d(PERF_TAG, "更新瓜瓜群控可见状态：pageVisible=" + visible
                + ", pendingRefresh=" + pendingRefresh
                + ", 耗时=" + (SystemClock.elapsedRealtime() - t0) + "ms");
    }

    /**
     * Defers when hidden or when there is no presenter; any number of deferred calls leave just
     * the one flag, which onResume or setPageVisible(true) turns into one refreshList.
     */
    public final void requestRefreshWhenVisible(String reason) {
        if (!pageVisible || mPresenter == null) {
            pendingRefresh = true;
            MLog.d(PERF_TAG, "瓜瓜群控刷新已合并：reason=" + reason
                    + ", pageVisible=" + pageVisible);
            return;
        }
        MLog.d(PERF_TAG, "瓜瓜群控开始刷新：reason=" + reason);
        mPresenter.refreshList();
    }

    @Override
    public void showDeviceGroupList(List<GroupInfo> groupList, int allDeviceCount, GroupInfo currentGroup) {
        GroupSelectDialog dialog = new GroupSelectDialog(getContext(),
                allDeviceCount,
                currentGroup,
                false,
                new GroupSelectListener() {
                    @Override
                    public void itemClick(GroupInfo group) {
                        // Choosing a group drops any search text and keyword, so the next list is
                        // shown unfiltered.
                        keywordEdit.setText("");
                        keyword = "";
                        // ID 0 stands for all devices: currentGroup goes back to null and the
                        // presenter gets null instead of the group.
                        if (group.ID == 0) {
                            GGPreDevicesFragment.this.currentGroup = null;
                            mPresenter.deleteGroup(null);
                        } else {
                            GGPreDevicesFragment.this.currentGroup = group;
                            mPresenter.deleteGroup(group);
                        }
                        // The title updates at once with the old list's count and is redrawn with
                        // the new count when refreshList answers.
                        refreshGroupTitle();
                        mPresenter.refreshList();
                    }

                    @Override
                    public void closeDilaog() {
                        // Puts the arrow icon back on the right of the group title when the dialog
                        // closes.
                        Drawable dismissDrawable = getResources().getDrawable(R.drawable.icon_open_black_sanjiao);
                        dismissDrawable.setBounds(0, 0, dismissDrawable.getMinimumWidth(), dismissDrawable.getMinimumHeight());
                        groupText.setCompoundDrawables(null, null, dismissDrawable, null);
                    }

                    @Override
                    public void groupManagerClick() {
                        GGPhoneGroupManagerActivity.toActivity(getContext());
                    }

                    @Override
                    public void showAllDevice() {}
                });
        dialog.show();
        dialog.toBindData(groupList);
    }

    /**
     * A search title wins over a group title, and an empty group name falls back to all devices; a
     * group named "Test" showing 4 devices gives "Test(4)".
     */
    public final void refreshGroupTitle() {
        int count = filteredDevices.size();
        if (!TextUtils.isEmpty(keyword)) {
            groupText.setText("搜索结果(" + count + ")");
        } else if (currentGroup != null) {
            String name = !TextUtils.isEmpty(currentGroup.Name) ? currentGroup.Name : getString(R.string.all_device);
            groupText.setText(name + "(" + count + ")");
        } else {
            groupText.setText(getString(R.string.all_device) + "(" + count + ")");
        }
    }

    /**
     * Static adapter over parallel names and counts lists; a position with no count shows 0, and
     * only selectedPosition shows the check icon.
     */
    public static class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {

        public interface OnGroupClickListener {
            void onItemClick(int position);
        }

        public final List<String> names;
        public final List<Integer> counts;
        public final int selectedPosition;
        public final OnGroupClickListener listener;

        public GroupAdapter(List<String> names, List<Integer> counts, int selected, OnGroupClickListener listener) {
            this.names = names;
            this.counts = counts;
            this.selectedPosition = selected;
            this.listener = listener;
        }

        public static class GroupViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText;
            public ImageView checkIcon;

            public GroupViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.gg_pre_group_item_tv_name);
                checkIcon = itemView.findViewById(R.id.gg_pre_group_item_iv_check);
            }
        }

        @NonNull
        @Override
        public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_gg_pre_group, parent, false);
            return new GroupViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
            String name = names.get(position);
            int count = (counts != null && position < counts.size()) ? counts.get(position) : 0;
            holder.nameText.setText(name + "(" + count + ")");
            holder.checkIcon.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // Reads the position at click time, so it stays correct when items move after
                    // binding.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }

}
