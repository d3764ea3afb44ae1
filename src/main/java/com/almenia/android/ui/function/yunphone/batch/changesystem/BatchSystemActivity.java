/*
 * Lists system images that can be installed on cloud phones. Tapping a row either commits that
 * image to the devices passed in, or, when none were passed, opens the device picker carrying the
 * image series. initData hands the intent extras to the presenter, which pushes back the title and
 * list through setBatchTitle and setList and calls toFinish after a successful commit.
 * initListener uses ivBack and mAdapter, which are created in initView.
 */
package com.almenia.android.ui.function.yunphone.batch.changesystem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.Util;
import com.almenia.android.R;
import com.almenia.android.ui.main.cloud.GroupFlowFoldObserver;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;

import java.util.ArrayList;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class BatchSystemActivity extends
        LocalMVPActivity<BatchSystemContract.Presenter,
                BatchSystemContract.View> implements BatchSystemContract.View, View.OnClickListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private BatchSystemRvAdapter mAdapter;

    @Override
    public BatchSystemContract.Presenter getPresenter() {
        // A new presenter instance is returned on each call.
        return new BatchSystemPresenter();
    }

    /**
     * The bundle becomes the extras; the presenter reads selectDevices, systemList and
     * noShowImageID from it.
     */
    public static void toActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BatchSystemActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_system;
    }

    @Override
    public BatchSystemContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // getExtras can be null; the presenter's init skips the bundle and falls back to its
        // built-in image list.
        mPresenter.init(getIntent().getExtras());
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // With a non-empty selection, the tapped image's series is committed at once.
                // Otherwise the series is passed under ImageSeries to the picker, which launches
                // itself with command type 30.
                if(!Util.isCollectionEmpty( mPresenter.getSelectDeviceList())) {
                    mPresenter.toCommit(mAdapter.getData().get(i).ImageSeries);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putLong("ImageSeries",mAdapter.getData().get(i).ImageSeries);
                    BatchSystemSelectDevicesActivity.toActivity(BatchSystemActivity.this,bundle);
                }
            }
        });
    }

    @Override
    public void initView() {
        GroupFlowFoldObserver.attach(this);
        super.initView();
        ivBack = super.findViewById(R.id.iv_activity_batch_system_back);
        tvTitle = super.findViewById(R.id.tv_activity_batch_system_title);
        recyclerView = super.findViewById(R.id.rv_activity_batch_system_list);
        mAdapter = new BatchSystemRvAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.iv_activity_batch_system_back){
            finish();
        }
    }

    @Override
    public void setBatchTitle(int selectDeviceCount) {
        // The plural batch title is used only for more than one device; zero or one device shows
        // the single-change title.
        if(selectDeviceCount>1){
            tvTitle.setText(R.string.batch_change_system);
        }else{
            tvTitle.setText(R.string.change_system);
        }
    }

    @Override
    public void setList(ArrayList<DeviceSystemImageListBean> systemList) {
        // The update is skipped if the adapter has not been created yet.
        if(mAdapter!=null){
            mAdapter.setList(systemList);
        }
    }

    @Override
    public void toFinish() {
        finish();
    }
}
