/*
 * Hosts a two-tab screen whose pages each receive the devices chosen by the caller, with one
 * MagicIndicator title per page bound to a ViewPager. initView builds everything in a fixed order:
 * it finds the views, fills the two titles, creates the fragments, sets the pager adapter, then
 * wires the indicator, which needs both the titles and the pager to exist. Position i in mDataList
 * and position i in fragments must describe the same page, because the adapter and the navigator
 * both index into them. When the presenter reports that a permission change finished, toFinish
 * shows a toast and closes every activity except NewMainActivity.
 */
package com.almenia.android.ui.function.yunphone.apppermission;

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
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.lib.base.widget.adapter.CommonFragmentViewPagerAdapter;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.ui.main.NewMainActivity;
import com.almenia.data.bean.resp.MobileDevice;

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

import com.lib.base.stack.ActivityStack;

public class AppPermissionActivity extends LocalMVPActivity<AppPermissionContract.Presenter,AppPermissionContract.View> implements AppPermissionContract.View, View.OnClickListener {

    private ImageView ivBack;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private CommonFragmentViewPagerAdapter vpAdapter;
    /**
     * Tab titles, and also the navigator's page count; entry i labels fragments entry i.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Pages in tab order; filled once by initFragment and handed to the pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public AppPermissionContract.Presenter getPresenter() {
        return new AppPermissionPresenter();
    }

    /**
     * Builds one device list: the single "MobileDevice" extra comes first, then everything in the
     * "selectDevices" list. It expects the launching intent to carry extras, since a null extras
     * Bundle would throw here. If neither key is present, the pages get an empty list.
     */
    private void initFragment() {
        Bundle bundle = new Bundle();
        ArrayList<MobileDevice> selectDevices = new ArrayList<>();
        if (getIntent().getExtras().getParcelable("MobileDevice")!=null){
            selectDevices.add((MobileDevice) getIntent().getExtras().getParcelable("MobileDevice"));
        }
        if (getIntent().getExtras().getParcelableArrayList("selectDevices")!=null){
            selectDevices.addAll(getIntent().getExtras().getParcelableArrayList("selectDevices"));
        }
        bundle.putParcelableArrayList("selectDevices",selectDevices);
        //第一个
        Fragment fragment = new AppSetPermissionFragment();
        // Both pages share this same Bundle instance, so both see the same device list.
        fragment.setArguments(bundle);
        fragments.add(fragment);
        //第二个
        Fragment fragment2 = new SystemSetPermissionFragment();
        fragment2.setArguments(bundle);
        fragments.add(fragment2);
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundResource(R.drawable.bg_s_f8f9fd_c21);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when there are no titles, which makes the navigator draw nothing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The "line" is drawn 34dp tall with a 21dp corner radius, so it shows as a
                // rounded pill behind the selected title rather than an underline.
                indicator.setLineHeight(UIUtil.dip2px(context, 34.0));
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dp152));
                indicator.setRoundRadius(UIUtil.dip2px(context, 21.0));
                indicator.setYOffset(UIUtil.dip2px(context, 4.0));
                indicator.setColors(Color.parseColor("#5b7bfd"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(mDataList.get(index));
                titleView.setTextColor(Color.parseColor("#344356"));
                // A ClipPagerTitleView draws its text in the normal colour and in the clip colour
                // where the indicator covers it, so the selected title turns white over the pill.
                titleView.setClipColor(Color.parseColor("#ffffff"));
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                int width = 0;
                if (wm != null) {
                    width = wm.getDefaultDisplay().getWidth();//屏幕总宽度
                }
                // Each title's minimum width is an equal share of the screen. For example, a
                // 1080px display with two titles gives 540px each. If WindowManager is null, the
                // width stays 0 and no minimum applies. This never divides by zero, because titles
                // are only created for indices below a non-zero count.
                titleView.setMinimumWidth(width / mDataList.size());
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping a title jumps the pager to that
                        // title's page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        // Adjust mode spreads the titles across the navigator's full width instead of making them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection changes to the indicator; the title click
        // listeners handle the opposite direction.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 跳转到本页
     * @param ctx
     * @param bundle
     */
    public static void toActivity(Context ctx, Bundle bundle){
        Intent i = new Intent(ctx,AppPermissionActivity.class);
        i.putExtras(bundle);
        ctx.startActivity(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_permission;
    }

    @Override
    public com.almenia.android.ui.function.yunphone.apppermission.AppPermissionContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // ivBack is only assigned in initView, so that method must run before this one.
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        ivBack = findViewById(R.id.iv_activity_app_permission_back);
        magicIndicator = findViewById(R.id.magic_app_permission);
        viewPager = findViewById(R.id.vp_app_permission);
        // Order matters: the app-settings title must match AppSetPermissionFragment, and the
        // system-settings title must match SystemSetPermissionFragment, as added by initFragment.
        mDataList.add(LocalApplication.getInstance().getString(R.string.app_set));
        mDataList.add(LocalApplication.getInstance().getString(R.string.sys_set));

        //初始化fragment
        initFragment();
        //适配器
        vpAdapter = new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), fragments,mDataList);
        // With only two pages, a limit of 1 keeps the off-screen page alive, so neither fragment
        // is torn down when the user switches tabs.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(vpAdapter);
        //初始化滑动组件
        initMagicIndicator();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_activity_app_permission_back){
            finish();
        }
    }

    @Override
    public void toFinish(String errorToast) {
        // A blank error text is replaced by the generic success message, and any other text is
        // shown as is. In both cases the activity stack is then cleared down to the main screen.
        Toaster.show(StringUtil.isBlank(errorToast)?LocalApplication.getInstance().getString(R.string.action_success):errorToast);
        ActivityStack.getInstance().finishAllExcept(NewMainActivity.class);
    }
}
