/*
 * Hosts a two-tab pager for quick uploads: an install-record list and a sending list, switched by
 * a tab strip above the pager. initView finds the views, then initData fills the tab titles and
 * child fragments, builds the pager adapter and finally binds the tab strip to the pager. The
 * title list and the fragment list must stay in the same order. Tapping a tab or calling
 * toSetVpPage moves the pager, and toSetVpPage also refreshes the install list when it selects
 * page 0. The risk button opens the risk record screen.
 */
package com.almenia.android.ui.function.quickdownload;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lib.base.mvp.page.BaseMVPFragment;
import com.lib.base.widget.adapter.CommonFragmentViewPagerAdapter;
import com.almenia.android.R;
import com.almenia.android.ui.function.risk.AppRiskRecordActivity;
import com.almenia.android.ui.function.yunphone.uploadfile.SendingChildFragment;
import com.almenia.android.widget.LinePagerCustomRadiusIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * @description 快速上传页面
 */
public class QuickUploadListFragment extends BaseMVPFragment<QuickUpLoadListContract.Presenter, QuickUpLoadListContract.View> implements View.OnClickListener, QuickUpLoadListContract.View {


    private FrameLayout flRoot;
    private LinearLayout llMain;
    private FrameLayout tvRisk;

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;

    //安装传送列表viewpager*****************************************************************
    /**
     * 要显示的列表内容
     */
    private final List<String> mSendDataList = new ArrayList<>();
    /**
     * 安装发送列表fragments
     */
    private final List<Fragment> sendFragments = new ArrayList<>();
    /**
     * 安装发送列表Adapter
     */
    private CommonFragmentViewPagerAdapter sendListAdapter;

    /**
     * Builds a fresh presenter on each call.
     */
    @Override
    public QuickUpLoadListContract.Presenter getPresenter() {
        return new QuickUpLoadListPresenter();
    }

    /**
     * Page order here must match the title order in initData. Index 0 is the install list, which
     * toSetVpPage casts back to QuickInstallListFragment, and index 1 is the sending list.
     */
    private void initFragmentSend() {
        QuickInstallListFragment quickInstallListFragment = new QuickInstallListFragment();
        SendingChildFragment sendingChildFragment = new SendingChildFragment();

        sendFragments.add(quickInstallListFragment);
        sendFragments.add(sendingChildFragment);
    }

    private void initMagicIndicatorSend() {
        magicIndicator.setBackgroundResource(R.color.transparent);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mSendDataList == null ? 0 : mSendDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws the block behind the selected title: 40dp tall, a 104dp dimension resource
                // wide, 8dp corner radius, white fill, with the top-corner option switched on.
                LinePagerCustomRadiusIndicator indicator = new LinePagerCustomRadiusIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context, 40.0));
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dp104));
                indicator.setRoundRadius(UIUtil.dip2px(context, 8.0));
                indicator.setTopLeftRightCorner(true);
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mSendDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#7c8ea5"));
                // Titles draw in the first color and switch to the clip color where the indicator
                // covers them, so the selected tab's text changes color as the pager scrolls.
                clipPagerTitleView.setClipColor(Color.parseColor("#5b7bfa"));


                WindowManager wm = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);
                // 获取屏幕的宽度
                int width = 0;
                if (wm != null) {
                    width = wm.getDefaultDisplay().getWidth();
                }

                // Each title gets at least an equal share of the screen width: with two titles on
                // a 1080 px wide screen the minimum is 540 px. If the window service is
                // unavailable, the width stays 0 and no minimum applies.
                clipPagerTitleView.setMinimumWidth(width / mSendDataList.size());
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }
        });
        // Adjust mode spreads the titles across the navigator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scroll and selection events to the indicator; it runs after
        // setNavigator and after initData has set the pager adapter, so both sides are in place.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_upload_list;
    }

    @Override
    public QuickUpLoadListContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Titles are added first because the adapter and the navigator's getCount both read this
        // list.
        mSendDataList.add(getResources().getString(R.string.load_record));
        mSendDataList.add(getResources().getString(R.string.sending));

        initFragmentSend();

        sendListAdapter = new CommonFragmentViewPagerAdapter(getChildFragmentManager(), sendFragments, mSendDataList);

        // With two pages, a limit of 1 keeps the neighbouring page alive, so both child fragments
        // stay created while switching.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(sendListAdapter);
        initMagicIndicatorSend();
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        llMain.setOnClickListener(this);
        tvRisk.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = mContentView.findViewById(R.id.fl_activity_quick_upload_file_root);
        llMain = mContentView.findViewById(R.id.ll_activity_quick_upload_file_main);
        tvRisk = mContentView.findViewById(R.id.tv_activity_quick_upload_risk);
        magicIndicator = mContentView.findViewById(R.id.magic_indicator_upload_file);
        viewPager = mContentView.findViewById(R.id.vp_activity_quick_upload_file_send);

    }

    @Override
    public void onClick(View v) {
        // Taps on the root and main containers match neither branch, so they are consumed without
        // further effect.
        int id = v.getId();
        if (id == R.id.iv_activity_quick_upload_file_close) {
            mPresenter.toBack();
        } else if (id == R.id.tv_activity_quick_upload_risk) {
            AppRiskRecordActivity.toActivity(getActivity());
        }
    }

    @Override
    public void toRefreshCapacity(double remainder, int isAll) {

    }

    @Override
    public void toCloseDialog() {

    }

    @Override
    public void toSendList() {

    }

    @Override
    public void toBackFileList() {

    }

    /**
     * Moves the pager and, for page 0 only, refreshes the install list; the cast relies on
     * initFragmentSend placing QuickInstallListFragment first. Needs initData to have run, since
     * sendFragments is empty before that.
     */
    @Override
    public void toSetVpPage(int position) {
        viewPager.setCurrentItem(position);
        if (position == 0) {
            if (sendFragments != null) {
                ((QuickInstallListFragment) sendFragments.get(0)).toRefreshList();
            }
        }
    }
}
