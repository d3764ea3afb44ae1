/*
 * Runs a full-screen guide page that shows an ad image with a per-second countdown and a skip
 * button, and leaves every decision to the presenter. The presenter loads its data once, from the
 * first onStart. showAd then starts a Handler loop that posts message 1001 every second and asks
 * the presenter whether to keep counting. The navigation callbacks only close the page.
 */
package com.almenia.android.ui.gui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evtedex.commcon.glide.ImageLoadManager;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.almenia.ad.data.bean.AdInfo;
import com.almenia.android.R;

import devices.DevicesContract;

/**
 * 引导页面
 */
public class GuiActivity extends LocalMVPActivity<GuiContract.Presenter, GuiContract.View> implements GuiContract.View {

    private LinearLayout mBtnGuiSkip;
    private TextView mTvGuiTimeDown;
    private ImageView mIvGuiAd;
    /**
     * Guards onStart so the presenter loads data only on the first start, not each time the page
     * comes back to the foreground.
     */
    private boolean isFirst = true;

    @Override
    public GuiContract.Presenter getPresenter() {
        return new GuiPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_gui_activity;
    }

    @Override
    public GuiContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Skip and ad taps only forward to the presenter, which decides what happens next.
        mBtnGuiSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.skip();
            }
        });

        mIvGuiAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.adClick();
            }
        });

    }

    @Override
    public void initView() {
        // The views are cached here because the listeners and countdown callbacks use these
        // fields, and they would throw if the fields were still null.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarColor(R.color.white)
                .init();
        mBtnGuiSkip = findViewById(R.id.btn_gui_skip);
        mTvGuiTimeDown = findViewById(R.id.tv_gui_time_down);
        mIvGuiAd = findViewById(R.id.iv_gui_ad);
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // This call is made before super.onCreate, so it runs ahead of the base class's own setup.
        DevicesContract.b().c(1);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Dropping pending 1001 messages stops the countdown loop from calling the presenter after
        // the page is gone.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeMessages(1001);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so the page can be left only through skip or one of the navigation
        // callbacks.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            //屏蔽返回键
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart fires again after returning from another screen, so the flag limits
        // presenter.initData to the first call.
        if(isFirst) {
            isFirst = false;
            mPresenter.initData();
        }
    }

    @Override
    public void showPermission() {
    }

    @Override
    public void showLogin() {
        // Each navigation callback only finishes this page; none of them starts another screen
        // here.
        finish();
    }

    @Override
    public void showProfile() {
        finish();
    }

    @Override
    public void showMain() {
        finish();
    }

    /**
     * Each 1001 message is one tick, and the presenter's downTime result decides whether another
     * tick is queued one second later.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean reRunTime = mPresenter.downTime();
            if (reRunTime) {//重启
                mHandler.sendEmptyMessageDelayed(1001, 1000);
            }
        }
    };


    @Override
    public void showTimeDown(int mDownTime) {
        // The skip button and counter become visible on the first countdown update and stay
        // visible afterwards.
        mBtnGuiSkip.setVisibility(View.VISIBLE);
        mTvGuiTimeDown.setVisibility(View.VISIBLE);
        mTvGuiTimeDown.setText(String.valueOf(mDownTime));
    }

    @Override
    public void showAdEvent(AdInfo info) {

    }



    @Override
    public void showAd(String pic) {
        // Starting the timer here ties the countdown to an ad being shown; each call queues its
        // own 1001 message.
        mHandler.sendEmptyMessageDelayed(1001, 1000);//开启计时
        ImageLoadManager.getImageLoad().loadImage(this, mIvGuiAd, pic);
    }
}
