/*
 * Builds the same two-tab pager as QuickInstallActivity, but embedded in a fragment: the download
 * page and the upload list page, with a MagicIndicator strip. Its views are found through
 * mContentView, and its pages are managed by the child fragment manager. initView must run before
 * initData, since initData uses the found pager and indicator. Tab switching from elsewhere
 * arrives through QuickInstallFragmentPresenter, which calls toSkip with the tab index.
 */
package com.almenia.android.ui.function.quickdownload;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lib.base.mvp.page.BaseMVPFragment;
import com.lib.base.widget.adapter.CommonFragmentViewPagerAdapter;
import com.almenia.android.R;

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

/**
 * 快捷安装的界面
 */
public class QuickInstallFragment extends BaseMVPFragment<QuickInstallContract.Presenter, QuickInstallContract.View>
        implements QuickInstallContract.View {

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private final List<String> mTabDataList = new ArrayList<>();
    /**
     * Pages in tab order. They must line up with mTabDataList by index, because the adapter pairs
     * titles and pages by position.
     */
    private final List<Fragment> mInstallFragments = new ArrayList<>();
    private CommonFragmentViewPagerAdapter mTabAdapter;


    @Override
    public QuickInstallContract.Presenter getPresenter() {
        // The presenter only relays skip events from the event bus to toSkip.
        return new QuickInstallFragmentPresenter();
    }


    private void initFragment() {
        mInstallFragments.add(new QuickDownloadFragment());
        mInstallFragments.add(new QuickUploadListFragment());
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundResource(R.drawable.bg_s_f8f9fd_c21);
        // Uses the fragment's context, so this must run while the fragment is attached.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the title list, which initData fills before this
                // adapter is set.
                return mTabDataList == null ? 0 : mTabDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // dip sizes are converted to pixels so the highlight looks the same across screen
                // densities.
                indicator.setLineHeight(UIUtil.dip2px(context, 34));
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dp104));
                indicator.setRoundRadius(UIUtil.dip2px(context, 21));
                indicator.setYOffset(UIUtil.dip2px(context, 4));
                indicator.setXOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#5b7bfd"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                simplePagerTitleView.setText(mTabDataList.get(index));
                simplePagerTitleView.setTextColor(Color.parseColor("#344356"));
                simplePagerTitleView.setClipColor(Color.parseColor("#ffffff"));
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                int width = 0;
                if (wm != null) {
                    width = wm.getDefaultDisplay().getWidth();
                }
                // Each title gets at least an equal share of the screen width, for example 540
                // pixels on a 1080-pixel screen with two tabs. The share is 0 if no window manager
                // is found.
                simplePagerTitleView.setMinimumWidth(width / mTabDataList.size());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the matching page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator following the pager's scroll and selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_quick_install;
    }

    @Override
    public QuickInstallContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mTabDataList.add(getResources().getString(R.string.quick_download_title));
        mTabDataList.add(getResources().getString(R.string.quick_tx_fraud_check));
        initFragment();
        // The child fragment manager is needed because these pages are nested inside this fragment
        // rather than an activity.
        mTabAdapter = new CommonFragmentViewPagerAdapter(getChildFragmentManager(), mInstallFragments,mTabDataList);
        viewPager.setOffscreenPageLimit(1);
        // The adapter must be set before initMagicIndicator binds the strip to the pager.
        viewPager.setAdapter(mTabAdapter);
        initMagicIndicator();
    }

    /**
     * No extra listeners are needed here; tab clicks are wired in initMagicIndicator.
     */
    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        // Views come from this fragment's inflated content view, not from the activity.
        magicIndicator = (MagicIndicator) mContentView.findViewById(R.id.magic_indicator_quick_install_main);
        viewPager = (ViewPager) mContentView.findViewById(R.id.vp_fragment_quick_install_main);

    }

    @Override
    public void toSkip(int skip) {
        // Skip requests that come before initView has run are ignored.
        if (viewPager != null){
            viewPager.setCurrentItem(skip);
        }
    }
}
