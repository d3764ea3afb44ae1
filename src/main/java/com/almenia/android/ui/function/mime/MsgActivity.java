/*
 * Message screen with two tabs, each a MsgListFragment, shown in a ViewPager under a
 * MagicIndicator tab strip. initData fills titleList and fragments in matching order and wires the
 * pager. It then builds the tab strip, which reads its count and texts from titleList, so the
 * titles must be in place first. Each fragment gets its message type through the Bundle key
 * "MsgType": 0 for the first tab and 3 for the second. The presenter's init is called last.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.lib.base.widget.adapter.CommonFragmentViewPagerAdapter;
import com.almenia.android.LocalApplication;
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
 * 消息页面
 */
public class MsgActivity extends LocalMVPActivity<MsgActivityContract.Presenter, MsgActivityContract.View>
        implements MsgActivityContract.View, View.OnClickListener {

    /**
     * @Desc 顶部返回按钮
     */
    private ImageView ivBack;

    //顶部清空按钮文本
    private TextView tvClear;

    //顶部清空按钮Icon
    private ImageView ivClear;

    private MagicIndicator magicIndicator;

    private ViewPager viewPager;

    private CommonFragmentViewPagerAdapter pagerAdapter;

    /**
     * Index-aligned with fragments: title i labels page i.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public MsgActivityContract.Presenter getPresenter() {
        return new MsgActivityPresenter();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundResource(R.drawable.bg_s_3fffffff_c9);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-safe count; it is 2 once initData has run.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titleList.get(index));
                // Dark text colour, replaced by the clip colour where the moving indicator covers
                // the title.
                clipPagerTitleView.setTextColor(Color.parseColor("#2f383d"));
                clipPagerTitleView.setClipColor(Color.parseColor("#0289fa"));
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                // Each title gets an equal share of the screen width; for example, 1080 px across
                // 2 titles gives a minimum of 540 px. The size is at least 1 here, because titles
                // are only requested for indexes below getCount.
                clipPagerTitleView.setMinimumWidth(width / titleList.size());
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager page, and the indicator follows
                        // through the ViewPagerHelper binding.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A 34dp-tall, rounded white line sits behind the selected title as a pill rather
                // than as a thin underline.
                indicator.setLineHeight(UIUtil.dip2px(context, 34.0));
                indicator.setLineWidth(context.getResources().getDimension(R.dimen.dp152));
                indicator.setRoundRadius(UIUtil.dip2px(context, 6.0));
                indicator.setYOffset(UIUtil.dip2px(context, 7.0));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        // Adjust mode spreads the titles across the navigator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the strip in step with pager scrolling and page changes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * Starts the screen with no extras; everything it shows is set up in initData.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, MsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public MsgActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        titleList.add(LocalApplication.getInstance().getString(R.string.sys_msg));
        titleList.add(LocalApplication.getInstance().getString(R.string.public_msg));

        Fragment tempFragment = new MsgListFragment();
        Bundle sysMsgBundle = new Bundle();
        // Type 0 goes with the sys_msg tab and type 3 with public_msg; the fragment hands these
        // arguments to its presenter's init.
        sysMsgBundle.putInt("MsgType", 0);
        tempFragment.setArguments(sysMsgBundle);
        fragments.add(tempFragment);

        // The variable is reused; the first fragment is already stored in the list.
        tempFragment = new MsgListFragment();
        Bundle publicMsgBundle = new Bundle();
        publicMsgBundle.putInt("MsgType", 3);
        tempFragment.setArguments(publicMsgBundle);
        fragments.add(tempFragment);


        // The pager adapter gets both lists, so their orders must stay aligned.
        pagerAdapter = new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        // With two pages and a limit of 1, both fragments stay alive when the user switches tabs.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        initMagicIndicator();
        mPresenter.init();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        ivClear.setOnClickListener(this);
    }

    @Override
    public void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_activity_msg_back);
        tvClear = (TextView) findViewById(R.id.tv_activity_msg_clear);
        ivClear = (ImageView) findViewById(R.id.iv_activity_msg_clear);
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator_msg_list);
        viewPager = (ViewPager) findViewById(R.id.vp_msg_list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_msg_back://顶部返回按钮
                finish();
                break;
        }
    }

}
