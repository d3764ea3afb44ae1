/*
 * FrameLayout base that inflates the subclass layout into itself from every constructor and then
 * runs doSomethingBeforeInitView, initView, initData and initListener. This happens inside the
 * superclass constructor, so subclass field initializers and constructor bodies have not yet run
 * when those hooks are called.
 */
package com.lib.base.mvp.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseView extends FrameLayout {
    public BaseView(@NonNull Context context) {
        super(context);
        inflateLayout();
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public BaseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    /**
     * 布局界面
     *
     * @return R.layout.xxxx
     */
    public abstract int getLayoutId();


    /**
     * 所有初始化方法之前执行的操作
     */
    public void doSomethingBeforeInitView() {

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

    protected View mContentView;

    private void inflateLayout() {

        int layoutId = getLayoutId();

        // A layout id of zero or less leaves the view empty and skips every hook.
        if(layoutId > 0){

            // With attachToRoot true, inflate returns the root, so mContentView is this view
            // itself rather than the layout's top element.
            mContentView = LayoutInflater.from(getContext()).inflate(layoutId , this, true);

            doSomethingBeforeInitView();

            initView();
            initData();
            initListener();
        }

    }
}
