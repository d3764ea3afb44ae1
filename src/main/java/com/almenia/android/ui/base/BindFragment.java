/*
 * Builds a fragment's view from a view binding in place of a layout id and runs the base class
 * setup hooks on it.
 */
package com.almenia.android.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.base.mvp.page.BaseFragment;

public abstract class BindFragment<B extends ViewBinding> extends BaseFragment {

    protected B binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is stored before the hooks run, so they can use it. The order is before-init
        // hook, then initData, then initListener. When getBinding returns null, none of them run
        // and mContentView is returned as it stands.
        binding = getBinding();
        if(binding!=null){
            mContentView = binding.getRoot();
            doSomethingBeforeInitView();
            initData();
            initListener();
        }
        return mContentView;
    }

    public abstract B getBinding();

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }
}
