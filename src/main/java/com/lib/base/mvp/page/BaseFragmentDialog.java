/*
 * Dialog counterpart of the base fragment: onCreateView inflates the subclass layout, stores it in
 * mContentView, then calls doSomethingBeforeInitView, initView and initData. It has no listener
 * hook.
 */
package com.lib.base.mvp.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseFragmentDialog extends DialogFragment {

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

    protected View mContentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        int layoutId = getLayoutId();

        // With a layout id of zero or less nothing is inflated or initialised, and mContentView is
        // returned as it stands, null on first creation.
        if(layoutId > 0){

            mContentView = inflater.inflate(layoutId, container, false);

            doSomethingBeforeInitView();

            initView();
            initData();

        }

        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
