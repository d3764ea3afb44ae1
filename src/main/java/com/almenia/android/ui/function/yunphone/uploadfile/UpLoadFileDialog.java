/*
 * Shows a full-screen dialog with two screens: a file picker with app and file tabs, and a send
 * list with three status tabs, each driven by its own ViewPager and MagicIndicator. initView looks
 * up every view and wires listeners, and initData depends on those views when it builds tab
 * titles, child fragments, adapters, indicators and capacity labels before calling
 * mPresenter.init(). The presenter then switches screens, pages and capacity through the
 * contract's view methods. Batch mode is shared with the send-finish child fragment: the dialog's
 * buttons forward to that fragment, and the fragment reports state back through onBatchModeChanged
 * and onSelectedCountChanged.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evtedex.utils.log.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.lib.base.mvp.page.BaseMVPFragmentDialog;
import com.lib.base.widget.adapter.CommonFragmentViewPagerAdapter;
import com.almenia.android.R;
import com.almenia.android.model.BaseContranst;
import com.almenia.android.widget.CustomTextView;
import com.almenia.data.bean.Event;
import com.almenia.data.model.UserManager;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * This instance receives presenter calls as the MVP view and batch callbacks from the send-finish
 * fragment, so both streams update the same fields.
 */
public class UpLoadFileDialog extends BaseMVPFragmentDialog<UpLoadFileDialogContract.Presenter, UpLoadFileDialogContract.View> implements View.OnClickListener, UpLoadFileDialogContract.View, SendFinishChildFragment.OnBatchStateListener {


    /**
     * Position of SendFinishChildFragment both in sendFragments and in viewPagerSend;
     * initFragmentSend adds it second, so it must stay 1.
     */
    private static final int SEND_FINISH_FRAGMENT_INDEX = 1;

    private ViewPager viewPager;
    private FrameLayout flRoot;
    private LinearLayout llMain;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvSendList;
    private TextView tvBatch;
    private LinearLayout llBatchBar;
    private LinearLayout llBatchTabBar;
    private TextView tvSelectedCount;
    private TextView tvBatchInstall;
    private MagicIndicator magicIndicator;
    private MagicIndicator magicIndicatorSend;
    private ViewPager viewPagerSend;
    private CustomTextView tvCapacity;
    private CustomTextView tvCapacityCount;
    private TextView tvSendIntro1;
    private View keyboardView;

    private CommonFragmentViewPagerAdapter fileAdapter;
    private CommonFragmentViewPagerAdapter sendListAdapter;

    /**
     * Dialog-side copy of the finish fragment's batch state, flipped by toggleBatchMode,
     * overwritten by onBatchModeChanged and forced off by updateBatchBtnVisible.
     */
    private boolean isBatchMode = false;

    /**
     * Titles pair with fragments by position: mFileDataList with fileFragments, mSendDataList with
     * sendFragments, since each pair feeds one adapter.
     */
    private List<String> mFileDataList = new ArrayList<>();//标题
    private List<String> mSendDataList = new ArrayList<>();
    private List<Fragment> fileFragments = new ArrayList<>();
    private List<Fragment> sendFragments = new ArrayList<>();

    private Context context;
    /**
     * Ids handed only to the send-finish fragment; they stay 0 when the no-argument constructor is
     * used.
     */
    private long MobileDeviceID = 0;
    private long DeviceOrderID = 0;

    public UpLoadFileDialog() {
    }

    @Override
    public UpLoadFileDialogContract.Presenter getPresenter() {
        // Builds a new UpLoadFileDialogPresenter on every call.
        return new UpLoadFileDialogPresenter();
    }

    public UpLoadFileDialog(Context context, long mobileDeviceID, long deviceOrderID) {
        super();
        setStyle(STYLE_NORMAL, R.style.fullscreen_dialog);
        this.context = context;
        MobileDeviceID = mobileDeviceID;
        DeviceOrderID = deviceOrderID;
    }

    private static final int REQUEST_NOTIFICATION_PERMISSION = 1001;

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // keyboardEnable lets ImmersionBar track the soft keyboard; the listener shows
        // keyboardView while the keyboard is up and hides it otherwise.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // Needs keyboardView, which initView assigns; tapping that view posts a
                        // hideKeyboard event in onClick.
                        keyboardView.setVisibility(isPopup ? View.VISIBLE : View.GONE);
                    }
                })
                .init();
        // Global flag that stays true while the dialog is open and is cleared again in onDismiss.
        BaseContranst.isShowDeviceInfoDlg = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_upload_file;
    }

    @Override
    public UpLoadFileDialogContract.View getMvpView() {
        return this;
    }


    @Override
    public void initData() {
        // Titles are read through getContext(), so initData must run while the dialog is attached.
        mFileDataList.add(getContext().getResources().getString(R.string.app));
        mFileDataList.add(getContext().getResources().getString(R.string.file));

        mSendDataList.add(getContext().getResources().getString(R.string.sending));
        mSendDataList.add(getContext().getResources().getString(R.string.send_finish));
        mSendDataList.add(getContext().getResources().getString(R.string.load_record));

        // Fragments are created before the adapters below so each adapter gets its complete list.
        initFragment();
        initFragmentSend();

        // Registers this dialog for the finish fragment's batch callbacks; the size check protects
        // the fixed index.
        if (sendFragments.size() > SEND_FINISH_FRAGMENT_INDEX) {
            ((SendFinishChildFragment) sendFragments.get(SEND_FINISH_FRAGMENT_INDEX)).setOnBatchStateListener(this);
        }

        fileAdapter = new CommonFragmentViewPagerAdapter(getChildFragmentManager(), fileFragments, mFileDataList);
        // With two file tabs and a limit of 1, both file fragments stay alive; the send pager's
        // limit of 3 keeps all three send fragments alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(fileAdapter);

        sendListAdapter = new CommonFragmentViewPagerAdapter(getChildFragmentManager(), sendFragments, mSendDataList);
        viewPagerSend.setOffscreenPageLimit(3);
        viewPagerSend.setAdapter(sendListAdapter);

        initMagicIndicator();
        initMagicIndicatorSend();

        // Label, two tabs, remaining size, slash and total; e.g. a remaining size of 3 and a total
        // of 10 give a text ending in "3/10GB".
        tvCapacity.setText(getContext().getResources().getString(R.string.capacity) + "\t\t" + UserManager.getInstance().getAbleUseSize() + "/" + UserManager.getInstance().getUserInfo().UploadTotalSize + "GB");
        tvCapacityCount.setText(getContext().getResources().getString(R.string.capacity_count) + "\t\t" + UserManager.getInstance().getAbleUseCount());
        // Each label turns red when its limit is exceeded, else the blue theme color;
        // toRefreshCapacity repeats these rules.
        if (UserManager.getInstance().isOverUseSize()) {
            tvCapacity.setTextColor(Color.RED);
        } else {
            tvCapacity.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_5b7bfd));
        }
        if (UserManager.getInstance().isOverUseCount()) {
            tvCapacityCount.setTextColor(Color.RED);
        } else {
            tvCapacityCount.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_5b7bfd));
        }

        // Runs last, so any view method the presenter calls finds the pagers and indicators
        // already set up.
        mPresenter.init();


    }

    private void initFragment() {
        // Fixes tab order to match mFileDataList: index 0 is the app list, 1 the file list.
        fileFragments.add(new AppListChildFragment());
        fileFragments.add(new FileListChildFragment());
    }

    private void initFragmentSend() {
        sendFragments.add(new SendingChildFragment());
        // Only the send-finish fragment is built with the device and order ids.
        sendFragments.add(SendFinishChildFragment.newInstance(MobileDeviceID, DeviceOrderID));
        sendFragments.add(new LoadRecordChildFragment());
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundResource(R.drawable.bg_s_3fffffff_c9);
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows the title list and is 0 if the list is null.
                return mFileDataList == null ? 0 : mFileDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 34.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 152.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 6.0));
                indicator.setYOffset(UIUtil.dip2px(context, 7.0));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                simplePagerTitleView.setText(mFileDataList.get(index));
                simplePagerTitleView.setTextColor(Color.parseColor("#2f383d"));
                simplePagerTitleView.setClipColor(context.getColor(R.color.blue_5b7bfd));
                // Minimum title width is the screen width split evenly; e.g. 1080 px over 2 tabs
                // gives 540 px.
                int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / mFileDataList.size();
                simplePagerTitleView.setMinimumWidth(width);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the file pager to that tab.
                        viewPager.setCurrentItem(index);
                        try {
                            if (index == 2 && sendFragments != null) {
                                ((LoadRecordChildFragment) sendFragments.get(2)).toRefreshList();
                            }
                        } catch (Exception e) {
                            MLog.error("UpLoadFileDialog", e);
                        }
                    }
                });
                return simplePagerTitleView;
            }
        });

        // Adjust mode spreads the titles over the full indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);

        magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to the pager so swiping moves the highlight.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        ivBack.setOnClickListener(this);
    }

    private void initMagicIndicatorSend() {
        magicIndicatorSend.setBackgroundResource(R.drawable.bg_s_3fffffff_c9);
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mSendDataList == null ? 0 : mSendDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 34.0));
                // Width comes from the dp104 dimension resource rather than a dp value converted
                // in code.
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dp104));
                indicator.setRoundRadius(UIUtil.dip2px(context, 6.0));
                indicator.setYOffset(UIUtil.dip2px(context, 7.0));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                simplePagerTitleView.setText(mSendDataList.get(index));
                simplePagerTitleView.setTextColor(Color.parseColor("#2f383d"));
                simplePagerTitleView.setClipColor(Color.parseColor("#0289fa"));
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                // Falls back to 0 when no WindowManager is returned; otherwise 1080 px over 3 tabs
                // gives 360 px each.
                int width = (wm != null ? wm.getDefaultDisplay().getWidth() : 0) / mSendDataList.size();
                simplePagerTitleView.setMinimumWidth(width);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the send pager to that tab.
                        viewPagerSend.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });

        commonNavigator.setAdjustMode(true);

        magicIndicatorSend.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicatorSend, viewPagerSend);

    }

    /**
     * Called from initView after every view is found, since each line here dereferences one.
     */
    private void initListener() {
        flRoot.setOnClickListener(this);
        // A listener makes llMain clickable, so taps on it are consumed there; onClick has no case
        // for it, and only taps outside it reach flRoot, which dismisses.
        llMain.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvSendList.setOnClickListener(this);
        keyboardView.setOnClickListener(this);
        tvBatch.setOnClickListener(this);

        // Batch bar buttons are looked up here only to attach listeners; no field keeps them.
        mContentView.findViewById(R.id.tv_dlg_upload_file_batch_cancel).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_dlg_upload_file_select_all).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_dlg_upload_file_batch_delete).setOnClickListener(this);
        mContentView.findViewById(R.id.tv_dlg_upload_file_batch_install).setOnClickListener(this);

        viewPagerSend.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the third send tab asks the load-record fragment to reload; a failed
                // cast or refresh is logged, not thrown.
                try {
                    if (position == 2 && sendFragments != null) {
                        ((LoadRecordChildFragment) sendFragments.get(2)).toRefreshList();
                    }
                } catch (Exception e) {
                    MLog.error("UpLoadFileDialog", e);
                }
                // A page change can leave the finish page, which updateBatchBtnVisible uses to end
                // batch mode.
                updateBatchBtnVisible();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initView() {
        // Every view comes from mContentView; this must run before initData touches these fields.
        flRoot = (FrameLayout) mContentView.findViewById(R.id.fl_dlg_upload_file_root);
        llMain = (LinearLayout) mContentView.findViewById(R.id.ll_dlg_upload_file_main);
        ivBack = (ImageView) mContentView.findViewById(R.id.iv_dlg_upload_file_close);
        tvTitle = (TextView) mContentView.findViewById(R.id.tv_dlg_upload_file_title);
        tvSendList = (TextView) mContentView.findViewById(R.id.tv_dlg_upload_file_send_list);
        tvBatch = (TextView) mContentView.findViewById(R.id.tv_dlg_upload_file_batch);
        llBatchBar = (LinearLayout) mContentView.findViewById(R.id.ll_dlg_upload_file_batch_bar);
        llBatchTabBar = (LinearLayout) mContentView.findViewById(R.id.ll_dlg_upload_file_batch_tab_bar);
        tvSelectedCount = (TextView) mContentView.findViewById(R.id.tv_dlg_upload_file_selected_count);
        tvBatchInstall = (TextView) mContentView.findViewById(R.id.tv_dlg_upload_file_batch_install);
        magicIndicator = (MagicIndicator) mContentView.findViewById(R.id.magic_indicator_dlg_upload_file);
        magicIndicatorSend = (MagicIndicator) mContentView.findViewById(R.id.magic_indicator_dlg_upload_file_send);
        viewPager = (ViewPager) mContentView.findViewById(R.id.vp_dlg_upload_file);
        viewPagerSend = (ViewPager) mContentView.findViewById(R.id.vp_dlg_upload_file_send);
        tvCapacity = (CustomTextView) mContentView.findViewById(R.id.tv_dlg_upload_file_capacity);
        tvCapacityCount = (CustomTextView) mContentView.findViewById(R.id.tv_dlg_upload_file_capacity_count);
        tvSendIntro1 = (TextView) mContentView.findViewById(R.id.tv_dlg_upload_file_send_intro1);
        keyboardView = mContentView.findViewById(R.id.view_dlg_upload_file);

        initListener();
    }

    @Override
    public void onClick(View v) {
        SendFinishChildFragment fragment;
        // Dispatches by view id; ids without a case, such as llMain, do nothing.
        switch (v.getId()) {
            case R.id.fl_dlg_upload_file_root:
                // Outside taps dismiss directly, while the close icon goes through the presenter's
                // toBack.
                dismiss();
                break;
            case R.id.iv_dlg_upload_file_close:
                mPresenter.toBack();
                break;
            case R.id.tv_dlg_upload_file_batch:
                // The batch button and the cancel button both toggle; toggling does nothing unless
                // the finish page is ready.
                toggleBatchMode();
                break;
            case R.id.tv_dlg_upload_file_batch_cancel:
                toggleBatchMode();
                break;
            case R.id.tv_dlg_upload_file_select_all:
                // Select-all, delete and install reach the fragment only when
                // getReadySendFinishFragment returns it; otherwise the tap is ignored.
                fragment = getReadySendFinishFragment();
                if (fragment != null) {
                    fragment.selectAll();
                }
                break;
            case R.id.tv_dlg_upload_file_batch_delete:
                fragment = getReadySendFinishFragment();
                if (fragment != null) {
                    fragment.doBatchDelete();
                }
                break;
            case R.id.tv_dlg_upload_file_batch_install:
                fragment = getReadySendFinishFragment();
                if (fragment != null) {
                    fragment.doBatchInstall();
                }
                break;
            case R.id.tv_dlg_upload_file_send_list:
                mPresenter.toSendList();
                break;
            case R.id.view_dlg_upload_file:
                // Posts on the default EventBus; whichever subscriber handles hideKeyboard closes
                // the keyboard.
                EventBus.getDefault().post(new Event.hideKeyboard());
                break;
        }
    }

    /**
     * 是否处于"发送完成"页且可见状态。
     */
    private boolean isSendFinishPage() {
        // Both checks are needed, because the send pager keeps current item 1 even while it is
        // hidden behind the file list.
        return viewPagerSend.getVisibility() == View.VISIBLE
                && viewPagerSend.getCurrentItem() == SEND_FINISH_FRAGMENT_INDEX;
    }

    /**
     * 切换"批量/全选"模式。
     */
    private void toggleBatchMode() {
        SendFinishChildFragment fragment = getReadySendFinishFragment();
        if (fragment == null) {
            return;
        }
        // Flips the flag first, then moves the fragment into or out of batch mode to match.
        isBatchMode = !isBatchMode;
        if (isBatchMode) {
            fragment.enterBatchMode();
        } else {
            fragment.exitBatchMode();
        }
    }

    // 更新“批量/全选”按钮的可见性
    private void updateBatchBtnVisible() {

        // Returns early if the views have not been looked up yet.
        if(tvBatch==null){
            return;
        }

        boolean sendFinish = isSendFinishPage();
        // The batch button shows only on the visible finish page outside batch mode; on send tab 0
        // or the file list it is hidden.
        tvBatch.setVisibility(sendFinish && !isBatchMode ? View.VISIBLE : View.GONE);
        // 不在发送完成页时，强制退出批量状态，避免状态错乱
        if (!sendFinish && isBatchMode) {
            isBatchMode = false;
            // Uses the non-ready lookup so the fragment is told to exit even though its page is no
            // longer current.
            SendFinishChildFragment fragment = getSendFinishFragment();
            if (fragment != null) {
                fragment.exitBatchMode();
            }
        }
    }

    private SendFinishChildFragment getSendFinishFragment() {
        // Returns by fixed index whatever the current page or view state; null only when the list
        // is too short.
        if (sendFragments.size() > SEND_FINISH_FRAGMENT_INDEX) {
            return (SendFinishChildFragment) sendFragments.get(SEND_FINISH_FRAGMENT_INDEX);
        }
        return null;
    }

    /**
     * 获取"发送完成"Fragment，仅当当前为发送完成页且Fragment视图已就绪时返回，
     * 否则返回 null。
     */
    private SendFinishChildFragment getReadySendFinishFragment() {
        if (!isSendFinishPage()) {
            return null;
        }
        SendFinishChildFragment fragment = getSendFinishFragment();
        // A null view means the fragment's view does not exist at that moment, so batch actions
        // are skipped.
        return (fragment != null && fragment.getView() != null) ? fragment : null;
    }

    /**
     * SendFinishChildFragment 批量状态变化回调。
     *
     * @param batchMode 是否处于批量模式
     */
    @Override
    public void onBatchModeChanged(boolean batchMode) {
        // Adopts the fragment's state, then swaps the send tabs for the batch tab bar, hides the
        // capacity block and shows the batch bar.
        isBatchMode = batchMode;
        if (!batchMode) {
            // The button text is only reset on leaving batch mode.
            tvBatch.setText(R.string.batch_operation);
        }
        tvBatch.setVisibility(!batchMode && isSendFinishPage() ? View.VISIBLE : View.GONE);

        boolean isSendListShowing = viewPagerSend.getVisibility() == View.VISIBLE;

        // Tab 选择栏随批量模式切换显示
        llBatchTabBar.setVisibility(batchMode ? View.VISIBLE : View.GONE);
        // On exit the send indicator returns only if the send list is showing, so it stays hidden
        // on the file-list screen.
        magicIndicatorSend.setVisibility(batchMode ? View.GONE : (isSendListShowing ? View.VISIBLE : View.GONE));

        mContentView.findViewById(R.id.cl_dlg_upload_file_capacity).setVisibility(batchMode ? View.GONE : View.VISIBLE);

        llBatchBar.setVisibility(batchMode ? View.VISIBLE : View.GONE);
        if (batchMode) {
            // Entering batch mode resets the install background to blue and the selected count to
            // 0.
            tvBatchInstall.setBackgroundResource(R.drawable.bg_s_5b7bfd_c8);
            tvSelectedCount.setText(String.format(
                    getContext().getResources().getString(R.string.selected_file_count), 0));
        } else {
            tvSelectedCount.setText(String.format(
                    getContext().getResources().getString(R.string.selected_file_count), 0));
        }
    }

    /**
     * SendFinishChildFragment 已选数量变化回调。
     *
     * @param count 已选数量
     */
    @Override
    public void onSelectedCountChanged(int count, boolean isAllSelected) {
        // The count is formatted into the selected_file_count string.
        tvSelectedCount.setText(String.format(
                getContext().getResources().getString(R.string.selected_file_count), count));

        if (tvBatchInstall != null) {
            // Grey background when every item is selected, blue otherwise.
            tvBatchInstall.setBackgroundResource(isAllSelected
                    ? R.drawable.bg_s_bfbfbf_c8
                    : R.drawable.bg_s_5b7bfd_c8);
        }
    }

    @Override
    public void toBackFileList() {
        // Shows the file-list views and hides the send-list ones; the send pager becoming gone
        // makes updateBatchBtnVisible hide the batch button and drop batch mode.
        tvTitle.setText(R.string.upload_file);

        tvSendList.setVisibility(View.VISIBLE);
        magicIndicator.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

        magicIndicatorSend.setVisibility(View.GONE);
        viewPagerSend.setVisibility(View.GONE);
        tvSendIntro1.setVisibility(View.GONE);

        // 切回文件列表页时更新批量按钮状态
        updateBatchBtnVisible();
    }

    @Override
    public void toSendList() {
        tvTitle.setText(R.string.send_list);

        tvSendList.setVisibility(View.GONE);
        magicIndicator.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);

        magicIndicatorSend.setVisibility(View.VISIBLE);
        viewPagerSend.setVisibility(View.VISIBLE);
        tvSendIntro1.setVisibility(View.VISIBLE);

        // Resets the hidden file pager to its first tab without animation, so coming back shows
        // the app list.
        viewPager.setCurrentItem(0, false);

        // 进入发送列表页时更新批量按钮状态
        updateBatchBtnVisible();
    }

    @Override
    public void toSetVpPage(int pos) {
        // Changing the item triggers onPageSelected, which refreshes tab 2 and the batch button.
        viewPagerSend.setCurrentItem(pos);
    }

    @Override
    public void toRefreshCapacity(double useSize, int useCount) {
        // Stores the new usage on the shared user info first, then redraws the labels from
        // UserManager as initData does.
        UserManager.getInstance().getUserInfo().UploadFileSize = useSize;
        UserManager.getInstance().getUserInfo().UploadFileCount = useCount;

        // Null checks let a presenter call arriving before initView pass without a crash.
        if (tvCapacity != null) {//  大小限制
            MLog.d("devlog","去设置容量");
            tvCapacity.setText(getContext().getResources().getString(R.string.capacity) + "\t\t" + UserManager.getInstance().getAbleUseSize() + "/" + UserManager.getInstance().getUserInfo().UploadTotalSize + "GB");
            if (UserManager.getInstance().isOverUseSize()) {
                tvCapacity.setTextColor(Color.RED);
            } else {
                tvCapacity.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_5b7bfd));
            }
        }

        if (tvCapacityCount != null) {// 数量限制
            tvCapacityCount.setText(getContext().getResources().getString(R.string.capacity_count) + "\t\t" + UserManager.getInstance().getAbleUseCount());
            if (UserManager.getInstance().isOverUseCount()) {
                tvCapacityCount.setTextColor(Color.RED);
            } else {
                tvCapacityCount.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_5b7bfd));
            }
        }
    }

    @Override
    public void toCloseDialog() {
        dismiss();
    }

    @Override
    public void showWait() {
    }

    @Override
    public void dismissWait() {
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Releases ImmersionBar and clears the global flag before the base dismiss handling runs.
        ImmersionBar.destroy(this);
        BaseContranst.isShowDeviceInfoDlg = false;
        super.onDismiss(dialog);
    }


}
