/*
 * Shows the user's cloud-phone devices as a grid of preview cards, with a header of group, search,
 * sort and size controls and two bottom function grids that open batch actions, dialogs and
 * activities. The presenter drives the screen through the PreDevicesContract.View methods: addData
 * fills or extends the list, setListCount picks the card size, and setBatchAction and setSelectIds
 * switch selection mode. Taps, search and paging go back to the presenter, and the group label is
 * read from the shared PreDataModel state. Layout changes on the content view, the device list and
 * the first function grid are merged into one posted updateGroupLayout call, which recomputes
 * columns, card width, the function-pane height cap and header margins against values cached from
 * its last pass. initView must run before initListener and initData because they use the views and
 * adapters it creates, and onDestroyView removes the listeners, clears the secure window flag and
 * dismisses the kept dialogs.
 */
package com.almenia.android.ui.function.yunphone;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.rtcagent.utils.AgentUtils;
import com.evtedex.utils.FastClickUtils;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.google.android.material.appbar.AppBarLayout;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.lib.base.widget.dialog.ChangeNameDialog;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.XPopup;
import org.greenrobot.eventbus.EventBus;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.BaseContranst;
import com.almenia.android.model.CmdPreClientManager;
import com.almenia.android.model.PreDataModel;
import com.almenia.android.ui.function.clone.ClonePhoneActivity;
import com.almenia.android.ui.function.common.CommonBottomDialog;
import com.almenia.android.ui.function.common.CommonDialog;
import com.almenia.android.ui.function.common.CommonDialogCommitListener;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.mime.MsgActivity;
import com.almenia.android.ui.function.toolsbox.MsgSynSetActivity;
import com.almenia.android.ui.function.toolsbox.batch.BatchInstallApkActivity;
import com.almenia.android.ui.function.toolsbox.batch.BatchResolutionSelectActivity;
import com.almenia.android.ui.function.toolsbox.batch.BatchSelectAppActivity;
import com.almenia.android.ui.function.toolsbox.inf.OrderOrRenewDialogListener;
import com.almenia.android.ui.function.yunphone.apppermission.AppPermissionActivity;
import com.almenia.android.ui.function.yunphone.batch.changesystem.BatchSystemActivity;
import com.almenia.android.ui.function.yunphone.batch.moni.BatchMoniActivity;
import com.almenia.android.ui.function.yunphone.batch.root.BatchRootActivity;
import com.almenia.android.ui.function.yunphone.batch.select.BatchSwitchEnvDevicesActivity;
import com.almenia.android.ui.function.yunphone.groupmanager.PhoneGroupManagerActivity;
import com.almenia.android.ui.function.yunphone.groupmanager.YunPhoneGroupDialog;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemChangeConfirmDlgListener;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemNoticeDlgListener;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemSelectDlgListener;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneGroupDialogListener;
import com.almenia.android.ui.function.yunphone.switchenv.SwitchEnvironmentDialog;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemChangeConfirmDlg;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemNoticeDlg;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemSelectDlg;
import com.almenia.android.ui.function.yunphone.uploadfile.UpLoadFileDialog;
import com.almenia.android.ui.main.adaptive.GroupDialogArea;
import com.almenia.android.ui.main.adaptive.GroupFunctionScrollView;
import com.almenia.android.ui.main.adaptive.GroupPaneLayout;
import com.almenia.android.ui.main.adaptive.HomeWorkspaceLayout;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.widget.FileNoticePermissionDialog;
import com.almenia.android.widget.FileNoticePermissionDialogCallBack;
import com.almenia.android.widget.LLBatchBottom;
import com.almenia.android.widget.LLBatchBottomListener;
import com.almenia.android.widget.pop.PreDeviceSortPopup;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.buildbean.PreBottomItemBean;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.GroupInfo;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evvario.permission.PermissionCallback;
import com.evvario.permission.PermissionRequester2;

/**
 * Serves as the View for the presenter that getPresenter builds and as the single click listener
 * for the header controls, with onClick choosing the action by view ID.
 */
public class PreDevicesFragment extends BaseMVPFragment<PreDevicesContract.Presenter, PreDevicesContract.View> implements PreDevicesContract.View, View.OnClickListener {
    /**
     * Header shown in batch mode; setBatchAction shows it and hides flNoBatchTop (or the reverse),
     * so after each call exactly one of the two headers is visible.
     */
    private LinearLayout llBatchTop;
    private FrameLayout flNoBatchTop;
    private TextView tvBatchSelectCount;
    private TextView tvBatchAllSelect;
    private TextView tvBatchAllUnselect;
    private FrameLayout flLessCount;
    private TextView tvLessCount;
    private ImageView ivBuy;
    private ImageView ivBack;
    private ImageView ivRefresh;
    private ImageView ivSelectCount;
    private ImageView ivMsg;
    private ImageView ivSanj;
    private LinearLayout llCount;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tvGroup;
    private EditText etKeyWord;
    private TextView tvKeyWordCancel;
    private ImageView ivSort;
    private ImageView ivSearch;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Device grid adapter; its data list is what updateGroupLayout anchors on, what
     * toRefreshItemPre and toRemove search, and what addData scans for the secure flag.
     */
    private PreDeviceRvAdapter mAdapter;
    private ImageView ivBottomOpen;
    private RecyclerView rvBottom1;
    private TextView tvBottomTitle2;
    private RecyclerView rvBottom2;
    /**
     * Swipe bar under the function grids; its down and up callbacks become changeBottom(false) and
     * changeBottom(true) in initListener.
     */
    private LLBatchBottom llBatchBottom;
    private AppBarLayout appBarLayout;
    /**
     * Second function grid, visible only after setBottom is called with isOpen true; its items,
     * like the first grid's, are matched by display name in initListener.
     */
    private PreBottomRvAdapter bottomRvAdapter2;
    private PreBottomRvAdapter bottomRvAdapter1;


    /**
     * 预览的样式：2、3、4 三档，默认 2
     */
    private int previewMode = 2;

    /**
     * Refresh-button spin loaded in initData; onClick starts it and addData cancels it when data
     * arrives, so it turns until the next page lands. Null after onDestroyView.
     */
    private Animation animation;

    /**
     * The null check lets addData call this before initView has bound the button.
     */
    private void enableRefresh(boolean enabled) {
        if (ivRefresh != null) ivRefresh.setEnabled(enabled);
    }

    /**
     * Kept as one Runnable instance so removeCallbacks in the layout listener and in onDestroyView
     * can cancel a pending post of it; a fresh method reference at each call would not match the
     * posted one.
     */
    private final Runnable groupLayoutUpdate = this::updateGroupLayout;
    /**
     * 布局变化时重新计算群控区布局；用 post 合并同一帧内的多次触发。
     */
    private final View.OnLayoutChangeListener groupLayoutListener = (v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
        // Posting also defers updateGroupLayout, which itself edits layout params, until after the
        // layout pass that fired the listener has finished.
        mContentView.removeCallbacks(groupLayoutUpdate);
        mContentView.post(groupLayoutUpdate);
    };
    /**
     * Found in the host activity rather than this fragment's view; when it is null,
     * isGroupAdaptive is false and the function pane is never bound to it.
     */
    private HomeWorkspaceLayout groupWorkspace;
    private GroupFunctionScrollView groupFunctions;
    /**
     * Card width last given to the adapter; starting at -1 makes it differ from 0, the width used
     * outside pane mode, so the first pass always applies a width.
     */
    private int lastCardWidth = -1;
    /**
     * Preview mode the cards were last rebound for; starting at 0 makes it differ from the default
     * 2, so the first pass takes the full notifyDataSetChanged path.
     */
    private int appliedPreviewMode;
    /**
     * Starts at 0 so the first pass sets the function-grid spans unless functionColumns itself
     * returns 0.
     */
    private int lastFunctionColumns;
    /**
     * Vertical delta from the latest onScrolled call; the idle handler reads it to choose collapse
     * or expand, then zeroes it.
     */
    private int lastdy = 0;

    /** 是否处于群控分栏模式。 */
    private boolean isGroupAdaptive() {
        // False whenever the workspace was not found in the activity.
        return groupWorkspace != null && groupWorkspace.isGroupAdaptive();
    }

    @Override
    public PreDevicesContract.Presenter getPresenter() {
        return new PreDevicesPresenter();
    }

    @Override
    public void loadComplete() {
        if (mAdapter != null) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Receives each page of devices from the presenter: replaces or appends the list, starts
     * preview connections for marked devices, then sets the window's secure flag from the whole
     * list.
     */
    @Override
    public void addData(List<UserMobileDevice> newData, int type, int ShowCount) {
        // Data arriving re-enables the refresh button that onClick disabled and stops its spin.
        enableRefresh(true);
        if (animation != null) {
            animation.cancel();
        }
        if (mAdapter != null) {
            // Only type 1 replaces the list; every other value appends newData as a load-more page
            // and ends the loading state.
            if (type == 1) {
                //刷新
                mAdapter.setList(newData);


                //设置空页面
                View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.pre_devices_empty, null, false);
                // The empty view is rebuilt on every replace; its add button takes the same toBuy
                // path as the header's buy button.
                emptyView.findViewById(R.id.iv_pre_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.toBuy();
                    }
                });
                mAdapter.setEmptyView(emptyView);

                // A non-empty page applies ShowCount as the preview size through setListCount,
                // which also reruns updateGroupLayout. An empty result installs a one-column grid
                // and reattaches the adapter; the next updateGroupLayout then sees span 1 against
                // its computed columns and rebinds with the proper count.
                if (!Util.isCollectionEmpty(newData)) {
                    setListCount(ShowCount);
                } else {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setAdapter(mAdapter);
                }
            } else {
                //加载更多
                mAdapter.addData(newData);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            }

            boolean LimitAcionts = false;
            for (UserMobileDevice userMobileDevice : newData) {
                if (null != userMobileDevice) {
                    if (!LimitAcionts) {
                        // Once one device matches, the flag stays set for the rest of the loop.
                        // A device without LimitAcionts counts as unrestricted; any array holding
                        // 1 matches, {1, 2} too.
                        LimitAcionts = limitsCapture(userMobileDevice.LimitAcionts);
                    }

                    // For each device that PreManager marks for pre-connection by ModelID and
                    // ModelName, and whose MultiMode is 1, a preview connection is started through
                    // CmdPreClientManager with agent info built from its MobileDeviceInfo; other
                    // devices are skipped.
                    MobileDevice mobileDevice = userMobileDevice.MobileDeviceInfo;
                    if (mobileDevice != null) {
                        if (PreManager.getInstance().isPreConnectDevice(userMobileDevice.ModelID, userMobileDevice.ModelName)) {
                            if (mobileDevice.MultiMode == 1) {
                                // 启动
                                CmdPreClientManager.getInstance().startPreConnect(AgentUtils.getMsgAgentInfo(userMobileDevice.MobileDeviceInfo));
                            }
                        }
                    }
                }
            }
            new StringBuilder().append("isLimitAcionts: ").append(LimitAcionts);
            // The secure flag follows every device now held in the list, so devices from earlier
            // pages still count after a load-more page is appended.
            for (UserMobileDevice listed : mAdapter.getData()) {
                if (!LimitAcionts && listed != null) {
                    LimitAcionts = limitsCapture(listed.LimitAcionts);
                }
            }
            // Applied after both scans, so the flag is cleared when no listed device carries a 1,
            // for example after a refresh drops the only restricted device.
            setFlagSecure(LimitAcionts);
        }
    }

    /**
     * Returns true at the first element equal to 1; a null or empty array gives false. Example:
     * {2, 1} gives true, {2, 3} gives false.
     */
    private static boolean limitsCapture(int[] limitAcionts) {
        if (limitAcionts != null) {
            for (int limit : limitAcionts) {
                if (limit == 1) return true;
            }
        }
        return false;
    }

    /**
     * Sets or clears FLAG_SECURE on the host activity's window, which blocks screenshots and
     * screen recording while set. The flag belongs to the whole activity window, not just this
     * fragment, and nothing happens when no activity is attached.
     */
    private void setFlagSecure(boolean isLimitAcionts) {
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            if (isLimitAcionts) window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            else
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Both grids always receive their new lists; isOpen only decides whether the second grid and
     * its title are shown and which icon the toggle displays.
     */
    @Override
    public void setBottom(boolean isOpen, List<PreBottomItemBean> bottomlist1, List<PreBottomItemBean> bottomlist2) {
        bottomRvAdapter1.setList(bottomlist1);
        bottomRvAdapter2.setList(bottomlist2);
        if (isOpen) {
            ivBottomOpen.setImageResource(R.drawable.icon_pre_bottom_open);
            tvBottomTitle2.setVisibility(View.VISIBLE);
            rvBottom2.setVisibility(View.VISIBLE);
        } else {
            tvBottomTitle2.setVisibility(View.GONE);
            rvBottom2.setVisibility(View.GONE);
            ivBottomOpen.setImageResource(R.drawable.icon_pre_bottom_close);
        }
    }

    @Override
    public void dismissRefreshLoad() {
        // Only finishes a refresh that is in progress, so calling it while idle changes nothing.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_devices;
    }

    @Override
    public PreDevicesContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The label reads zero until refreshGroupText or a group pick replaces it with a real
        // count.
        tvGroup.setText(getResources().getString(R.string.all_device) + "(0)");
        mPresenter.init();
        // Loaded after mPresenter.init; fillAfter keeps the final rotation frame applied when the
        // animation ends.
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.circle_rotate);
        animation.setFillAfter(true);
    }

    @Override
    public void initListener() {
        // Every header control shares this fragment's onClick, which dispatches on the view ID.
        tvBatchAllSelect.setOnClickListener(this);
        tvBatchAllUnselect.setOnClickListener(this);
        flLessCount.setOnClickListener(this);
        ivBuy.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        ivSelectCount.setOnClickListener(this);
        ivMsg.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tvGroup.setOnClickListener(this);
        tvKeyWordCancel.setOnClickListener(this);
        ivSort.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        ivBottomOpen.setOnClickListener(this);


        //RecyclerView滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests pause while the list is dragged or flinging and resume at rest,
                // so card images do not load mid-scroll; each Glide call is guarded by a context
                // null check and a catch.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //恢复Glide加载图片
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).resumeRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //停止时按最后一次滑动方向收起或展开 AppBar
                        if (lastdy > 0) {
                            appBarLayout.setExpanded(false);
                        } else if (lastdy < 0) {
                            appBarLayout.setExpanded(true);
                        }
                        // Zeroed so a later stop with no movement leaves the AppBar as it is
                        // instead of reusing an old direction.
                        lastdy = 0;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //暂停Glide图片加载
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //暂停Glide图片加载
                        try {
                            if (getContext() != null) {
                                Glide.with(getContext()).pauseRequests();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the last delta counts: a fling whose final step moves up expands the AppBar
                // even if most of it moved down.
                lastdy = dy;
            }


        });


        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL also accepts the Enter key from hardware keyboards and editors that
                // send no search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    // Blank text is sent as an empty keyword; this path passes true as the second
                    // argument, while the group-dialog callbacks pass false.
                    String key = "";
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        key = v.getText().toString();
                    }
                    mPresenter.setKeyword(key, true);
                    KeyboardUtils.hideSoftInput(etKeyWord);
                    // Returning true consumes the action so the editor does not also run its
                    // default handling.
                    return true;
                }
                return false;
            }
        });

        llBatchBottom.setListener(new LLBatchBottomListener() {
            @Override
            public void down() {
                mPresenter.changeBottom(false);
            }

            @Override
            public void up() {
                mPresenter.changeBottom(true);
            }
        });

        // Load-more asks the presenter for the next page; the page returns through addData with a
        // type other than 1, and loadComplete or simpleLoadEnd end the state.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多的回调
                if (mPresenter != null) {
                    mPresenter.getSimpleNext();
                }
            }
        });


        // Items are matched by display name, the first against a literal string and the rest
        // against string resources, so changing a name or resource changes which branch fires; a
        // name matching no branch does nothing. FastClickUtils drops taps that come too soon after
        // the previous one.
        bottomRvAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {


                if (FastClickUtils.IsFastClick()) {
                    return;
                }

                //批量操作
                if (bottomRvAdapter1.getData().get(position).name.equals("批量操作")) {
                    mPresenter.changeBottomAction();
                    // collectData runs after the action and inside a catch, so an exception from
                    // it cannot stop the action that already started.
                    try {
                        mPresenter.collectData("Professional_switch");
                    } catch (Exception e) {

                    }

                } else
                    //批量复制设备ID
                    if (bottomRvAdapter1.getData().get(position).name.equals(LocalApplication.getInstance().getString(R.string.batch_copy_id))) {
                        mPresenter.toBatchCopy();
                    } else
                        //文件上传
                        if (bottomRvAdapter1.getData().get(position).name.equals(LocalApplication.getInstance().getString(R.string.files_upload))) {
                            showFileDialogClick();
                        } else
                            //Root权限
                            if (bottomRvAdapter1.getData().get(position).name.equals(LocalApplication.getInstance().getString(R.string.root_))) {
                                mPresenter.batchRoot();
                            } else
                                //批量安装
                                if (bottomRvAdapter1.getData().get(position).name.equals(LocalApplication.getInstance().getString(R.string.batch_install))) {
                                    mPresenter.batchInstall();
                                } else
                                    //批量打开应用
                                    if (bottomRvAdapter1.getData().get(position).name.equals(LocalApplication.getInstance().getString(R.string.batch_open))) {
                                        mPresenter.batchStartApp();
                                    } else
                                        //批量关闭应用
                                        if (bottomRvAdapter1.getData().get(position).name.equals(LocalApplication.getInstance().getString(R.string.batch_close))) {
                                            mPresenter.batchCloseApp();
                                        } else
                                            //批量重启设备
                                            if (bottomRvAdapter1.getData().get(position).name.equals(LocalApplication.getInstance().getString(R.string.batch_restart))) {
                                                mPresenter.batchRestart();
                                            } else
                                                //批量重置设备
                                                if (bottomRvAdapter1.getData().get(position).name.equals(LocalApplication.getInstance().getString(R.string.batch_reset))) {
                                                    mPresenter.batchReset();
                                                } else
                                                    //批量模拟
                                                    if (bottomRvAdapter1.getData().get(position).name.equals(LocalApplication.getInstance().getString(R.string.batch_key_new))) {
                                                        mPresenter.batchMoni();
                                                    } else
                                                        //批量设置应用权限
                                                        if (bottomRvAdapter1.getData().get(position).name.equals(LocalApplication.getInstance().getString(R.string.batch_permission))) {
                                                            mPresenter.batchPermission();
                                                        }


            }
        });

        // Same name-matching scheme as the first grid; file upload appears in both grids and
        // shares showFileDialogClick.
        bottomRvAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (FastClickUtils.IsFastClick()) {
                    return;
                }
                //文件上传
                if (bottomRvAdapter2.getData().get(position).name.equals(LocalApplication.getInstance().getString(R.string.files_upload))) {
                    showFileDialogClick();
                } else
                    //批量切换系统
                    if (bottomRvAdapter2.getData().get(position).name.equals(LocalApplication.getInstance().getString(R.string.change_system))) {
                        mPresenter.toGetDeviceGroupListForSys();
                    } else
                        //批量设置分辨率
                        if (bottomRvAdapter2.getData().get(position).name.equals(LocalApplication.getInstance().getString(R.string.batch_set_r))) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 12); //点击“批量分辨率”
                            BatchResolutionSelectActivity.toActivity(getActivity(),bundle);
                            try {
                                mPresenter.collectData("Professional_resolution");
                            } catch (Exception e) {

                            }
                        } else
                            //消息同步
                            if (bottomRvAdapter2.getData().get(position).name.equals(LocalApplication.getInstance().getString(R.string.msg_syn))) {
                                MsgSynSetActivity.toActivity(getActivity());
                                try {
                                    mPresenter.collectData("Professional_message_switch");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else
                                //设置环境
                                if (bottomRvAdapter2.getData().get(position).name.equals(LocalApplication.getInstance().getString(R.string.system_set_envoirnment))) {
                                    // Returns early when detached, since the environment dialog
                                    // needs a context.
                                    if (getContext() == null) {
                                        return;
                                    }

                                    // The device-picker activity opens only after the user
                                    // confirms the environment dialog, and the collectData key is
                                    // recorded at that point.
                                    new SwitchEnvironmentDialog(getContext(), new CommonDialogCommitListener() {
                                        @Override
                                        public void commit() {
                                            try {
                                                BatchSwitchEnvDevicesActivity.toActivity(getContext());
                                                mPresenter.collectData("Professional_env_switch");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).show();
                                } else
                                    //克隆手机
                                    if (bottomRvAdapter2.getData().get(position).name.equals(LocalApplication.getInstance().getString(R.string.clone_device_btn))) {
                                        // Unlike the other branches, this collectData call is
                                        // guarded by a presenter null check rather than a catch.
                                        ClonePhoneActivity.toActivity(getContext());
                                        if (mPresenter != null) {
                                            mPresenter.collectData("Professional_Cloning");
                                        }
                                    }


            }
        });


    }

    /**
     * Picks one of three permission paths before the upload dialog. If the system defines
     * GET_INSTALLED_APPS, only that permission is requested; otherwise Android 11 and later check
     * all-files access or send the user to settings; older versions request
     * WRITE_EXTERNAL_STORAGE. Each success path ends in showFileDialog.
     */
    private void showFileDialogClick() {
        try {
            // getPermissionInfo throws NameNotFoundException when the permission is not defined on
            // this device; the catch below lets control fall through to the storage checks.
            PermissionInfo permissionInfo = LocalApplication.getInstance().getPackageManager().getPermissionInfo("com.android.permission.GET_INSTALLED_APPS", 0);
            if (permissionInfo != null) {
                //系统存在GET_INSTALLED_APPS权限
                PermissionRequester2.requestPermissions(getContext(), new PermissionCallback() {
                    @Override
                    public void requestPermissionsSuccess() {
                        showFileDialog();
                    }

                    @Override
                    public void denyPermission(@NonNull String[] permissions) {
                        Toaster.show("获取权限失败，请在【权限管理】中打开【获取应用列表】权限");
                    }

                    @Override
                    public void denyNotRemindPermission(@NonNull String[] permissions) {
                        Toaster.show("获取权限失败，请在【权限管理】中打开【获取应用列表】权限");
                    }
                }, "com.android.permission.GET_INSTALLED_APPS");
                // Returning here stops the storage checks from also running once the
                // installed-apps request has started.
                return;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        //手机是否是11
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //文件上传11权限适配
            if (Environment.isExternalStorageManager()) {
                //已经申请到权限
                showFileDialog();

            } else {
                //没有获取到读取文件的权限
                BaseContranst.fileMobileDeviceID = 0;
                // The shared BaseContranst file-target IDs are zeroed before the settings detour;
                // showFileDialog likewise passes 0L for both IDs.
                BaseContranst.fileDeviceOrderID = 0;
                // The settings screen is started from the activity with request code 1024, so the
                // result goes to the activity's onActivityResult, not to this fragment; nothing
                // here reopens the dialog, and close does nothing.
                FileNoticePermissionDialog.showDialog(getActivity(), new FileNoticePermissionDialogCallBack() {
                    @Override
                    public void ok() {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.setData(Uri.parse("package:" + BaseApplication.context().getPackageName()));
                        getActivity().startActivityForResult(intent, 1024);
                    }

                    @Override
                    public void close() {

                    }
                });
            }
        } else {
            // Below Android 11 only the legacy write permission is requested, and both kinds of
            // denial show the same toast.
            PermissionRequester2.requestPermissions(getActivity(), new PermissionCallback() {
                @Override
                public void requestPermissionsSuccess() {


                    showFileDialog();
                }

                @Override
                public void denyPermission(@NonNull String[] permissions) {
                    Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                }

                @Override
                public void denyNotRemindPermission(@NonNull String[] permissions) {
                    Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Opens the upload dialog with both IDs set to 0L and records the upload key; the context is
     * cast to FragmentActivity to reach its support fragment manager, so this needs the fragment
     * attached to one.
     */
    private void showFileDialog() {
        new UpLoadFileDialog(getContext(), 0L, 0L).show(((FragmentActivity) getContext()).getSupportFragmentManager(), UpLoadFileDialog.class.getName());
        try {
            mPresenter.collectData("Professional_upload");
        } catch (Exception e) {

        }
    }

    /**
     * Binds every view and creates the three adapters that initListener and later presenter
     * callbacks rely on; the device grid starts at two columns until updateGroupLayout sets the
     * real count once widths are known.
     */
    @Override
    public void initView() {
        llBatchTop = mContentView.findViewById(R.id.ll_pre_batch_top);
        tvBatchSelectCount = mContentView.findViewById(R.id.tv_pre_batch_select_count);
        tvBatchAllSelect = mContentView.findViewById(R.id.tv_pre_batch_all_select_action);
        tvBatchAllUnselect = mContentView.findViewById(R.id.tv_pre_batch_all_unselect_action);
        flNoBatchTop = mContentView.findViewById(R.id.fl_pre_no_batch_top);
        flLessCount = mContentView.findViewById(R.id.fl_pre_less_count);
        tvLessCount = mContentView.findViewById(R.id.tv_pre_less_count);
        ivBuy = mContentView.findViewById(R.id.iv_pre_buy);
        ivBack = mContentView.findViewById(R.id.iv_pre_back);
        ivRefresh = mContentView.findViewById(R.id.iv_pre_refresh);
        ivSelectCount = mContentView.findViewById(R.id.iv_pre_count);
        ivMsg = mContentView.findViewById(R.id.iv_pre_msg);
        ivSanj = mContentView.findViewById(R.id.iv_pre_sanj);
        llCount = mContentView.findViewById(R.id.ll_pre_count);
        tv2 = mContentView.findViewById(R.id.tv_activity_pre_2);
        tv3 = mContentView.findViewById(R.id.tv_activity_pre_3);
        tv4 = mContentView.findViewById(R.id.tv_activity_pre_4);
        tvGroup = mContentView.findViewById(R.id.tv_activity_pre_device_group);
        etKeyWord = mContentView.findViewById(R.id.et_pre_keyword);
        tvKeyWordCancel = mContentView.findViewById(R.id.tv_keyword_cancel);
        ivSort = mContentView.findViewById(R.id.iv_sort);
        ivSearch = mContentView.findViewById(R.id.iv_search);
        smartRefreshLayout = mContentView.findViewById(R.id.refresh_activity_pre_list);
        recyclerView = mContentView.findViewById(R.id.rv_activity_pre_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        /*加上下面这行防止重新绘制化卡片*/
        recyclerView.setItemAnimator(null);

        mAdapter = new PreDeviceRvAdapter();
        recyclerView.setAdapter(mAdapter);
        //顶部刷新
        smartRefreshLayout.setEnableLoadMore(false);
        // Paging comes from the adapter's load-more module, so the refresh layout handles only
        // pull-down refresh.
        smartRefreshLayout.setEnableRefresh(true);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // A throttled pull has already shown the header, so the refresh is finished at
                // once instead of being left spinning.
                if (FastClickUtils.IsFastClick2()) {
                    dismissRefreshLoad();
                    return;
                }
                mPresenter.refreshList();
            }
        });

        ivBottomOpen = mContentView.findViewById(R.id.iv_pre_bottom_open);
        llBatchBottom = mContentView.findViewById(R.id.ll_batch_bottom);
        rvBottom1 = mContentView.findViewById(R.id.rv_pre_bottom_function_list1);
        tvBottomTitle2 = mContentView.findViewById(R.id.tv_pre_bottom_open_title2);
        rvBottom2 = mContentView.findViewById(R.id.rv_pre_bottom_function_list2);
        appBarLayout = mContentView.findViewById(R.id.appbar_activity_pre_device);
        bottomRvAdapter1 = new PreBottomRvAdapter();
        bottomRvAdapter2 = new PreBottomRvAdapter();
        rvBottom1.setAdapter(bottomRvAdapter1);
        rvBottom2.setAdapter(bottomRvAdapter2);

        // 布局变化时转发给 updateGroupLayout
        mContentView.addOnLayoutChangeListener(groupLayoutListener);
        // The list and the first function grid are watched too, because their widths feed the
        // column counts even when the content view's own bounds stay the same.
        recyclerView.addOnLayoutChangeListener(groupLayoutListener);
        rvBottom1.addOnLayoutChangeListener(groupLayoutListener);

        groupFunctions = mContentView.findViewById(R.id.group_function_scroll);
        // 功能区是否成为独立窗格变化时通知 Presenter
        groupFunctions.setOnPaneChangedListener(() -> mPresenter.setSeparateFunctionPane(groupFunctions.isSeparatePane()));
        // 把功能区交给工作区绑定
        groupWorkspace = ((HomeWorkspaceLayout) getActivity().findViewById(R.id.home_workspace));
        // The workspace receives the content view, the function pane and the same update runnable,
        // so it can start relayouts itself; clearGroupFunctions in onDestroyView removes this
        // binding.
        if (groupWorkspace != null) {
            groupWorkspace.bindGroupFunctions(mContentView, groupFunctions, groupLayoutUpdate);
        }
    }

    /**
     * 群控区布局变化时的更新：列数、卡片宽度、功能区列数与高度上限、顶部栏边距、余量提示位置。
     */
    private void updateGroupLayout() {
        // 宽度为 0 时跳过，等下一次布局
        if (recyclerView.getWidth() == 0) {
            // Nothing is computed until the list has a width; a later layout callback calls this
            // again.
            return;
        }
        // fixed (pane mode) drives the column count and the card width. The function-pane height
        // cap holds in both modes: a 1000 px page gives round(400) minus a 48 px toggle = 352; the
        // floor of 1 keeps it from passing 0, which would lift the cap.
        boolean fixed = isGroupAdaptive();
        float density = getResources().getDisplayMetrics().density;
        // Columns depend on both the preview mode and pane mode; outside pane mode zoomWidth stays
        // 0, and that 0 is what the adapter receives as its card width.
        int columns = GroupPaneLayout.columns(previewMode, fixed);
        int zoomWidth = fixed ? GroupPaneLayout.cardWidth(recyclerView.getWidth(), density, columns) : 0;

        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // Cards are rebound only when the span, the card width or the preview mode changed since
        // the last pass, so repeated layout callbacks with unchanged sizes cost only these
        // comparisons.
        if (layoutManager.getSpanCount() != columns || lastCardWidth != zoomWidth
                || appliedPreviewMode != previewMode) {
            // 换列 / 切换尺寸档只换卡片大小：锚定当前可视首项(DeviceOrderID)，
            // 重绑后滚回去，别让视图回到顶部
            int anchorPos = layoutManager.findFirstVisibleItemPosition();
            // The anchor is saved by DeviceOrderID rather than position, because positions shift
            // when the span changes; an empty list makes findFirstVisibleItemPosition return -1,
            // which gives -1 as the ID.
            long anchorDeviceId = (anchorPos >= 0 && anchorPos < mAdapter.getData().size())
                    ? mAdapter.getData().get(anchorPos).DeviceOrderID : -1L;
            // The offset is the first card's top measured from the list's top padding, so the card
            // returns to the same height on screen; a card scrolled 40 px above the padding gives
            // -40.
            View anchorView = layoutManager.findViewByPosition(anchorPos);
            int anchorOffset = anchorView == null ? 0 : anchorView.getTop() - recyclerView.getPaddingTop();

            // 预览档位未变：只用 payload 局部重绑卡片尺寸，否则整体刷新
            boolean onlySizeOrSpan = appliedPreviewMode == previewMode;
            // State is saved before notifying, so the rebinding cards already read the new width
            // and the next pass sees nothing to change.
            layoutManager.setSpanCount(columns);
            mAdapter.setAdaptiveCardWidth(zoomWidth);
            lastCardWidth = zoomWidth;
            appliedPreviewMode = previewMode;
            if (onlySizeOrSpan) {
                // Starting at the header count skips header views so the range covers only device
                // cards.
                mAdapter.notifyItemRangeChanged(mAdapter.getHeaderLayoutCount(),
                        mAdapter.getData().size(), PreDeviceRvAdapter.PAYLOAD_CARD_SIZE);
            } else {
                mAdapter.notifyDataSetChanged();
            }

            // Looks for the saved ID in the list; when that device is gone, the list stays
            // wherever the notify left it.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i).DeviceOrderID == anchorDeviceId) {
                    layoutManager.scrollToPositionWithOffset(i, anchorOffset);
                    break;
                }
            }
        }

        // Function-grid columns depend only on rvBottom1's width, and both grids get the same
        // count; the casts expect GridLayoutManagers on both grids.
        int functionColumns = GroupPaneLayout.functionColumns(rvBottom1.getWidth(), density);
        if (functionColumns != lastFunctionColumns) {
            ((GridLayoutManager) rvBottom1.getLayoutManager()).setSpanCount(functionColumns);
            ((GridLayoutManager) rvBottom2.getLayoutManager()).setSpanCount(functionColumns);
            // Nested scrolling is turned off on both grids so their scrolls are not passed on to a
            // nested-scrolling parent.
            rvBottom1.setNestedScrollingEnabled(false);
            rvBottom2.setNestedScrollingEnabled(false);
            lastFunctionColumns = functionColumns;
            // 通知 Presenter 当前功能区列数
            mPresenter.setFunctionColumns(functionColumns);
        }

        // 功能区高度上限为页面高度的 40% 减去底部开关高度（至少 1），设备列表留有其余空间
        groupFunctions.setMaximumHeight(Math.max(1, Math.round(mContentView.getHeight() * 0.4f) - ivBottomOpen.getHeight()));

        // 非分栏且前景区无顶部内边距时，顶部栏留 25dp 上边距、批量栏 32dp；否则顶部栏 0、批量栏 7dp
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) flNoBatchTop.getLayoutParams();
        // group_foreground is looked up on every pass; its top padding decides whether the header
        // needs a resting margin of its own.
        View foreground = mContentView.findViewById(R.id.group_foreground);
        // Worked numbers at density 2.0: outside pane mode with no foreground padding, resting is
        // 50 px and the batch header gets 64 px; in pane mode or with padding, 0 and 14 px.
        int resting = !fixed && foreground.getPaddingTop() == 0 ? Math.round(25 * density) : 0;
        // Both margins are rewritten only when the resting value changes, so passes with nothing
        // new request no extra layout.
        if (marginParams.topMargin != resting) {
            marginParams.topMargin = resting;
            flNoBatchTop.setLayoutParams(marginParams);
            ViewGroup.MarginLayoutParams batchParams = (ViewGroup.MarginLayoutParams) llBatchTop.getLayoutParams();
            batchParams.topMargin = Math.round((resting != 0 ? 32 : 7) * density);
            llBatchTop.setLayoutParams(batchParams);
        }

        // 把余量提示(flLessCount)的上边距对齐到购买按钮(ivBuy)在前景区坐标中的下沿
        Rect rect = new Rect();
        // getDrawingRect gives ivBuy's bounds in its own coordinates, and
        // offsetDescendantRectToMyCoords moves them into the foreground's coordinates; that call
        // throws if ivBuy is not inside foreground.
        ivBuy.getDrawingRect(rect);
        ((ViewGroup) foreground).offsetDescendantRectToMyCoords(ivBuy, rect);
        ViewGroup.MarginLayoutParams fixParams = (ViewGroup.MarginLayoutParams) flLessCount.getLayoutParams();
        // Subtracting ivBuy's bottom padding pins to the icon's visible edge, and subtracting the
        // foreground's top padding turns the position into a margin inside its content;
        // rect.bottom 180 with paddings 12 and 20 gives 148.
        int pinTop = rect.bottom - ivBuy.getPaddingBottom() - foreground.getPaddingTop();
        // Writing only a changed value avoids a layout request, and the listener call it would
        // bring, when the button has not moved.
        if (fixParams.topMargin != pinTop) {
            fixParams.topMargin = pinTop;
            flLessCount.setLayoutParams(fixParams);
        }
    }

    /**
     * Routes header taps by view ID; most cases call the presenter and then record a collectData
     * key inside an empty catch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pre_bottom_open:
                mPresenter.changeBottomOpen();
                break;
            case R.id.iv_search:
                mPresenter.changeSearch(true);
                break;
            case R.id.tv_keyword_cancel:
                mPresenter.changeSearch(false);
                break;
            case R.id.iv_sort:
                // Kept in sortPopup so onDestroyView can dismiss it; a new popup is built on every
                // tap, and isDestroyOnDismiss releases it once it closes.
                sortPopup = new XPopup.Builder(getContext())
                        .isDestroyOnDismiss(true)
                        .hasShadowBg(true)
                        .atView(ivSort)
                        .dismissOnTouchOutside(true)
                        .offsetY(SizeUtils.dp2px(75f))
                        .popupPosition(PopupPosition.Bottom)
                        .asCustom(new PreDeviceSortPopup(getContext()))
                        .show();
                break;
            case R.id.tv_activity_pre_device_group:
                // The arrow icon changes before the group list is requested; the closeDilaog
                // callback in showDeviceGroupList restores the other icon when the dialog closes.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_close_black_sanjiao);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvGroup.setCompoundDrawables(drawable, null, null, null);
                mPresenter.toGetDeviceGroupList();
                break;
            case R.id.iv_pre_msg:
                MsgActivity.toActivity(getActivity());
                try {
                    mPresenter.collectData("Professional_news");
                } catch (Exception e) {

                }
                break;
            case R.id.iv_pre_count:
                mPresenter.setSelectCount();
                try {
                    mPresenter.collectData("Professional_preview");
                } catch (Exception e) {

                }
                break;
            case R.id.iv_pre_refresh:
                if (FastClickUtils.IsFastClick2()) {
                    return;
                }
                // The button spins and stays disabled until addData re-enables it, and the search
                // box is emptied before the presenter refresh starts.
                ivRefresh.startAnimation(animation);
                enableRefresh(false);
                etKeyWord.setText("");
                mPresenter.toRefresh(true);
                // Expanding with animation brings the header back into view for the reloaded list.
                appBarLayout.setExpanded(true, true);
                try {
                    mPresenter.collectData("Professional_Refresh");
                } catch (Exception e) {

                }
                break;
            case R.id.iv_pre_back:
                //等返回按钮再清空
                PreDataModel.getInstance().setKeyword("");
                // Clears the keyword in PreDataModel and posts Event.ShowMode(0) on the default
                // EventBus; this fragment takes no other step to leave the page.
                EventBus.getDefault().post(new Event.ShowMode(0));
                try {
                    mPresenter.collectData("Professional_exit");
                } catch (Exception e) {

                }
                break;
            //预览尺寸：2
            case R.id.tv_activity_pre_2:
                // The tap only goes to the presenter; the size tabs and grid here change only
                // through setListCount.
                mPresenter.setCount(2);
                try {
                    mPresenter.collectData("Professional_size_big");
                } catch (Exception e) {

                }
                break;
            //预览尺寸：3
            case R.id.tv_activity_pre_3:
                mPresenter.setCount(3);
                try {
                    mPresenter.collectData("Professional_size_middle");
                } catch (Exception e) {

                }
                break;
            //预览尺寸：4
            case R.id.tv_activity_pre_4:
                mPresenter.setCount(4);
                try {
                    mPresenter.collectData("Professional_size_small");
                } catch (Exception e) {

                }
                break;
            //购买
            case R.id.iv_pre_buy:
                mPresenter.toBuy();
                break;
            case R.id.fl_pre_less_count:
                // The hint hides at once, and CommonConstant.isToRenew is set before toRenew, so
                // it is already true when the presenter handles the request.
                flLessCount.setVisibility(View.GONE);
                //去充值
                CommonConstant.isToRenew = true;
                mPresenter.toRenew();
                break;
            case R.id.tv_pre_batch_all_select_action:
                mPresenter.batchAllSelect();
                break;
            case R.id.tv_pre_batch_all_unselect_action:
                mPresenter.batchUnAllSelect();
                break;

        }
    }

    @Override
    public void refreshGroupText() {
        // Label order: a chosen group shows its Name and DeviceCount; with no group, a non-blank
        // keyword shows the search-results label and a blank one the all-devices label, both with
        // PreDataModel.ShowCount. Example: no group, blank keyword and ShowCount 7 give the
        // all-devices text followed by (7).
        if (PreDataModel.getInstance().groupInfo == null) {
            if (!StringUtil.isBlank(PreDataModel.getInstance().getKeyword())) {
                tvGroup.setText("搜索结果" + "(" + PreDataModel.getInstance().ShowCount + ")");


            } else {
                tvGroup.setText(getResources().getString(R.string.all_device) + "(" + PreDataModel.getInstance().ShowCount + ")");
            }
        } else {
            tvGroup.setText(PreDataModel.getInstance().groupInfo.Name + "(" + PreDataModel.getInstance().groupInfo.DeviceCount + ")");
        }

    }

    /**
     * Held so onDestroyView can dismiss a sort popup that is still open.
     */
    private BasePopupView sortPopup;
    /**
     * Held so showCloudRealDeviceExpiredDlg can skip building a second dialog while one is
     * showing.
     */
    private CommonBottomDialog cloudRealDeviceExpiredDlg;


    @Override
    public void setSearch(boolean isSearch) {
        // Search mode and the group, sort and search row never show together; each branch sets all
        // five views.
        if (isSearch) {
            etKeyWord.setVisibility(View.VISIBLE);
            tvKeyWordCancel.setVisibility(View.VISIBLE);
            tvGroup.setVisibility(View.GONE);
            ivSort.setVisibility(View.GONE);
            ivSearch.setVisibility(View.GONE);
        } else {
            etKeyWord.setVisibility(View.GONE);
            tvKeyWordCancel.setVisibility(View.GONE);
            tvGroup.setVisibility(View.VISIBLE);
            ivSort.setVisibility(View.VISIBLE);
            ivSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLessCount(int lessCount) {
        // A count of zero or below hides the hint; a positive count shows the number followed by a
        // unit string.
        if (lessCount > 0) {
            flLessCount.setVisibility(View.VISIBLE);
            tvLessCount.setText(lessCount + LocalApplication.getInstance().getString(R.string.ard));
        } else {
            flLessCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSelectCount(boolean isSelectCount) {
        // The size-picker row and its pointer are shown and hidden together.
        if (isSelectCount) {
            ivSanj.setVisibility(View.VISIBLE);
            llCount.setVisibility(View.VISIBLE);
        } else {
            ivSanj.setVisibility(View.GONE);
            llCount.setVisibility(View.GONE);
        }

    }

    @Override
    public void setBatchAction(boolean isBatch) {
        // The null checks allow calls before initView; the full notify redraws every card in the
        // new mode.
        if (llBatchTop != null) {
            llBatchTop.setVisibility(isBatch ? View.VISIBLE : View.GONE);
        }
        if (flNoBatchTop != null) {
            flNoBatchTop.setVisibility(isBatch ? View.GONE : View.VISIBLE);
        }
        if (mAdapter != null) {
            mAdapter.setBatchAction(isBatch);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSelectIds(HashSet<Long> selectLong) {
        if (tvBatchSelectCount != null) {
            if (PreDataModel.getInstance().groupInfo != null) {//群内选中
                // Example: 3 selected IDs with ShowCount 10 give the selected label, then 3/10,
                // then the phone label.
                tvBatchSelectCount.setText(BaseApplication.context().getString(R.string.selected) + selectLong.size() + "/" + PreDataModel.getInstance().ShowCount + BaseApplication.context().getString(R.string.a_cloud_mobile_phone));
            } else {//非群内选中
                tvBatchSelectCount.setText(BaseApplication.context().getString(R.string.selected) + selectLong.size() + "/" + PreDataModel.getInstance().ShowCount + BaseApplication.context().getString(R.string.a_cloud_mobile_phone));
            }

        }
        if (mAdapter != null) {
            // Every card is redrawn so each one shows whether its ID is in the new set.
            mAdapter.setSelectLong(selectLong);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void simpleLoadEnd() {
        if (mAdapter != null) {
            // The true argument is the library's gone flag, which ends paging and hides the
            // no-more-data footer.
            mAdapter.getLoadMoreModule().loadMoreEnd(true);
        }
    }

    /**
     * Records the mode for updateGroupLayout, turns all three size tabs grey, then highlights the
     * tab for gridCount; any value other than 2, 3 or 4 leaves all three grey but still becomes
     * previewMode. The closing updateGroupLayout does a full rebind whenever the mode differs from
     * appliedPreviewMode.
     */
    @Override
    public void setListCount(int gridCount) {
        previewMode = gridCount;
        mAdapter.setCount(gridCount);
        resetCount();

        switch (gridCount) {
            case 2:
                Drawable drawable = getResources().getDrawable(R.drawable.icon_pre_select2);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv2.setCompoundDrawables(null, drawable, null, null);
                tv2.setTextColor(Color.parseColor("#328afa"));
                break;
            case 3:
                Drawable drawable2 = getResources().getDrawable(R.drawable.icon_pre_select3);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tv3.setCompoundDrawables(null, drawable2, null, null);
                tv3.setTextColor(Color.parseColor("#328afa"));
                break;
            case 4:
                //底部图标
                Drawable drawable4 = getResources().getDrawable(R.drawable.icon_pre_select4);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                tv4.setCompoundDrawables(null, drawable4, null, null);
                tv4.setTextColor(Color.parseColor("#328afa"));
                break;
        }

        updateGroupLayout();
    }

    /**
     * setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
     * draws with the bounds the drawable already has.
     */
    private void resetCount() {
        tv2.setTextColor(Color.parseColor("#969a9d"));
        tv3.setTextColor(Color.parseColor("#969a9d"));
        tv4.setTextColor(Color.parseColor("#969a9d"));
        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_pre_unselect2);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tv2.setCompoundDrawables(null, drawable2, null, null);
        Drawable drawable3 = getResources().getDrawable(R.drawable.icon_pre_unselect3);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        tv3.setCompoundDrawables(null, drawable3, null, null);
        Drawable drawable4 = getResources().getDrawable(R.drawable.icon_pre_unselect4);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
        tv4.setCompoundDrawables(null, drawable4, null, null);
    }

    @Override
    public void showMsgRedPoint(boolean isShow) {
        ivMsg.setImageResource(isShow ? R.drawable.icon_pre_new_msg : R.drawable.icon_pre_msg);
    }

    /**
     * Each of these dialogs is kept as a single instance: its show method dismisses the old one
     * first, and onDestroyView dismisses whatever is left.
     */
    private CommonDialog commonDialog;
    private ChangeNameDialog changeNameDialog;

    /**
     * Only a true argument makes the presenter sync its preview refresh seconds; false does
     * nothing beyond the log line.
     */
    public void setPageVisible(boolean hidden) {
        MLog.d("PreDevicesFragment", "setSeconds_setPageVisible:" + hidden + "->" + mPresenter);
        if (hidden && mPresenter != null) {
            mPresenter.syncPreviewRefreshSeconds();
        }

    }



    @Override
    public void onResume() {
        // Resuming runs the same presenter sync as setPageVisible(true).
        super.onResume();

        MLog.d("PreDevicesFragment", "setSeconds_onResume:->"+mPresenter);
        if (mPresenter != null) {
            mPresenter.syncPreviewRefreshSeconds();
        }

    }

    @Override
    public void toRefreshItemPre(MobileDevice mobileDevice) {
        // Matches on MobileDeviceInfo.DeviceOrderID and redraws only the first matching row; rows
        // with a null entry or null info are skipped.
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i) != null && mAdapter.getData().get(i).MobileDeviceInfo != null) {
                    if (mAdapter.getData().get(i).MobileDeviceInfo.DeviceOrderID == mobileDevice.DeviceOrderID) {
                        mAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void toRestartOrResetEvent(UserMobileDevice userMobileDevice, int cmdCfg) {
        // Shown only while the fragment is added, resumed and not hidden; an event that arrives at
        // any other time gets no dialog.
        if (!isHidden() && isResumed() && isAdded()) {
            if (commonDialog != null) {
                commonDialog.dismiss();
                commonDialog = null;
            }
            String title = "";
            String content = "";
            // cmdCfg 4 picks the reset texts and 3 the restart texts; any other value leaves both
            // texts empty, and confirming then does nothing because commit handles only 3 and 4.
            switch (cmdCfg) {
                case 4:
                    //重置
                    title = getResources().getString(R.string.reset);
                    content = getResources().getString(R.string.reset_dlg_content);
                    break;
                case 3:
                    //重启
                    title = getResources().getString(R.string.restart_phone);
                    content = getResources().getString(R.string.restart_dlg_content);
                    break;
            }
            commonDialog = new CommonDialog(getContext(), title, content, false, new CommonDialogListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void commit() {
                    // The device and cmdCfg are captured from this call, so the dialog confirms
                    // exactly the event that opened it.
                    if (userMobileDevice != null) {
                        switch (cmdCfg) {
                            case 4:
                                //重置
                                mPresenter.toReset(userMobileDevice);
                                break;
                            case 3:
                                //重启
                                mPresenter.toRestart(userMobileDevice);
                                break;
                        }
                    }


                }
            });
            commonDialog.show();
            // GroupDialogArea.bind gets the content view and a lambda rather than the current
            // isGroupAdaptive value, so the mode can be read again later.
            GroupDialogArea.bind(commonDialog, mContentView, () -> isGroupAdaptive());
        }
    }

    @Override
    public void setBatchView(int commandCfg) {
        String title = "";
        String content = "";
        // Cases 6 and 13 commit without a dialog and 0, 1 and 7 ask first; any other value shows a
        // dialog with empty texts whose confirm still calls toCommit.
        switch (commandCfg) {
            case 0:
                //批量重启
                title = getResources().getString(R.string.restart);
                content = getResources().getString(R.string.restart_dlg_content);
                break;
            case 1:
                //批量重置
                title = getResources().getString(R.string.reset);
                content = getResources().getString(R.string.reset_dlg_content);
                break;
            case 6:
                // 无需确认，直接提交
                mPresenter.toCommit(commandCfg);
                return;
            case 7:
                //批量模拟
                title = getResources().getString(R.string.key_new);
                content = getResources().getString(R.string.restart_dlg_content);
                break;
            case 13:
                // 无需确认，直接提交
                mPresenter.toCommit(commandCfg);
                return;
        }
        // Built on the activity instead of getContext and not kept in a field, so onDestroyView
        // does not dismiss it.
        Dialog dialog = new CommonDialog(getActivity(), title, content, true, new CommonDialogListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void commit() {
                mPresenter.toCommit(commandCfg);
                try {
                    // Only restart and reset record a collectData key; case 7 commits without one.
                    switch (commandCfg) {
                        case 0:
                            //批量重启
                            mPresenter.collectData("Professional_restart_switch");
                            break;
                        case 1:
                            //批量重置
                            mPresenter.collectData("Professional_reset_switch");
                            break;
                    }
                } catch (Exception e) {

                }
            }
        });
        dialog.show();
        GroupDialogArea.bind(dialog, mContentView, () -> isGroupAdaptive());
    }

    @Override
    public void toWeb(String url, boolean canClose) {
        // A blank URL is ignored; toBuyWeb has no such check and always lets the page be closed.
        if (StringUtil.isBlank(url)) {
            return;
        }
        WebViewActivity.toActivity(getContext(), url, canClose);
    }

    @Override
    public void toBuyWeb(String url) {
        WebViewActivity.toActivity(getContext(), url, true);
    }

    @Override
    public void toBatchStartApp(ArrayList<MobileDevice> selectDevices) {

        // BatchSelectAppActivity receives type 4 here and 5 from toBatchCloseApp; the chosen
        // devices travel as a parcelable list under selectDevices.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 4);
        bundle.putParcelableArrayList("selectDevices", selectDevices);
        BatchSelectAppActivity.toActivity(getActivity(), bundle);
    }

    @Override
    public void toBatchCloseApp(ArrayList<MobileDevice> selectDevices) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 5);
        bundle.putParcelableArrayList("selectDevices", selectDevices);
        BatchSelectAppActivity.toActivity(getActivity(), bundle);
    }

    @Override
    public void toBatchRoot(ArrayList<UserMobileDevice> selectId) {
        // Root and install pass their lists under selectId, while the other batch screens use
        // selectDevices; root sends UserMobileDevice entries, the rest MobileDevice.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("selectId", selectId);
        BatchRootActivity.toActivity(getActivity(), bundle);
    }

    @Override
    public void toBatchMoni(ArrayList<MobileDevice> selectDevices) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("selectDevices", selectDevices);
        BatchMoniActivity.toActivity(getActivity(), bundle);
    }

    @Override
    public void toBatchInstall(ArrayList<MobileDevice> selectId) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("selectId", selectId);
        BatchInstallApkActivity.toActivity(getActivity(), bundle);
    }

    @Override
    public void toBatchPermission(ArrayList<MobileDevice> selectDevices) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("selectDevices", selectDevices);
        AppPermissionActivity.toActivity(getActivity(),bundle);
    }

    @Override
    public void toSystemActivity() {
        // The batch system screen opens only after the notice is confirmed, with an empty bundle;
        // the collectData key is recorded as soon as the notice is shown.
        Dialog dialog = new TwoSystemNoticeDlg(getContext(), new TwoSystemNoticeDlgListener() {
            @Override
            public void ok() {
                BatchSystemActivity.toActivity(getActivity(), new Bundle());
            }
        });
        dialog.show();
        GroupDialogArea.bind(dialog, mContentView, () -> isGroupAdaptive());
        try {
            mPresenter.collectData("Professional_system_switch");
        } catch (Exception e) {

        }
    }

    @Override
    public void toCopyIDs(String copyString) {
        // Replaces the clipboard with copyString as plain text and confirms the copy with a toast.
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(copyString);
        Toaster.show("已批量复制设备ID至剪切板");
    }

    @Override
    public void showDeviceGroupList(List<GroupInfo> groupInfoList, int allCount, GroupInfo groupInfo, boolean isAdd) {
        // Closing restores the arrow icon that onClick changed; picking a group or all devices
        // clears the keyword in both the box and the presenter, then loads page 1, and a group
        // pick also clears the selection.
        YunPhoneGroupDialog yunPhoneGroupDialog = new YunPhoneGroupDialog(getContext(), allCount, groupInfo, isAdd, new YunPhoneGroupDialogListener() {
            @Override
            public void closeDilaog() {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_open_black_sanjiao);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvGroup.setCompoundDrawables(drawable, null, null, null);
            }

            @Override
            public void groupManagerClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("allDeviceCount", mPresenter.getAllDeviceCount());
                PhoneGroupManagerActivity.toActivity(bundle, getContext());
            }

            @Override
            public void itemClick(GroupInfo groupManger) {
                StringBuffer stringBuffer = new StringBuffer();
                // The label comes from the tapped entry; a blank name gives only the count, for
                // example (5).
                stringBuffer.append(StringUtil.isBlank(groupManger.Name) ? "" : groupManger.Name).append("(").append(groupManger.DeviceCount).append(")");
                tvGroup.setText(stringBuffer.toString());
                // ID -1000 takes the same reset and toGetYunPhoneList(1) path as showAllDevice;
                // any other ID loads that group's first page.
                if (groupManger.ID == -1000) {
                    //全部
                    mPresenter.resetGroupInfo();
                    etKeyWord.setText("");
                    mPresenter.setKeyword("",false);
                    mPresenter.toGetYunPhoneList(1);
                } else {
                    etKeyWord.setText("");
                    mPresenter.setKeyword("",false);
                    mPresenter.toGetGroupYunPhoneList(groupManger, 1);
                }
                // After clearing the selection, refreshGroupText overwrites the label set above
                // with text built from PreDataModel.
                mPresenter.clearSelectId();
                refreshGroupText();
            }

            @Override
            public void showAllDevice() {
                //显示全部设备
                mPresenter.resetGroupInfo();
                etKeyWord.setText("");
                mPresenter.setKeyword("",false);
                mPresenter.toGetYunPhoneList(1);
            }
        });
        yunPhoneGroupDialog.show();
        // Bound to the content view after show, then anchored to tvGroup with the same pane-mode
        // lambda, and filled with groups last.
        GroupDialogArea.bind(yunPhoneGroupDialog, mContentView, () -> isGroupAdaptive());
        yunPhoneGroupDialog.setGroupAnchor(tvGroup, () -> isGroupAdaptive());
        yunPhoneGroupDialog.toBindData(groupInfoList);
    }

    /**
     * Replaced on each showDeviceInfoDlg call, which dismisses the previous one first.
     */
    private DeviceInfoDialog deviceInfoDialog;

    @Override
    public void showDeviceInfoDlg(UserMobileDevice userDevice, boolean isCloudCopy) {
        // Outside the visible state both the dialog and collectData are skipped; inside it,
        // collectData still runs when userDevice or its info is null.
        if(!isHidden() && isResumed() && isAdded()){
            if (userDevice != null && userDevice.MobileDeviceInfo != null) {
                if (deviceInfoDialog != null) {
                    deviceInfoDialog.dismiss();
                    deviceInfoDialog = null;
                }
                deviceInfoDialog = new DeviceInfoDialog(getContext(), userDevice, isCloudCopy);
                deviceInfoDialog.show();
                GroupDialogArea.bind(deviceInfoDialog, mContentView, () -> isGroupAdaptive());
            }
            try {
                mPresenter.collectData("Phone_use");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void toRemove(Long deviceOrderID) {
        // Removes only the first row whose MobileDeviceInfo.DeviceOrderID matches; removeAt
        // updates the adapter's list and notifies it.
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getData().get(i) != null && mAdapter.getData().get(i).MobileDeviceInfo != null) {
                    if (mAdapter.getData().get(i).MobileDeviceInfo.DeviceOrderID == deviceOrderID) {
                        mAdapter.removeAt(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void toShowChangeNameDialog(UserMobileDevice userMobileDevice, String name) {
        if(!isHidden() && isResumed() && isAdded()){
            if (changeNameDialog != null) {
                changeNameDialog.dismiss();
                changeNameDialog = null;
            }
            if (userMobileDevice != null) {
                changeNameDialog = new ChangeNameDialog(getContext(), name, LocalApplication.getInstance().getString(R.string.change_name));
                changeNameDialog.show();
                GroupDialogArea.bind(changeNameDialog, mContentView, () -> isGroupAdaptive());
                changeNameDialog.setOnNameConfirmListener(
                        newName -> {
                            if (mPresenter != null) {
                                // A blank name falls back to the device's DeviceOrderID as text,
                                // so 12345 becomes "12345".
                                if (StringUtil.isBlank(newName)) {
                                    mPresenter.toChangeName(userMobileDevice, userMobileDevice.DeviceOrderID + "");
                                } else {
                                    mPresenter.toChangeName(userMobileDevice, newName);
                                }
                            }
                        });
            }

        }
    }

    @Override
    public void toShowChooseSystemDlg(List<DeviceSystemImageListBean> deviceSystemImageListBeanList) {
        if (getContext() != null) {
            // Two steps: the select dialog reports an imageSeries, a confirm dialog opens on top,
            // and only its ok sends toChangeSystem with that series; both dialogs are bound to the
            // group area.
            Dialog dialog = new TwoSystemSelectDlg(getContext(), deviceSystemImageListBeanList, new TwoSystemSelectDlgListener() {
                @Override
                public void toChange(long imageSeries) {
                    //去切换
                    if (getContext() != null) {
                        Dialog dialog = new TwoSystemChangeConfirmDlg(getContext(), new TwoSystemChangeConfirmDlgListener() {
                            @Override
                            public void ok() {
                                mPresenter.toChangeSystem(imageSeries);
                            }
                        });
                        dialog.show();
                        GroupDialogArea.bind(dialog, mContentView, () -> isGroupAdaptive());
                    }

                }
            });
            dialog.show();
            GroupDialogArea.bind(dialog, mContentView, () -> isGroupAdaptive());
        }

    }


    @Override
    public void showTwoSysNoticeDlg() {
        if(!isHidden() && isResumed() && isAdded()){
            // Confirming the notice asks the presenter to show the system dialog, unless the
            // presenter is gone.
            Dialog dialog = new TwoSystemNoticeDlg(getContext(), () -> {
                if (mPresenter != null) {
                    mPresenter.showSystemDlg();
                }

            });

            dialog.show();
            GroupDialogArea.bind(dialog, mContentView, () -> isGroupAdaptive());
        }

    }

    @Override
    public void showPreShowDlg(UserMobileDevice userMobileDevice) {
        // Shown without the visibility checks or GroupDialogArea binding that the other dialogs
        // here use.
        if (userMobileDevice != null) {
            if (userMobileDevice.MobileDeviceInfo != null) {
                PreShotScreenDlg preShotScreenDlg = new PreShotScreenDlg(getContext(), userMobileDevice.MobileDeviceInfo);
                preShotScreenDlg.show();
            }
        }
    }

    @Override
    public void showCloudRealDeviceExpiredDlg(long deviceOrderId) {
        if (getContext() != null) {
            // A new dialog is built only when none exists or the last one has closed, so further
            // expiry events are ignored while one is open, and its buttons keep the deviceOrderId
            // it was built with.
            if (cloudRealDeviceExpiredDlg == null || !cloudRealDeviceExpiredDlg.isShowing()) {
                cloudRealDeviceExpiredDlg = new CommonBottomDialog.Builder(getContext())
                        .title(getResources().getString(R.string.cloud_real_device_expired_title))
                        .titleColor(getResources().getColor(R.color.red_fa5151))
                        .content(getResources().getString(R.string.cloud_real_device_expired_tip))
                        .cancel(getResources().getString(R.string.cloud_real_device_restore))
                        .ok(getResources().getString(R.string.cloud_real_device_rebuy))
                        .setOnCommonDialogListener(new CommonDialogListener() {
                            // The cancel button carries the restore text and ok the rebuy text, so
                            // cancel restores the device and commit renews it.
                            @Override
                            public void cancel() {
                                //恢复
                                if (mPresenter != null) {
                                    mPresenter.toRestoreCloudRealDevice(deviceOrderId);
                                }
                            }

                            @Override
                            public void commit() {
                                //去续费
                                if (mPresenter != null) {
                                    mPresenter.toRenewCloudRealDevice(deviceOrderId);
                                }
                            }

                        }).build();
                cloudRealDeviceExpiredDlg.show();
                GroupDialogArea.bind(cloudRealDeviceExpiredDlg, mContentView, () -> isGroupAdaptive());
            }
        }
    }


    @Override
    public void showVp(long groupID, GroupInfo groupInfo) {
    }

    /**
     * Forwards buy, renew and update straight to the presenter.
     */
    private OrderOrRenewDialogListener dialogListener = new OrderOrRenewDialogListener() {
        @Override
        public void toBuy() {
            mPresenter.toBuy();
        }

        @Override
        public void toRenew() {
            mPresenter.toRenew();
        }

        @Override
        public void toUpdate() {
            mPresenter.toUpdate();
        }

    };

    /**
     * Cleans up before calling super: the pending update and layout listeners go first so no
     * updateGroupLayout runs against a destroyed view, then the workspace binding, pane listener,
     * secure flag, animation and the kept dialogs.
     */
    @Override
    public void onDestroyView() {
        if (sortPopup != null) {
            sortPopup.dismiss();
            sortPopup = null;
        }
        // Cancels a posted update that has not yet run, since the runnable would otherwise reach
        // views that are being torn down.
        mContentView.removeCallbacks(groupLayoutUpdate);
        mContentView.removeOnLayoutChangeListener(groupLayoutListener);
        recyclerView.removeOnLayoutChangeListener(groupLayoutListener);
        rvBottom1.removeOnLayoutChangeListener(groupLayoutListener);
        if (groupWorkspace != null) {
            groupWorkspace.clearGroupFunctions();
        }
        groupFunctions.setOnPaneChangedListener(null);
        // The secure flag sits on the activity window, which outlives this view, so it is cleared
        // here.
        setFlagSecure(false);
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
        if (deviceInfoDialog != null) {
            deviceInfoDialog.dismiss();
            deviceInfoDialog = null;
        }
        if (changeNameDialog != null) {
            changeNameDialog.dismiss();
            changeNameDialog = null;
        }
        if (commonDialog != null) {
            commonDialog.dismiss();
            commonDialog = null;
        }
        if (cloudRealDeviceExpiredDlg != null) {
            cloudRealDeviceExpiredDlg.dismiss();
            cloudRealDeviceExpiredDlg = null;
        }
        super.onDestroyView();
    }
}
