/*
 * Base fragment that inflates the subclass layout in onCreateView and keeps it in mContentView. It
 * then runs doSomethingBeforeInitView, initView, initData and initListener in that order.
 */
package com.lib.base.mvp.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {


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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        int layoutId = getLayoutId();

        // A layout id of zero or less skips inflation and every hook, and mContentView is returned
        // unchanged, which is null unless it was set earlier.
        if(layoutId > 0){

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            mContentView = inflater.inflate(layoutId, container, false);

            doSomethingBeforeInitView();

            initView();
            initData();
            initListener();
        }

        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
