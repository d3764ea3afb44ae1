/*
 * Base activity that fixes the order in which subclasses build their screen and keeps each
 * instance in ActivityStack from creation to destruction. onCreate clears saved fragment state
 * when clearFragmentsTag allows it. It then sets either the shared toolbar layout or the subclass
 * layout and calls doSomethingBeforeInitView, the toolbar setup, initView, initData and
 * initListener in that order. It also supplies screen-size adaptation settings through CustomAdapt
 * and getResources.
 */
package com.lib.base.mvp.page;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lib.base.R;

import me.jessyan.autosize.internal.CustomAdapt;

import app.screen.AutoSizeHelper;
import com.lib.base.stack.ActivityStack;

public abstract class BaseActivity extends AppCompatActivity implements CustomAdapt {

    /**
     * 控制开关
     */
    private boolean unifiedExpanded;

    protected ViewGroup mChildView;

    protected Toolbar mToolbar;

    public abstract int getLayoutId();


    public void startApp(){

    }

    /**
     * 是否在保存/恢复状态时清除Fragment状态
     */
    public boolean clearFragmentsTag(){
        return true;
    }

    /**
     * 控制框架适配
     */
    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();
        // Runs on every resources lookup, and the previous result is fed back so the helper
        // carries its state between calls.
        unifiedExpanded = AutoSizeHelper.applyAdapt(this, resources, unifiedExpanded);
        return resources;
    }

    /**
     * 所有初始化方法之前执行的操作
     */
    public void doSomethingBeforeInitView(){

    }

    /**
     * setContentView之前执行的操作
     */
    public void doSomethingBeforesetContentView(){

    }
    public void initToolbar(){
        // Needs R.id.toolbar in the current layout, which holds only after base_activity_toolbar
        // has been set.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
    }

    public void initChildView(){
        mChildView = (ViewGroup) findViewById(R.id.child_view);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the root's XML layout params are dropped and the
        // match-parent params below are used instead.
        View child = inflater.inflate(getLayoutId(), null, false);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.
                LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mChildView.addView(child,layoutParams);
    }

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化监听事件
     */
    public abstract void initListener();

    /**
     * 是否包含TOOLBAR
     */
    public boolean isToolBar(){
        return false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Done before super.onCreate so the fragment manager finds no saved fragments to restore.
        if (savedInstanceState != null && clearFragmentsTag()) {
            removeFragmentsState(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        doSomethingBeforesetContentView();

        // With a toolbar, the shared layout is set first and initChildView later inflates the
        // subclass layout into its child_view container.
        if (isToolBar()) {
            setContentView(R.layout.base_activity_toolbar);
        } else {
            setContentView(getLayoutId());
        }

        // Runs before initToolbar and initChildView, so with a toolbar the subclass views are not
        // yet present here.
        doSomethingBeforeInitView();
        if (isToolBar()) {
            initToolbar();
            initChildView();
        }
        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            ActivityStack.getInstance().removeActivity(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public float getSizeInDp() {
        return 780;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super has written the state, so the fragment entries it just saved are
        // removed again.
        if (outState != null && clearFragmentsTag()) {
            removeFragmentsState(outState);
        }
    }

    /**
     * AndroidX fragment 1.3 keeps the fragment state inside the saved-state registry's bundle.
     */
    private static void removeFragmentsState(Bundle state) {
        state.remove(BUNDLE_FRAGMENTS_KEY);
        Bundle registry = state.getBundle(BUNDLE_REGISTRY_KEY);
        if (registry != null) {
            registry.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }

    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    private static final String BUNDLE_REGISTRY_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";
}
