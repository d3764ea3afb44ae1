/*
 * Shows the quick-install screen as a two-tab pager: the quick download page and the upload list
 * page, with a MagicIndicator strip bound to the ViewPager. initView must run before initData,
 * because initData and the indicator setup use the found views. The titles and fragments are
 * filled before the adapter is built, since the adapter pairs them by index.
 * QuickInstallFragmentPresenter forwards skip events to toSkip, which lets other code switch the
 * visible tab by index.
 */
package com.almenia.android.ui.function.quickdownload;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lib.base.mvp.page.BaseMVPActivity;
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
 * 快捷安装页面
 */
public class QuickInstallActivity extends BaseMVPActivity<QuickInstallContract.Presenter, QuickInstallContract.View>
        implements QuickInstallContract.View {

    private ImageView ivBack;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    /**
     * Tab titles. Their order must match mInstallFragments index for index, because the adapter
     * pairs them by position.
     */
    private final List<String> mTabDataList = new ArrayList<>();
    private final List<Fragment> mInstallFragments = new ArrayList<>();
    private CommonFragmentViewPagerAdapter mTabAdapter;

    @Override
    public QuickInstallContract.Presenter getPresenter() {
        // Uses the fragment variant's presenter, which only relays tab-skip events to toSkip.
        return new QuickInstallFragmentPresenter();
    }

    /**
     * Index 0 is the download page and index 1 is the upload list; toSkip indices refer to these
     * positions.
     */
    private void initFragment() {
        mInstallFragments.add(new QuickDownloadFragment());
        mInstallFragments.add(new QuickUploadListFragment());
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundResource(R.drawable.bg_s_f8f9fd_c21);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the title list, so titles must be added before the
                // navigator asks for them.
                return mTabDataList == null ? 0 : mTabDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // dip values are converted to pixels for the current screen density, giving a
                // rounded highlight behind the selected title.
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
                // Each title's minimum width is the screen width divided by the tab count, so 1080
                // pixels with two tabs gives 540. Without a window manager the width stays 0 and
                // no minimum applies.
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                int width = 0;
                if (wm != null) {
                    width = wm.getDefaultDisplay().getWidth();
                }
                simplePagerTitleView.setMinimumWidth(width / mTabDataList.size());
                // Tapping a title moves the pager to that tab's index.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        // Adjust mode spreads the titles evenly across the strip instead of letting it scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with swipes and page changes on the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * Starts the screen with no extras, so it always opens on the pager's first tab.
     */
    public static void toActivity(Context context){
        Intent intent = new Intent(context,QuickInstallActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Shares its layout with QuickInstallFragment, so both use the same view IDs.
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
        mTabAdapter = new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), mInstallFragments,mTabDataList);
        // With only two tabs, a limit of 1 keeps both pages alive while switching between them.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(mTabAdapter);
        // Runs after setAdapter because the bind call needs a pager that already has pages.
        initMagicIndicator();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button just closes this screen.
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // These lookups must run before initData, which uses viewPager and magicIndicator.
        ivBack = (ImageView) findViewById(R.id.iv_activity_quick_upload_file_back);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator_quick_install_main);
        viewPager = (ViewPager) findViewById(R.id.vp_fragment_quick_install_main);
    }

    @Override
    public void toSkip(int skip) {
        // Skip events that arrive before the views are found are ignored instead of failing.
        if (viewPager != null){
            viewPager.setCurrentItem(skip);
        }
    }
}
