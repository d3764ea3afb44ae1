/*
 * Fragment with two buttons that ask the presenter to open or close permissions. Its arguments
 * Bundle is passed to the presenter's init, and each button calls toCommit with true for open or
 * false for close.
 */
package com.almenia.android.ui.function.yunphone.apppermission;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.almenia.android.R;

public class SystemSetPermissionFragment extends BaseMVPFragment<SystemSetPermissionFragmentContract.Presenter, SystemSetPermissionFragmentContract.View> implements SystemSetPermissionFragmentContract.View, View.OnClickListener {
    private TextView tvOpen;
    private TextView tvClose;

    @Override
    public SystemSetPermissionFragmentContract.Presenter getPresenter() {
        return new SystemSetPermissionFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_set_permission;
    }

    @Override
    public SystemSetPermissionFragmentContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.init(getArguments());
    }

    @Override
    public void initListener() {
        tvOpen.setOnClickListener(this);
        tvClose.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Both views are looked up in mContentView, so initView needs that view to be inflated
        // already.
        tvOpen = (TextView) mContentView.findViewById(R.id.tv_fragment_system_set_permission_open);
        tvClose = (TextView) mContentView.findViewById(R.id.tv_fragment_system_set_permission_close);
    }

    @Override
    public void showToast(final String msg) {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toaster.show(msg);
            }
        });
    }

    @Override
    public void showChooseToast() {
    }

    @Override
    public void onClick(View v) {
        // The view id decides the flag: the close view sends false and the open view sends true.
        switch (v.getId()) {
            case R.id.tv_fragment_system_set_permission_close:
                mPresenter.toCommit(false);
                break;
            case R.id.tv_fragment_system_set_permission_open:
                mPresenter.toCommit(true);
                break;
        }
    }
}
