/*
 * Screen with two pages in a ViewPager, the install record list and the sending list, under a
 * MagicIndicator tab bar whose titles come from mSendDataList in the same order as sendFragments.
 * initView finds the views, and initData builds the titles, fragments, adapter and indicator, then
 * moves to the page named by the toSkip extra. onNewIntent repeats that page choice for a reused
 * instance. The UpLoadFileDialogPresenter drives toSendList, toBackFileList and toCloseDialog,
 * which change the title and show or hide the tabs and the pager. Returning to the first page
 * refreshes its list.
 */
package com.almenia.android.ui.function.quickdownload;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.BaseMVPActivity;
import com.lib.base.widget.adapter.CommonFragmentViewPagerAdapter;
import com.almenia.android.R;
import com.almenia.android.ui.function.risk.AppRiskRecordActivity;
import com.almenia.android.ui.function.yunphone.uploadfile.SendingChildFragment;
import com.almenia.android.ui.function.yunphone.uploadfile.UpLoadFileDialogContract;
import com.almenia.android.ui.function.yunphone.uploadfile.UpLoadFileDialogPresenter;
import com.almenia.data.model.UserManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class QuickUploadListActivity extends BaseMVPActivity<UpLoadFileDialogContract.Presenter, UpLoadFileDialogContract.View> implements View.OnClickListener, UpLoadFileDialogContract.View {
    private FrameLayout flRoot;
    private LinearLayout llMain;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvRisk;


    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    /**
     * Tab titles. The size of this list is the tab count and also divides the screen width for
     * each title, so it must keep the same length and order as sendFragments.
     */
    private final List<String> mSendDataList = new ArrayList<>();

    private CommonFragmentViewPagerAdapter sendListAdapter;

    /**
     * Index 0 must be the QuickInstallListFragment, because onPageSelected casts it back to that
     * type.
     */
    private final List<Fragment> sendFragments = new ArrayList<>();


    @Override
    public UpLoadFileDialogContract.Presenter getPresenter() {
        return new UpLoadFileDialogPresenter();
    }

    /**
     * 初始化FragmentSend
     */
    private void initFragmentSend() {
        sendFragments.add(new QuickInstallListFragment());
        sendFragments.add(new SendingChildFragment());
    }


    /**
     * 初始化MagicIndicatord
     */
    private void initMagicIndicatorSend() {
        magicIndicator.setBackgroundResource(R.drawable.bg_s_f8f9fd_c21);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mSendDataList == null ? 0 : mSendDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A 34dp tall line with a 21dp radius draws a rounded pill behind the selected
                // title rather than an underline, lifted 4dp.
                indicator.setLineHeight(UIUtil.dip2px(context, 34.0));
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dp104));
                indicator.setRoundRadius(UIUtil.dip2px(context, 21.0));
                indicator.setYOffset(UIUtil.dip2px(context, 4.0));
                indicator.setColors(Color.parseColor("#5b7bfd"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(mSendDataList.get(index));
                titleView.setTextColor(Color.parseColor("#344356"));
                // The clip color is used where the pill covers the title, so the selected title
                // reads as white text on the blue indicator.
                titleView.setClipColor(Color.parseColor("#ffffff"));
                WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                int width;
                if (manager != null) {
                    width = manager.getDefaultDisplay().getWidth();
                } else {
                    width = 0;
                }
                // Each title gets at least an equal share of the screen width: 1080 px over 2
                // titles gives 540 px each, and a missing WindowManager gives a minimum of 0.
                // size() is not 0 here, because titles are only built for an index below getCount.
                titleView.setMinimumWidth(width / mSendDataList.size());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches the page itself. ViewPagerHelper keeps the
                        // indicator following swipes.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

        });
        // Adjust mode spreads the titles over the navigator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * Skip is the page index to open: 0 for the record list and 1 for the sending list.
     */
    public static void toActivity(Context context, int Skip) {
        Intent intent = new Intent(context, QuickUploadListActivity.class);
        intent.putExtra("toSkip", Skip);
        context.startActivity(intent);
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.tran).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_upload_list;
    }

    @Override
    public UpLoadFileDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Titles are added before the adapter is built, in the same order as the fragments in
        // initFragmentSend.
        mSendDataList.add(getResources().getString(R.string.load_record));
        mSendDataList.add(getResources().getString(R.string.sending));

        initFragmentSend();
        sendListAdapter = new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), sendFragments, mSendDataList);
        // A limit of 3 is more than the two pages, so neither fragment is torn down when it goes
        // off screen.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(sendListAdapter);
        initMagicIndicatorSend();
        int SkipInt = getIntent().getIntExtra("toSkip", 0);
        // The default 0 is already the pager's starting page, so only a nonzero skip needs a move.
        if (SkipInt != 0) {
            viewPager.setCurrentItem(SkipInt);
        }
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        llMain.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvRisk.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                try {
                    // Each return to the first page reloads its list. The catch turns a failed
                    // cast or a missing fragment into a printed stack trace instead of an
                    // exception from the page change.
                    if (i == 0) {
                        if (sendFragments != null) {
                            QuickInstallListFragment quickInstallListFragment = (QuickInstallListFragment) sendFragments.get(0);
                            quickInstallListFragment.toRefreshList();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_activity_quick_upload_file_root);
        llMain = findViewById(R.id.ll_activity_quick_upload_file_main);
        ivBack = findViewById(R.id.iv_activity_quick_upload_file_close);
        tvTitle = findViewById(R.id.tv_activity_quick_upload_file_title);
        tvRisk = findViewById(R.id.tv_activity_quick_upload_risk);


        magicIndicator = findViewById(R.id.magic_indicator_upload_file);
        viewPager = findViewById(R.id.vp_activity_quick_upload_file_send);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap on the root outside the main panel closes the screen. llMain has its own listener,
        // so taps inside it are consumed and do not reach the root.
        if (id == R.id.fl_activity_quick_upload_file_root) {
            finish();
        } else if (id == R.id.iv_activity_quick_upload_file_close) {
            // The close icon goes through the presenter's toBack instead of finishing directly.
            mPresenter.toBack();
        } else if (id == R.id.tv_activity_quick_upload_risk) {
            AppRiskRecordActivity.toActivity(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes getIntent return the new extras. A missing toSkip means page 0 here, so
        // a reused screen started without it returns to the first page, and the check skips a move
        // to the page already shown.
        setIntent(intent);
        int SkipInt = getIntent().getIntExtra("toSkip", 0);
        if (viewPager!= null &&  viewPager.getCurrentItem() != SkipInt) {
            viewPager.setCurrentItem(SkipInt);
        }

        super.onNewIntent(intent);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void toBackFileList() {
        // Returns to the file list: the title is reset and both the tabs and the pages are hidden.
        // toSendList does the reverse.
        tvTitle.setText(R.string.upload_file);
        magicIndicator.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
    }

    @Override
    public void toCloseDialog() {
        finish();
    }

    @Override
    public void toRefreshCapacity(double uploadFileSize, int UploadFileCount) {
        // Writes the size into the shared user info held by UserManager.
        UserManager.getInstance().getUserInfo().UploadFileSize = uploadFileSize;
    }


    @Override
    public void toSendList() {
        tvTitle.setText(R.string.send_list);
        magicIndicator.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void toSetVpPage(int page) {
        // Page numbers are inverted: 0 selects item 1 (sending) and any other value selects item 0
        // (record list). For example, page 1 shows the record list.
        int pos = 0;
        if (page == 0) {
            pos = 1;
        }
        viewPager.setCurrentItem(pos);
    }
}
