/*
 * Shows the device store screen as one or two tabs of device libraries, chosen from the extras
 * that toActivity packs. initView binds the views and status bar, initData reads the extras and
 * builds matching lists of tab titles and OneKeyNewDeviceStoreFragment pages, and
 * initMagicIndicator adds the tab strip only when two pages exist. Passing no device, or the
 * Huawei flag, gives a single simulation-model page with the strip hidden. A device without the
 * flag also adds a cloud real-device page. Each fragment fetches and filters its own list, and the
 * back arrow finishes the activity.
 */
package com.almenia.android.ui.function.toolsbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.lib.base.widget.adapter.CommonFragmentViewPagerAdapter;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.DeviceLibrary;
import com.almenia.data.bean.resp.MobileDevice;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * 商店
 */
public class OneKeyNewDeviceStoreActivity extends LocalMVPActivity<OneKeyNewDeviceStoreActivityActivityContract.Presenter, OneKeyNewDeviceStoreActivityActivityContract.View>
        implements OneKeyNewDeviceStoreActivityActivityContract.View, View.OnClickListener {
    /**
     * Back arrow; initListener routes its clicks to onClick, which finishes the activity.
     */
    private ImageView ivBack;
    /**
     * Read from the launch extras in initData; when true, only the simulation tab is built even if
     * a device was passed.
     */
    private boolean huaweiDevice;
    //tab
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    /**
     * Tab titles; kept the same length and order as fragments so the pager adapter pairs title i
     * with page i.
     */
    private List<String> mTitleList = new ArrayList<>();
    private CommonFragmentViewPagerAdapter vpAdapter;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Launches with the Huawei flag false, so a non-null mobileDevice gives both tabs.
     */
    public static void toActivity(Activity activity, MobileDevice mobileDevice, int code) {
        toActivity(activity, mobileDevice, code, false);
    }

    /**
     * Packs the device, system code and flag under the keys initData reads back; a null
     * mobileDevice limits the store to one tab.
     */
    public static void toActivity(Activity activity, MobileDevice mobileDevice, int code, boolean huaweiDevice) {
        Intent intent = new Intent(activity, OneKeyNewDeviceStoreActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("SystemCode", code);
        bundle.putParcelable("MobileDevice", mobileDevice);
        bundle.putBoolean("huaweiDevice", huaweiDevice);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public OneKeyNewDeviceStoreActivityActivityContract.Presenter getPresenter() {
        return new OneKeyNewDeviceStoreActivityPresenter();
    }


    /**
     * Builds the tab strip for the two-tab case; it reads mTitleList when titles are drawn, so
     * titles must be filled first, and the final bind keeps swipes and tab taps in step.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundResource(R.drawable.bg_s_b2ffffff_c8);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            //返回可见的条目数
            @Override
            public int getCount() {
                return mTitleList == null ? 0 : mTitleList.size();
            }

            //设置头条的样式，Title处理的事情很少，它只关心它上面显示什么，点击时干什么，不关心位置，颜色等
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView title = new ClipPagerTitleView(context);
                //设置标题
                title.setText(mTitleList.get(index));
                //设置默认标题颜色
                title.setTextColor(Color.parseColor("#393942"));
                //选中的文字颜色
                title.setClipColor(context.getColor(R.color.white));
                // Each title is at least the screen width divided by the tab count; a 1080 px wide
                // screen with two tabs gives 540 px per title.
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                title.setMinimumWidth(width / mTitleList.size());
                //点击事件
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }

            //设置指示器的样式，它里面定义的是位置，颜色等关乎指示器的属性
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator is a rounded block 38 dp tall and 152 dp wide, offset 5 dp, drawn
                // behind the selected title.
                indicator.setLineHeight(UIUtil.dip2px(context, 38));
                indicator.setLineWidth(UIUtil.dip2px(context, 152));
                indicator.setRoundRadius(UIUtil.dip2px(context, 6));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setColors(Color.parseColor("#0289fa"));
                return indicator;
            }
        });

        commonNavigator.setAdjustMode(true);//自适应
        magicIndicator.setNavigator(commonNavigator);//CommonNavigator是一个实现了IPagerNavigator的实现类
        //把指示器与ViewPager进行绑定
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_key_new_device_store;
    }

    @Override
    public OneKeyNewDeviceStoreActivityActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Expects the extras bundle that toActivity attaches; the missing-key defaults are 0 for
        // the code and false for the flag.
        MobileDevice mobileDevice = getIntent().getExtras().getParcelable("MobileDevice");
        int code = getIntent().getExtras().getInt("SystemCode", 0);
        huaweiDevice = getIntent().getExtras().getBoolean("huaweiDevice", false);
        // No device or a Huawei device gives one simulation-model tab with the strip hidden;
        // otherwise a cloud real-device tab is added as well.
        if (mobileDevice == null || huaweiDevice) {
            mTitleList.add(getResources().getString(R.string.simulation_model));
            magicIndicator.setVisibility(View.GONE);
        } else {
            mTitleList.add(getResources().getString(R.string.simulation_model));
            mTitleList.add(getResources().getString(R.string.cloud_real_device));
        }

        // Page 0 lists the general library; page 1 (currentPos 1) is added under the same
        // condition as the second title and uses the three-argument constructor, so its Huawei
        // flag stays false.
        fragments.add(new OneKeyNewDeviceStoreFragment(mobileDevice, code, 0, huaweiDevice));
        if (mobileDevice != null && !huaweiDevice) {
            fragments.add(new OneKeyNewDeviceStoreFragment(mobileDevice, code, 1));
        }
        vpAdapter = new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), fragments, mTitleList);
        // A limit of 1 keeps the neighbouring page, so with two tabs both pages stay loaded while
        // switching.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(vpAdapter);
        // The strip is built only when there are two tabs; with one tab it stays hidden.
        if (mobileDevice == null || huaweiDevice) {
            magicIndicator.setVisibility(View.GONE);
        } else {
            initMagicIndicator();
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Status bar setup; every keyboard show or hide is posted as a ChatYTran event carrying
        // the shown state.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .statusBarColor(R.color.tran)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isShow, int height) {
                        Event.post(new Event.ChatYTran(isShow));
                    }
                })
                .fitsSystemWindows(true)
                .init();
        // initData uses magicIndicator and viewPager, so these lookups must run before it.
        ivBack = findViewById(R.id.iv_activity_one_key_new_device_store_back);
        magicIndicator = findViewById(R.id.magic_indicator_device_store);
        viewPager = findViewById(R.id.vp_device_store);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_activity_one_key_new_device_store_back) {
            finish();
        }
    }

    @Override
    public void setList(List<DeviceLibrary> totalList, boolean isFirst) {

    }
}
