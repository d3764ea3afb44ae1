/*
 * Shows the guide pages in a horizontal RecyclerView that snaps one full-width page at a time.
 * setListData wraps the presenter's list in a WelcomePages holding the current page and the fit
 * mode. showPages applies that state when data arrives or the list's size changes, and a scroll
 * that comes to rest records the page and refreshes the controls. The start and skip buttons call
 * the presenter's toStart, whose outcome reaches loginSuccess, which opens the next screen and
 * finishes this one. The page survives recreation through the saved instance state.
 */
package com.almenia.android.ui.gui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.log.MLog;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.main.NewMainActivity;
import com.almenia.data.bean.resp.NoviceGuideBean;
import com.almenia.data.router.AppServices;
import com.almenia.data.router.LoginProvider;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;


import java.util.ArrayList;
import java.util.List;

/**
 * 进入首页前的欢迎界面
 */
public class WelcomeActivity extends LocalMVPActivity<WelcomeContract.Presenter, WelcomeContract.View> implements WelcomeContract.View, View.OnClickListener {

    private static final String READING_PAGE = "welcome_reading_page";

    private LinearLayoutManager imageLayout;
    private RecyclerView images;
    private RectangleIndicator indicator;
    private TextView tvSkip;
    private TextView tvStart;
    private ImageView ivBottom1;

    /**
     * Starts empty so the adapter reports zero items until setListData replaces it.
     */
    private WelcomePages<NoviceGuideBean> pages = new WelcomePages<>(new ArrayList<>(), 0);

    /**
     * 持久化readingPage
     */
    private int restoredPage;



    @Override
    public WelcomeContract.Presenter getPresenter() {
        return new WelcomePresenter();
    }

    /**
     * Re-applies page state after new data or a size change. Stopping the scroll first keeps a
     * running fling from moving away from the page chosen below. The rebind then gives every page
     * the new width and scale mode, and the list is scrolled back to firstVisible with no offset.
     */
    private void showPages() {
        images.stopScroll();

        float density = getResources().getConfiguration().densityDpi / 160f;
        pages.resize(this.images.getWidth(), this.images.getHeight(), density);

        ViewGroup.LayoutParams buttonWidth = this.tvStart.getLayoutParams();
        // Density comes from densityDpi / 160, so 480 dpi gives 3.0. In fit mode the start button
        // is 320 dp wide (960 px at 3.0); otherwise it spans the parent.
        buttonWidth.width = pages.fitImage() ? Math.round(density * 320) : ViewGroup.LayoutParams.MATCH_PARENT;
        this.tvStart.setLayoutParams(buttonWidth);
        images.getAdapter().notifyDataSetChanged();
        imageLayout.scrollToPositionWithOffset(pages.firstVisible(), 0);
        updateControls();
    }

    public static void toActivity(Context context ){
        Intent intent = new Intent(context, WelcomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Syncs the buttons and indicator with the current page, and an empty list hides all four.
     * With three pages, page 0 shows ivBottom1, page 2 shows the start button, and skip appears
     * when the visible page has IsSkipGuide 1. With one page, start shows at once, and neither
     * ivBottom1 nor the indicator appears.
     */
    private void updateControls() {
        List<NoviceGuideBean> items = pages.items();
        if (items.isEmpty()) {
            this.tvStart.setVisibility(View.GONE);
            this.tvSkip.setVisibility(View.GONE);
            this.ivBottom1.setVisibility(View.GONE);
            this.indicator.setVisibility(View.GONE);
        } else {
            int firstVisible = pages.firstVisible();
            this.tvStart.setVisibility(firstVisible == pages.lastStart() ? View.VISIBLE : View.GONE );
            this.ivBottom1.setVisibility( firstVisible == 0 && pages.lastStart() > 0 ? View.VISIBLE : View.GONE );
            boolean canSkip = false;
            // Stays in bounds because firstVisible never exceeds lastStart, which is the size
            // minus visibleCount.
            for (int i = firstVisible; i < firstVisible + pages.visibleCount(); i += 1)
                if (items.get(i).IsSkipGuide == 1)
                    canSkip = true;
            this.tvSkip.setVisibility(canSkip ? View.VISIBLE : View.GONE );
            this.indicator.setVisibility( items.size() > 1 ? View.VISIBLE : View.GONE );
            // Passes the page count and current index to the indicator, which is detached from any
            // banner, then redraws it.
            this.indicator.onPageChanged(items.size(), firstVisible);
            this.indicator.invalidate();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public WelcomeContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.initData();
    }

    @Override
    public void initListener() {
        tvSkip.setOnClickListener(this);
        tvStart.setOnClickListener(this);
        // Only the idle state is used, once the snap has settled on a page. NO_POSITION, when no
        // item is fully visible, leaves the page unchanged.
        images.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int currentPage = imageLayout.findFirstCompletelyVisibleItemPosition();
                    if (currentPage != RecyclerView.NO_POSITION) {
                        pages.selectPosition(currentPage);
                        updateControls();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        images = findViewById(R.id.banner_activity_welcome);
        indicator = findViewById(R.id.indicator_activity_welcome);
        // The list's own scroll state is not saved; the page comes back through READING_PAGE and
        // setListData instead.
        images.setSaveEnabled(false);
        imageLayout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        images.setLayoutManager(imageLayout);
        images.setItemAnimator(null);
        tvSkip = findViewById(R.id.tv_activity_welcome_skip);
        tvStart = findViewById(R.id.tv_activity_welcome_start);
        ivBottom1 = findViewById(R.id.iv_activity_welcome_bottom1);

        this.images.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View imageHolder = new ImageView(parent.getContext());
                // The 1 px width holds only until binding sets the real width from itemWidth,
                // which is the list's full width.
                imageHolder.setLayoutParams(new RecyclerView.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(imageHolder) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView imageView = (ImageView) holder.itemView;
                imageView.getLayoutParams().width = pages.itemWidth(images.getWidth(), position);
                imageView.requestLayout();
                NoviceGuideBean item = pages.items().get(position);
                // Fit mode shows the whole image centred; otherwise the image is stretched to fill
                // the page, and Glide applies no transform.
                imageView.setScaleType(pages.fitImage() ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY );
                // Type 0 loads a drawable resource; any other type loads GuideImageUrl.
                RequestBuilder request = Glide.with(imageView)
                        .load(item.type == 0 ? (Object) item.res : (Object) item.GuideImageUrl);
                ((RequestBuilder) (pages.fitImage() ? request.fitCenter() : request.dontTransform())).into(imageView);

                // Tapping an image moves to the next page, clamped at the last one. A laid-out
                // next page is reached by scrolling its left offset; otherwise
                // smoothScrollToPosition is used.
                imageView.setOnClickListener(view -> {
                    int nextPage = Math.min(pages.firstVisible() + 1, pages.lastStart());
                    View nextView = imageLayout.findViewByPosition(nextPage);
                    if (nextView != null)
                        images.smoothScrollBy(imageLayout.getDecoratedLeft(nextView), 0);
                    else
                        images.smoothScrollToPosition(nextPage);
                });
            }

            @Override
            public int getItemCount() {
                return pages.items().size();
            }
        });

        new PagerSnapHelper().attachToRecyclerView(images);

        float density = getResources().getDisplayMetrics().density;
        // Indicator sizes are in dp: 10 dp for normal pages, 15 dp for the selected page, and 5 dp
        // for the radius and spacing.
        indicator.getIndicatorConfig()
                .setAttachToBanner(false)
                .setNormalColor(0xFF9ABAFF)
                .setSelectedColor(0xFF6891FD)
                .setNormalWidth(Math.round(10 * density))
                .setSelectedWidth(Math.round(15 * density))
                .setHeight(Math.round(10 * density))
                .setRadius(Math.round(5 * density))
                .setIndicatorSpace(Math.round(5 * density));

        WelcomeActivity that = this;
        images.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only a change in width or height triggers showPages, which is posted so it runs
            // after the current layout pass.
            if ((right - left != oldRight - oldLeft) || (bottom - top != oldBottom - oldTop))
                images.post(that::showPages);
        });
    }

    /**
     * Always finishes this screen after opening the next one. A successful login goes through the
     * registered LoginProvider when there is one; otherwise it goes to the main screen.
     */
    @Override
    public void loginSuccess(boolean isSuccess) {
        if (isSuccess){
            LoginProvider loginService = AppServices.findLogin();
            if (loginService != null){
                MLog.d("WelcomeActivity","升级后自动登录成功，开始同步瓜瓜登录数据");
                loginService.loginSuccess(this);
            } else {
                MLog.e("WelcomeActivity","升级后自动登录成功但登录服务未注册，直接进入首页");
                NewMainActivity.toActivity(WelcomeActivity.this);
            }
        } else {
            NewMainActivity.toActivity(WelcomeActivity.this);
        }
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_activity_welcome_start:
            case R.id.tv_activity_welcome_skip:
                mPresenter.toStart();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // restoredPage is read before super.onCreate, so it is already set if the base class setup
        // leads to setListData.
        if (savedInstanceState != null)
            restoredPage = savedInstanceState.getInt(READING_PAGE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(READING_PAGE, pages.currentPage());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListData(List<NoviceGuideBean> list) {
        // The restored page is clamped to the list: restoredPage 4 with two items gives page 1,
        // and an empty list gives 0.
        pages = new WelcomePages<>(list, restoredPage);
        showPages();
    }

    @Override
    public void setSkipStr(String string, boolean clickable) {
        if (tvSkip != null){
            tvSkip.setClickable(clickable);
            tvSkip.setText(string);
        }
    }

    /**
     * 未登录情况下，进入登录页
     */
    @Override
    public void toLogin() {
        LoginActivity.toActivity(this);
        finish();
    }
}
