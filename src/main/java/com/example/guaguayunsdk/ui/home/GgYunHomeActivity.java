/*
 * Hosts the SDK home screen. launch passes a token and user id, initView sets up the SDK
 * singletons, views and three fragments, and initData hands the credentials to HomePresenter. The
 * fragment for the first tab depends on the int stored under "sp_guagua_model". showHome and the
 * first nav item read that value, and only onShowMode writes it when a ShowMode event arrives.
 * Every tab change goes through switchFragment, which keeps currentFragment as the single visible
 * fragment.
 */
package com.example.guaguayunsdk.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.dialog.ChooseViewDialog;

import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.AppDataColletManager;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.SharedPreUtil;
import com.example.guaguayunsdk.ui.hyunphone.GGPreDevicesFragment;
import com.example.guaguayunsdk.ui.hyunphone.YunPhoneFragment;
import com.example.guaguayunsdk.ui.mine.MineFrament;
import com.example.guaguayunsdk.widget.ButtonNavView;
import com.guaguayun.sdk.R;
import com.almenia.data.bean.Event;
import com.almenia.data.model.GuaGuaUserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evtedex.commcon.config.AppPageUrlConfig;
import com.evtedex.commcon.manager.UserSessionStore;

/**
 * Home screen: three tab fragments share one container. The wait indicator stays up until the
 * presenter calls showHome after sys init, login and the device load all succeed, or until one
 * of them fails.
 */
public class GgYunHomeActivity extends LocalMVPActivity<HomeContract.Presenter, HomeContract.View2> implements HomeContract.View2 {
    /**
     * The two first-tab fragments and the mine fragment are created once in initView and reused;
     * switchFragment hides and shows them rather than replacing them.
     */
    public YunPhoneFragment yunPhoneFragment;
    public GGPreDevicesFragment preDevicesFragment;
    public MineFrament mineFragment;
    public ButtonNavView navView;
    public FrameLayout container;

    public FragmentManager fragmentManager;

    // 用于跟踪当前显示的 Fragment
    public Fragment currentFragment;

    public ImageView backImage;

    public TextView exitText;
    /**
     * Created in initView, rebuilt by the middle nav item if it is null, and dismissed and cleared
     * in onDestroy.
     */
    public ChooseViewDialog loadingDialog;

    /**
     * The token and uid go into the "token" and "userid" extras that initData reads back.
     */
    public static void launch(Context context, String token, long uid) {
        Log.e("wycggy", "UserID->" + uid);
        Intent intent = new Intent(context, GgYunHomeActivity.class);
        intent.putExtra("token", token);
        intent.putExtra("userid", uid);
        context.startActivity(intent);
    }

    @Override
    public void showHome() {
        dismissWait();
        // A stored mode of 0, or no stored value, selects the cloud phone fragment; any other
        // value selects the preset devices fragment.
        if (SharedPreUtil.getInt(this, "sp_guagua_model", 0) != 0) {
            switchFragment(preDevicesFragment);
        } else {
            switchFragment(yunPhoneFragment);
        }
    }

    @Override
    public HomeContract.View2 getMvpView() {
        return this;
    }

    @Override
    public HomeContract.Presenter getPresenter() {
        return new HomePresenter();
    }


    // 定义需要申请的权限
    public static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,          // 相机权限
            Manifest.permission.RECORD_AUDIO     // 录音权限
    };
    // 请求码（用于回调识别）
    public static final int PERMISSION_REQUEST_CODE = 100;

    // 检查所有权限是否已授予
    public final boolean checkPermissions() {
        // Returns false at the first entry of PERMISSIONS that is not granted, so true means both
        // camera and audio are granted.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Initialises the network, page config, user, session and data collection singletons; initView
     * calls this before its permission check and view binding.
     */
    public final void initSdks() {
        HttpManager.getInstance().initguagua();
        AppPageUrlConfig.getInstance().init();//初始化页面配置
        GuaGuaUserManager.getInstance().init(this);
        UserSessionStore.getInstance().init();//初始化会话管理器
        AppDataColletManager.getInstance().init();//初始化数据收集管理器


    }

    @Override
    public int getLayoutId() {
        return R.layout.ggyunhome_activity;
    }


    @Override
    public void initData() {
        // The wait stays up until HomePresenter calls showHome or dismissWait at the end, or at a
        // failure, of its startup chain.
        showWait();

        String token = getIntent().getStringExtra("token");
        // A missing token reads as null and a missing user id as 0; both are passed on unchanged.
        long userId = getIntent().getLongExtra("userid", 0);
        mPresenter.loadSysInit(token, userId);

    }

    @Override
    public void initListener() {
        // Uses views bound in initView, so it needs initView to have run first; the back image and
        // the exit text both just finish the activity.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        exitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navView.setOnNavigationItemSelectedListener(new ButtonNavView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Position 0 repeats the showHome choice from the stored mode, position 1 only
                // shows the dialog and leaves the visible fragment as it is, and position 2 shows
                // the mine fragment.
                switch (position) {
                    case 0:
                        if (SharedPreUtil.getInt(GgYunHomeActivity.this, "sp_guagua_model", 0) != 0) {
                            switchFragment(preDevicesFragment);
                        } else {
                            switchFragment(yunPhoneFragment);
                        }
                        break;
                    case 1:
                        if (loadingDialog == null) {
                            loadingDialog = new ChooseViewDialog(GgYunHomeActivity.this);
                        }
                        loadingDialog.show();
                        break;
                    case 2:
                        switchFragment(mineFragment);// 切换到我的
                        break;
                }
                // Runs for every position, including 1, so the nav bar marks the dialog tab as
                // selected even though the fragment below does not change.
                navView.updateTabState(position);// 更新导航栏选中状态
            }
        });
    }

    @Override
    public void initView() {
        // The permission request is asynchronous, and initView goes on binding views without
        // waiting for the user's answer.
        initSdks();
        // 1. 检查权限并申请
        if (!checkPermissions()) {
            // 申请相机和录音权限
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                    PERMISSION_REQUEST_CODE
            );
        }

        // Paired with unregister in onDestroy; onShowMode gets ShowMode events on the main thread
        // only while the activity is registered.
        EventBus.getDefault().register(this);
        navView = findViewById(R.id.button_nav_lay);
        container = findViewById(R.id.container);
        backImage = findViewById(R.id.back_img);
        exitText = findViewById(R.id.exit_tv);
        fragmentManager = getSupportFragmentManager();
        loadingDialog = new ChooseViewDialog(this); // 注意：Activity 中用 this
        // No fragment is added here; each is added to the container the first time switchFragment
        // shows it.
        yunPhoneFragment = new YunPhoneFragment();
        preDevicesFragment = new GGPreDevicesFragment();
        mineFragment = new MineFrament();

        //默认选中第一个页签
        navView.updateTabState(0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the event bus from calling into this destroyed activity.
        EventBus.getDefault().unregister(this);

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 权限申请结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    break;
                }
            }
        }
    }

    /**
     * 切换显示的 Fragment
     */
    public void switchFragment(Fragment targetFragment) {
        // The comparison is by reference, so asking for the fragment already shown commits
        // nothing.
        if (currentFragment == targetFragment) {
            return;
        }
        // 开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏当前 Fragment
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // 如果目标 Fragment 未添加，则添加
        if (!targetFragment.isAdded()) {
            // Added only on first use: going from the cloud phone tab to mine the first time hides
            // the cloud phone fragment, adds mine and shows it, while later switches only hide and
            // show.
            transaction.add(container.getId(), targetFragment);
        }
        // 显示目标 Fragment
        transaction.show(targetFragment);
        // 提交事务
        transaction.commit();
        // 更新当前显示的 Fragment
        currentFragment = targetFragment;
    }

    /**
     * 接收ShowMode事件，切换容器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMode(Event.ShowMode event) {
        // Mode 0 stores 0, shows the cloud phone fragment and selects tab 0; mode 1 stores 1 and
        // shows the preset devices fragment without changing the tab state; any other mode is
        // ignored.
        if (event.model == 0) {//云手机模式
            SharedPreUtil.put(this, "sp_guagua_model", 0);
            switchFragment(yunPhoneFragment);
            navView.updateTabState(0);
            return;
        }
        if (event.model == 1) {//切换到预置设备界面
            SharedPreUtil.put(this, "sp_guagua_model", 1);
            switchFragment(preDevicesFragment);
        }
    }


}
