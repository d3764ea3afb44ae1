/*
 * Lets an activity build its view from a view binding: getLayoutId returns 0, and setContentView
 * takes 0 as the cue to use getBinding.
 */
package com.almenia.android.ui.base;

import androidx.viewbinding.ViewBinding;

import com.lib.base.mvp.page.BaseActivity;

public abstract class BindActivity<B extends ViewBinding> extends BaseActivity {

    protected B binding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void setContentView(int layoutResID) {
        // A non-zero id from a subclass falls back to the plain layout and leaves binding null.
        if(layoutResID==0) {
            binding = getBinding();
            super.setContentView(binding.getRoot());
        }else{
            super.setContentView(layoutResID);
        }
    }

    public abstract B getBinding();
}
