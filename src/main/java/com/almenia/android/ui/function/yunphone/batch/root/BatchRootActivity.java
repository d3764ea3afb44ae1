/*
 * Shows the root screen for one or more selected devices as swipeable tabs with an indicator bar.
 * Its presenter reads the launch extras and calls setTitle, setView and setDeviceIsRoot in that
 * order. setView fills tabList and fragments side by side, so tab index i always shows fragment i,
 * and setDeviceIsRoot then finds the system fragment by that same position. Taps on the system
 * fragment's open and close buttons come back through a BatchRootCallBack and go to the presenter,
 * which closes this activity through toFinish once a request succeeds.
 */
package com.almenia.android.ui.function.yunphone.batch.root;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.Util;
import com.lib.base.widget.adapter.CommonFragmentViewPagerAdapter;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.ui.main.cloud.GroupFlowFoldObserver;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class BatchRootActivity extends LocalMVPActivity<BatchRootContract.Presenter, BatchRootContract.View>
        implements BatchRootContract.View, View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private CommonFragmentViewPagerAdapter vpAdapter;
    /**
     * Tab titles and fragments must keep the same length and order, because the pager adapter and
     * the indicator both look them up by position.
     */
    private List<String> tabList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public Resources getResources() {
        // Each resource lookup reapplies AutoSize's global density conversion to this resources
        // object. runOnUiThread runs the conversion at once when already on the main thread and
        // posts it otherwise.
        final Resources resources = super.getResources();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AutoSizeCompat.autoConvertDensityOfGlobal(resources);
            }
        });
        return super.getResources();
    }

    @Override
    public void initData() {
        // The extras may be null. The presenter then keeps an empty device list, offers the app
        // tab and leaves the root state unknown.
        mPresenter.initData(getIntent().getExtras());
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        GroupFlowFoldObserver.attach(this);
        super.initView();
        ivBack = findViewById(R.id.iv_activity_batch_root_back);
        tvTitle = findViewById(R.id.tv_activity_batch_root_title);
        magicIndicator = findViewById(R.id.magic_indicator_activity_batch_root);
        viewPager = findViewById(R.id.vp_activity_batch_root);
    }

    @Override
    public BatchRootContract.Presenter getPresenter() {
        return new BatchRootPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_root;
    }

    @Override
    public BatchRootContract.View getMvpView() {
        return this;
    }

    /**
     * Adds fragments in the same order setView adds tab titles: the app root fragment first, only
     * when canAppRoot is true, then the system root fragment, which is always last.
     */
    private void initFragment(boolean canAppRoot) {
        if(canAppRoot) {
            Fragment appFragment = new BatchAppRootFragment();
            Bundle appBundle = new Bundle();
            // The device list arrives under "selectId" and is handed on under "selectDevices".
            // With no extras the app fragment gets an empty bundle.
            if(getIntent().getExtras() != null) {
                ArrayList<UserMobileDevice> pushDevices = getIntent().getExtras().
                        getParcelableArrayList("selectId");
                appBundle.putParcelableArrayList("selectDevices", pushDevices);
            }
            appFragment.setArguments(appBundle);
            fragments.add(appFragment);
        }
        BatchSysRootFragment sysFragment = new BatchSysRootFragment();
        // Forwards the system tab's buttons to the presenter, which sends operation 0 for close
        // and 1 for open.
        sysFragment.setCallBack(new BatchRootCallBack() {
            @Override
            public void clickSystemClose() {
                mPresenter.clickSystemClose();
            }

            @Override
            public void clickSystemOpen() {
                mPresenter.clickSystemOpen();
            }
        });

        fragments.add(sysFragment);
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundResource(R.drawable.bg_s_3fffffff_c9);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList == null ? 0 : tabList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(context,34));
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dp152));
                indicator.setRoundRadius(UIUtil.dip2px(context,6));
                indicator.setYOffset(UIUtil.dip2px(context,7));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(tabList.get(index));
                titleView.setTextColor(Color.parseColor("#2f383d"));
                titleView.setClipColor(Color.parseColor("#0289fa"));
                // Gives each title at least an equal share of the screen width. On a 1080 px wide
                // display two tabs get at least 540 px each, and a single tab spans the full
                // width.
                WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                titleView.setMinimumWidth(width / tabList.size());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured for each title view, so tapping a title moves the
                        // pager to that same position.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        // Adjust mode spreads the titles across the navigator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * The bundle is copied into the launch intent. The presenter reads a device list under
     * "selectId" and a boolean "isDeviceInfo" from it.
     */
    public static void toActivity(Context activity, Bundle bundle) {
        Intent intent = new Intent(activity,BatchRootActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_activity_batch_root_back) {
            finish();
        }
    }

    @Override
    public void setType(int type) {

    }

    @Override
    public void setTitle(ArrayList<UserMobileDevice> devices) {
        // Two or more devices get the batch title. Null, empty or single-device lists get the
        // single-device title.
        if(devices != null && !Util.isCollectionEmpty(devices) &&
                devices.size() > 1) {
            tvTitle.setText(R.string.batch_root);
        } else {
            tvTitle.setText(R.string.root_);
        }
    }

    @Override
    public void setView(boolean canAppRoot) {
        if(canAppRoot) {
            tabList.add(LocalApplication.getInstance().getString(R.string.app_root));
        }
        tabList.add(LocalApplication.getInstance().getString(R.string.system_root));
        initFragment(canAppRoot);
        vpAdapter = new CommonFragmentViewPagerAdapter(getSupportFragmentManager(),
                fragments,tabList);
        // With a limit of 1, one page on each side is kept alive, so with at most two tabs both
        // fragments stay in memory.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(vpAdapter);
        initMagicIndicator();
    }

    @Override
    public void setDeviceIsRoot(int deviceIsRoot,boolean canAppRoot) {
        //有应用root页时，系统root页排在第二位
        BatchSysRootFragment fragment;
        // The cast relies on initFragment having added the system fragment last. The value is only
        // stored here; the fragment reads it in its initData to choose which buttons show.
        if(canAppRoot) {
            fragment = (BatchSysRootFragment) fragments.get(1);
        } else {
            fragment = (BatchSysRootFragment)fragments.get(0);
        }
        fragment.setDeviceIsRoot(deviceIsRoot);
    }


    @Override
    public void toFinish() {
        finish();
    }
}
