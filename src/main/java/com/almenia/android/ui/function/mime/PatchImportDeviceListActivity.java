/*
 * Lists the user's cloud devices so that several can be picked for a patch import. The screen is
 * opened with a checkPatchCode extra. initData hands the intent to the presenter and then requests
 * the device list. Clicks on the back, select-all, delete-success and import buttons, and on list
 * items, are forwarded to the presenter. The presenter calls back through setList, setItemData,
 * setSelectList, removeItem and setHasSelect to update the adapter and the import button.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.screen.AutoSizeHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.DeviceHelp;

import java.util.List;
import java.util.Set;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PatchImportDeviceListActivity extends LocalMVPActivity<PatchImportDeviceContract.Presenter, PatchImportDeviceContract.View> implements PatchImportDeviceContract.View, View.OnClickListener {
    private ImageView ivBack;
    private TextView tvSelectAll;
    private RecyclerView recyclerView;
    private TextView tvDelSuccess;
    private TextView tvImportingPatch;
    private PatchImportDeviceRvAdapter mAdapter;

    /**
     * The code travels as a Bundle string under the key checkPatchCode and reaches the presenter
     * inside the intent passed to init.
     */
    public static void toActivity(Context context, String checkPatchCode) {
        Intent intent  = new Intent(context, PatchImportDeviceListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("checkPatchCode",checkPatchCode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public PatchImportDeviceContract.Presenter getPresenter() {
        return new PatchImportDevicePresenter();
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_importing_patches_device;
    }


    @Override
    public Resources getResources() {
        // Resources are fetched once for the adapter call, and a second super.getResources() call
        // is what gets returned. runOnUiThread runs the adaptation at once when already on the UI
        // thread and posts it from any other thread.
        final Resources resources = super.getResources();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AutoSizeHelper.adaptResources(PatchImportDeviceListActivity.this, resources);
            }
        });
        return super.getResources();
    }

    @Override
    public PatchImportDeviceContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // init receives the intent before getDeviceList is called, so the presenter has the extras
        // when the list request starts.
        mPresenter.init(getIntent());
        mPresenter.getDeviceList();

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvSelectAll.setOnClickListener(this);
        tvDelSuccess.setOnClickListener(this);
        tvImportingPatch.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener(){
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Only devices that have a MobileDeviceInfo, for which noJob is true and isJob is
                // false, can be toggled. Clicks on any other item are ignored.
                MobileDevice mobileInfo = mAdapter.getData().get(i).MobileDeviceInfo;
                if(mobileInfo == null || !DeviceHelp.noJob(mobileInfo) || DeviceHelp.isJob(mobileInfo) ) return;
                mPresenter.toChangeSelect(i);
            }
        });
    }

    @Override
    public void initView() {
        // super.initView runs first. The adapter is created here, so initListener, which sets the
        // adapter's click listener, must run after initView.
        super.initView();
        ivBack = (ImageView) findViewById(R.id.iv_activity_importing_patches_back);
        tvSelectAll = (TextView) findViewById(R.id.tv_importing_patches_select_all);
        recyclerView = (RecyclerView) findViewById(R.id.rv_importing_patches_list);
        tvDelSuccess = (TextView) findViewById(R.id.tv_activity_importing_patches_delete_success);
        tvImportingPatch = (TextView) findViewById(R.id.tv_activity_importing_patches_to_import);
        mAdapter = new PatchImportDeviceRvAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_activity_importing_patches_back:
                finish();
                break;
            case R.id.tv_importing_patches_select_all:
                mPresenter.selectAll();
                break;
            case R.id.tv_activity_importing_patches_delete_success:
                mPresenter.removeSuccess();
                break;
            case R.id.tv_activity_importing_patches_to_import:
                mPresenter.toImportPatch();
                break;
        }
    }

    @Override
    public void setList(List<UserMobileDevice> data, boolean isFresh) {
        if (mAdapter!=null){
            // Replaces the adapter's whole data on each call, whatever the value of isFresh.
            mAdapter.setList(data);
        }
    }

    @Override
    public void setHasSelect(boolean hasSelect) {
        // The import button switches between two background drawables depending on whether any
        // device is selected.
        tvImportingPatch.setBackgroundResource(hasSelect?R.drawable.bg_s_4c71fd_s8197fd_c28:R.drawable.bg_s_d1d4e2_c28);
    }

    @Override
    public void showSelectToast() {
        Toaster.show(getResources().getString(R.string.select_least_one_cloud_machine));
    }



    @Override
    public void setItemData(int position, UserMobileDevice deviceInfo) {
        if (mAdapter!=null){
            mAdapter.setData(position,deviceInfo);
        }
    }

    @Override
    public void setSelectList(Set<Long> longs) {
        // The adapter receives the selected ID set and is redrawn in full, since any row's
        // selected state may have changed.
        mAdapter.setSelectIds(longs);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        // Errors from removeAt, such as a position outside the current data, are caught and only
        // logged.
        try {
            if (mAdapter!=null){
                mAdapter.removeAt(position);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
