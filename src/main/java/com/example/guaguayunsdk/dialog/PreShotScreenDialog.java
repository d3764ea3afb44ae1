/*
 * Shows a dialog holding a ViewPager of device screenshot pages backed by
 * GGPreShotScreenPagerAdapter, with left and right buttons to step between devices. index tracks
 * the selected page: it is clamped in onCreate, updated on page selection and pulled back into
 * range by updateDevices, while lastDeviceId mirrors the selected device's ID. While the dialog is
 * showing, a main-thread Handler reruns refreshTask every 10 seconds to rebind the current page.
 * dismiss stops that loop, restores recorded bar colours and has the adapter close every
 * screenshot connection.
 */
package com.example.guaguayunsdk.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.guaguayun.sdk.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.widget.PreviewDialogLayout;
import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

import java.util.List;

/**
 * 云机预览截图弹窗
 * 传入一组设备列表和初始选中项，可通过ViewPager左右滑动切换当前查看的设备
 */
public class PreShotScreenDialog extends BaseDialog {

    public Context context;
    /**
     * The same list object is handed to the adapter; updateDevices clears and refills it in place,
     * so it must be mutable.
     */
    public final List<GuaGuaUserMobileDevice> devices;
    public int index;

    public PreviewDialogLayout previewLayout;
    public ViewPager pager;
    public ImageView leftButton;
    public ImageView rightButton;

    public GGPreShotScreenPagerAdapter adapter;
    public MoreListener moreListener;
    public GoInListener goInListener;

    /**
     * 10000 ms, so the visible page is rebound every 10 seconds.
     */
    public static final long REFRESH_INTERVAL_MS = 10000L;
    /**
     * Bound to the main looper so refreshTask can touch views directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // 只有当本弹窗仍在显示时才驱动刷新，保证关闭后不再拉取网络资源/执行UI更新
            if (!isShowing()) return;
            // The range check keeps a stale index from reaching refreshItem after the list
            // changes.
            if (adapter != null && devices != null && index >= 0 && index < devices.size()) {
                adapter.refreshItem(index);
            }
            // Reposts itself; the chain ends only when removeCallbacks runs or a run finds the
            // dialog hidden and returns before reposting.
            handler.postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };

    // 关闭时用于还原的系统栏颜色，-1 表示不还原
    public Window window;
    public int savedStatusBarColor = -1;
    public int savedNavigationBarColor = -1;

    /**
     * 当前选中设备的ID
     */
    public long lastDeviceId = -1L;

    public PreShotScreenDialog(@NonNull Context context, @Nullable List<GuaGuaUserMobileDevice> devices, int index) {
        super(context);
        this.context = context;
        this.devices = devices;
        this.index = index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gg_dlg_pre_shotscreen;
    }

    @Override
    public void initView() {
        previewLayout = findViewById(R.id.gg_fl_dlg_pre_shot_root);
        // Width to height of 262:569 for the preview frame.
        previewLayout.setAspectRatio(262, 569);
        pager = findViewById(R.id.gg_vp_dlg_pre_shot);
        leftButton = findViewById(R.id.gg_iv_dlg_pre_shot_left);
        rightButton = findViewById(R.id.gg_iv_dlg_pre_shot_right);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // The context is cast to Activity, so the dialog must be built with an Activity context or
        // this throws ClassCastException.
        ImmersionBar.with((Activity) context, this)
                .transparentStatusBar()
                .statusBarAlpha(0f)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // Clamps the start index; for example 5 with three devices becomes 2, and -1 becomes 0.
        if (devices != null && !devices.isEmpty()) {
            if (index < 0) index = 0;
            if (index >= devices.size()) index = devices.size() - 1;
            pager.setCurrentItem(index, false);
            lastDeviceId = resolveDeviceId(index);
        }
    }

    // 重新开始定时刷新当前Item
    @Override
    public void onStart() {
        super.onStart();
        // Removing any pending run first keeps repeated onStart calls from stacking two refresh
        // loops.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, REFRESH_INTERVAL_MS);
    }

    @Override
    public void initData() {
        // The method references read the dialog's listener fields at click time, so the setters
        // still work if called after initData.
        adapter = new GGPreShotScreenPagerAdapter(
                devices,
                this::notifyMore,
                this::notifyGoIn
        );
        pager.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Tapping the preview root dismisses the dialog, whereas outside touches do not, because
        // setCanceledOnTouchOutside is false.
        previewLayout.setOnClickListener(v -> dismiss());
        leftButton.setOnClickListener(this::goPrevious);
        rightButton.setOnClickListener(this::goNext);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps index in step with swipes so the buttons and the refresh loop act on the
                // visible page.
                index = position;
                long currentDeviceId = resolveDeviceId(position);
                lastDeviceId = currentDeviceId;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void dismiss() {
        // Stopped first so that no refresh runs after the dialog closes.
        handler.removeCallbacks(refreshTask);
        // 还原打开弹窗前的系统ui颜色
        if (window != null) {
            if (savedStatusBarColor != -1) {
                window.setStatusBarColor(savedStatusBarColor);
            }
            if (savedNavigationBarColor != -1) {
                window.setNavigationBarColor(savedNavigationBarColor);
            }
            window = null;
        }
        // 主动关闭所有云机截图连接
        if (adapter != null) {
            // Closes the connections of the pages that are still instantiated.
            adapter.releaseAll();
        }
        lastDeviceId = -1L;
        super.dismiss();
    }

    private void goPrevious(View view) {
        // At the first page it only shows a toast and does not move.
        if (index <= 0) {
            ToastUtils.showShort("当前已经是第一台云机了");
            return;
        }
        pager.setCurrentItem(index - 1, true);
    }

    private void goNext(View view) {
        // A null list counts as being at the end.
        if (devices == null || index >= devices.size() - 1) {
            ToastUtils.showShort("当前已经是最后一台云机了");
            return;
        }
        pager.setCurrentItem(index + 1, true);
    }

    private void notifyMore(GuaGuaUserMobileDevice item) {
        if (moreListener != null) {
            moreListener.onDeviceClick(item);
        }
    }

    private void notifyGoIn(GuaGuaUserMobileDevice item) {
        if (goInListener != null) {
            goInListener.onDeviceClick(item);
        }
    }

    /**
     * 刷新当前设备的截图
     */
    public void refreshCurrentItem() {
        // Uses the same guard as refreshTask, for refreshes triggered from outside the dialog.
        if (adapter != null && devices != null && index >= 0 && index < devices.size()) {
            adapter.refreshItem(index);
        }
    }

    /**
     * Returns -1 for an invalid position or an entry without device info.
     */
    public final long resolveDeviceId(int position) {
        if (devices == null || position < 0 || position >= devices.size()) return -1L;
        GuaGuaUserMobileDevice device = devices.get(position);
        return device != null && device.MobileDeviceInfo != null ? device.MobileDeviceInfo.MobileDeviceID : -1L;
    }

    /**
     * 列表刷新时传入最新的设备列表
     */
    public void updateDevices(List<GuaGuaUserMobileDevice> newDevices) {
        // A null or empty new list is ignored and the old devices stay; a null devices field can
        // never be filled.
        if (newDevices == null || newDevices.isEmpty()) return;
        if (this.devices == null) return;
        this.devices.clear();
        this.devices.addAll(newDevices);
        // 如果当前下标越界，则选取最后一个设备
        if (index >= this.devices.size()) {
            // For example, index 4 with a new list of three devices becomes 2.
            index = Math.max(0, this.devices.size() - 1);
        }
        if (adapter != null && pager != null) {
            // Every page is rebuilt through POSITION_NONE, then the current index is reselected
            // without animation.
            adapter.notifyDataSetChanged();
            pager.setCurrentItem(index, false);
            lastDeviceId = resolveDeviceId(index);
        }
    }

    /**
     * May be called at any time, because clicks read the field when they happen.
     */
    public void setOnMoreClickListener(MoreListener listener) {
        this.moreListener = listener;
    }

    public void setOnGoInClickListener(GoInListener listener) {
        this.goInListener = listener;
    }

    public interface MoreListener {
        void onDeviceClick(GuaGuaUserMobileDevice item);
    }

    public interface GoInListener {
        void onDeviceClick(GuaGuaUserMobileDevice item);
    }
}
