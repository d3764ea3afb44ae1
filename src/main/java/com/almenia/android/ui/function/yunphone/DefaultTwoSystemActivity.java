/*
 * Shows a fixed list of system image tiles with a back button. initData asks the presenter for the
 * list, which returns through setList into the adapter created in initView. Tapping any tile only
 * shows the please_buy_two_system_device string as a toast, whatever the position.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.hjq.toast.Toaster;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class DefaultTwoSystemActivity extends LocalMVPActivity<DefaultTwoSystemContract.Presenter, DefaultTwoSystemContract.View> implements DefaultTwoSystemContract.View, View.OnClickListener {
    private ImageView ivBack;
    private RecyclerView mRecyclerView;
    private DefTwoSystemRvAdapter mAdapter;
    /**
     * Starts this screen with a plain intent that carries no extras, because the list comes
     * entirely from the presenter.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, DefaultTwoSystemActivity.class);
        context.startActivity(intent);
    }

    @Override
    public DefaultTwoSystemContract.Presenter getPresenter() {
        return new DefaultTwoSystemPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_default_two_system;
    }

    @Override
    public DefaultTwoSystemContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The presenter builds the three entries and calls setList synchronously.
        mPresenter.initData();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The position and item are ignored, so every tile gives the same toast.
                Toaster.show(LocalApplication.getInstance().getString(R.string.please_buy_two_system_device));
            }
        });
    }

    @Override
    public void initView() {
        // Calls the base initView before looking up views. mAdapter must be set here, before
        // initListener registers on it.
        super.initView();
        ivBack = (ImageView) findViewById(R.id.iv_default_two_sys_back);
        mRecyclerView = findViewById(R.id.rv_default_two_sys_list);

        mAdapter = new DefTwoSystemRvAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_default_two_sys_back:
                finish();
                break;
        }
    }

    @Override
    public void setList(List<DeviceSystemImageListBean> list) {
        // Ignored until initView has created the adapter.
        if(mAdapter!=null){
            mAdapter.setList(list);
        }
    }
}
