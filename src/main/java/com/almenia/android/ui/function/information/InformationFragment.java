/*
 * Builds the information screen: an ad banner, a keyword search box, pull-to-refresh, and a tab
 * strip over a non-swipeable ViewPager with one InformationItemFragment per label. The presenter's
 * initData calls back setBannerList and setLabels. setLabels rebuilds the page and title lists,
 * then initMagicIndicator builds the tab strip from them. A search or a refresh sends the keyword
 * to the presenter. InformationPresenter.setKeyword then calls setFilter here, which passes the
 * keyword on to every page. Pages can change only through tab clicks, which briefly enable
 * scrolling around setCurrentItem.
 */
package com.almenia.android.ui.function.information;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evtedex.utils.Util;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.lib.base.widget.adapter.CommonFragmentViewPagerAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.R;
import com.almenia.android.router.CloudBackgroundLoader;
import com.almenia.android.widget.MyAdBanner;
import com.almenia.android.widget.NoScrollViewPager;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.NewLabelClassify;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class InformationFragment extends BaseMVPFragment<InformationContract.Presenter, InformationContract.View> implements InformationContract.View, View.OnClickListener {


    //界面的根布局
    private FrameLayout flRoot;


    //背景图
    private ImageView ivBg;

    private SmartRefreshLayout smartRefreshLayout;

    //关键字搜索edittext
    private EditText etKeyWord;

    //轮播图的布局
    private CardView cvBanner;

    private MyAdBanner banner;

    //顶部页签的滑动
    private MagicIndicator magicIndicator;

    /**
     * Parallel to fragments: entry i is the tab title for page i. The navigator adapter reads this
     * list live through getCount and getTitleView, so it must stay in step with fragments.
     */
    private List<String> titleList = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    //ViewPager
    private NoScrollViewPager viewPager;
    /**
     * Replaced with a new adapter on every setLabels call.
     */
    private CommonFragmentViewPagerAdapter vpAdapter;

    @Override
    public InformationContract.Presenter getPresenter() {
        return new InformationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public InformationContract.View getMvpView() {
        return this;
    }

    @Override
    public void initView() {
        flRoot = mContentView.findViewById(R.id.fl_information_root);
        ivBg = mContentView.findViewById(R.id.iv_fragment_information_bg);
        smartRefreshLayout = mContentView.findViewById(R.id.refresh_fragment_information);
        etKeyWord = mContentView.findViewById(R.id.et_fragment_information_keyword);
        cvBanner = mContentView.findViewById(R.id.rl_banner);
        banner = mContentView.findViewById(R.id.banner_information);
        magicIndicator = mContentView.findViewById(R.id.magic_indicator_fragment_information);
        viewPager = mContentView.findViewById(R.id.vp_fragment_information);
        // The banner is tied to this fragment's lifecycle here, and onStart, onStop and
        // onDestroyView also start, stop and destroy it directly.
        banner.addBannerLifecycleObserver(this);
        banner.setOnAdClickListener(new MyAdBanner.OnAdClickListener() {
            @Override
            public void onAdClick(AdInfo item, int pos) {
                // Clicks on a null ad are ignored; otherwise the ad's AdID is reported under the
                // "Information_banner" event.
                if (item != null) {
                    mPresenter.collectAdData("Information_banner", item.AdID);
                }
            }
        });
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh only clears the search. The empty keyword goes through the presenter to
                // setFilter, and each loaded page reloads from page 1. The banner and labels are
                // not fetched again.
                etKeyWord.setText("");
                mPresenter.setKeyword("");
                // The spinner is closed 500 ms later whether or not the page reloads have
                // finished.
                if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh(500);
                }

            }
        });
    }

    @Override
    public void initListener() {
        //拦截触摸事件，禁止手势滑动切换页签
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch blocks swipe gestures, so tab clicks in the navigator are
                // the only way to change page.
                return true;
            }
        });
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED is accepted too, so keyboards that report no specific
                // action still start a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    // Whitespace-only input becomes "", but other text is passed untrimmed: "  "
                    // gives "", while " news " stays " news ".
                    String key = TextUtils.isEmpty(v.getText().toString().trim()) ? "" : v.getText().toString();
                    mPresenter.setKeyword(key);
                    KeyboardUtils.hideSoftInput(etKeyWord);
                    // An analytics failure is swallowed so the action is still reported as
                    // handled.
                    try {
                        mPresenter.collectData("Information_search", key);
                    } catch (Exception e) {

                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setBg(long createdAt) {
        // Loading is delegated entirely to CloudBackgroundLoader, keyed by createdAt.
        CloudBackgroundLoader.loadCurrentModelBackground(ivBg, createdAt);
    }

    private void applyBackgroundMode() {
        ivBg.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化MagicIndicator的样式
     */
    private void initMagicIndicator() {
        // A new navigator is built on each call, so a repeated setLabels replaces the whole tab
        // strip.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp3));
                indicator.setRoundRadius(context.getResources().getDimension(R.dimen.dp2));
                indicator.setColors(Color.parseColor("#2682ff"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#2682ff"));
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                // Equal-width tabs are used only when every title has at most 3 characters. This
                // check is repeated for each title view.
                boolean allEnough = true;
                for (String title : titleList) {
                    if (title.length() > 3) {
                        allEnough = false;
                    }
                }
                if (allEnough) {
                    int width2 = 0;
                    WindowManager wm2 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    if (wm2 != null) {
                        width2 = wm2.getDefaultDisplay().getWidth();
                    }
                    // The width is 328/360 of the screen, split evenly: a 1080 px screen with 4
                    // tabs gives 1080*328/360 = 984, then 984/4 = 246 px per tab. If no
                    // WindowManager is returned, the width is 0.
                    simplePagerTitleView.setWidth((int) ((width2 * 328 / 360f) / titleList.size()));
                }
                //字体加粗
                simplePagerTitleView.getPaint().setFakeBoldText(true);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Scrolling stays disabled except around this programmatic page switch.
                        viewPager.setCanScroll(true);
                        viewPager.setCurrentItem(index);
                        viewPager.setCanScroll(false);
                        try {
                            // The tab title is reported for analytics, and any failure there is
                            // swallowed so the tab switch still stands.
                            mPresenter.tabClick(titleList.get(index));
                        } catch (Exception e) {

                        }
                    }
                });

                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        //更新 ViewPager 以注册页面切换监听器
        ViewPagerHelper.bind(magicIndicator, viewPager);
        applyBackgroundMode();
    }

    @Override
    public void initData() {

        // The presenter answers through setBannerList and setLabels.
        mPresenter.initData();

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks here and in onStart and onStop cover calls made before initView has
        // assigned the banner.
        if (banner != null) {
            banner.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stop();
        }
    }

    @Override
    public void setBannerList(List<AdInfo> adList) {
        // When Util.isCollectionEmpty reports no ads, the banner card is hidden.
        if (!Util.isCollectionEmpty(adList)) {
            banner.setDatas(adList);
            // The loop time comes only from the first ad's PlayTime times 1000: a PlayTime of 5
            // sets 5000. Zero or negative keeps the banner's own default.
            if (adList.get(0).PlayTime > 0) {
                banner.setLoopTime(adList.get(0).PlayTime * 1000);
            }

            cvBanner.setVisibility(View.VISIBLE);
        } else {
            cvBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLabels(List<NewLabelClassify> labels) {
        // Both lists are cleared first, so an empty or null label list leaves zero pages and an
        // empty tab strip.
        fragments.clear();
        titleList.clear();
        if (!Util.isCollectionEmpty(labels)) {
            for (NewLabelClassify item : labels) {
                titleList.add(item.ClassifyName);
                // Each page gets its NewLabelClassify under "info", which
                // InformationItemPresenter.initData reads to choose its label and classify IDs.
                Fragment mPageFragment = new InformationItemFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("info", item);
                mPageFragment.setArguments(bundle);
                fragments.add(mPageFragment);
            }
        }
        vpAdapter = new CommonFragmentViewPagerAdapter(getChildFragmentManager(), fragments, titleList);
        // Up to three pages on each side of the current one are kept alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(vpAdapter);
        initMagicIndicator();
    }


    @Override
    public void setFilter(String key) {
        // Each page either forwards the keyword to its presenter or holds it until its own
        // initData runs.
        for (Fragment item : fragments) {
            if (item instanceof InformationItemFragment) {
                ((InformationItemFragment) item).setKeyWord(key);
            }
        }
    }
}
