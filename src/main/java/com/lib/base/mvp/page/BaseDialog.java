/*
 * Base for dialogs that build themselves in onCreate. After the framework setup it runs a window
 * hook, inflates the layout from getLayoutId and runs a second hook. It then calls initView,
 * initData and initListener in that fixed order, so listeners are attached only after views and
 * data exist.
 */
package com.lib.base.mvp.page;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtedex.utils.ScreenUtil;

public abstract class BaseDialog extends Dialog {
    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doSomethingBeforesetContentView();
        setContentView(getLayoutId());
        doSomethingBeforeInitView();
        initView();
        initData();
        initListener();
    }

    /**
     * 抽象方法
     */
    public abstract int getLayoutId();

    /**
     * Centres the window and sets its width to the value from ScreenUtil.getCurrentScreenWidth. It
     * runs before setContentView, so a subclass that overrides it without calling super keeps the
     * theme's default size.
     */
    public void doSomethingBeforesetContentView(){
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        this.getWindow().setGravity(Gravity.CENTER);
        layoutParams.width = ScreenUtil.getCurrentScreenWidth(this.getContext());
        this.getWindow().setAttributes(layoutParams);
    }

    /**
     * Empty hook between setContentView and initView, for work that needs the inflated views but
     * must come before initView.
     */
    public void doSomethingBeforeInitView(){

    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

}
