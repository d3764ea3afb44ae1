/*
 * Lists the account's logged-in devices with pull-to-refresh and paged loading, and lets the user
 * select devices and exit them in a batch. User actions go to the presenter: refresh asks for page
 * 1, the adapter's load-more asks for the next page, item taps report a position, the edit icon
 * toggles edit mode, and the batch button submits. The presenter drives the screen back through
 * the View methods. It can replace, append or update single rows, switch edit mode and stop the
 * refresh animation. Finally it calls toCodeCheck, which hands the chosen device codes to
 * BatchExitCodeActivity.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.FastClickUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.R;
import com.almenia.data.bean.resp.UserLoginDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.screen.AutoSizeHelper;

public class LoginDeviceManagerActivity extends LocalMVPActivity<LoginDeviceManagerActivityContract.Presenter, LoginDeviceManagerActivityContract.View>
        implements LoginDeviceManagerActivityContract.View, View.OnClickListener {

    private ImageView ivBack;//返回
    private ImageView ivEdit;//编辑
    private SmartRefreshLayout smartRefreshLayout;//刷新控件
    private RecyclerView recyclerView;//列表
    private TextView tvBatchEdit;//批量退出
    private LoginDeviceManagerRvAdapter mAdapter;

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_device_manager;
    }

    @Override
    public void initView() {
        super.initView();

        ivBack = findViewById(R.id.iv_activity_login_device_manager_back);
        ivEdit = findViewById(R.id.iv_activity_login_device_manager_edit);
        smartRefreshLayout = findViewById(R.id.refresh_activity_login_device_manager_list);
        recyclerView = findViewById(R.id.rv_activity_login_device_manager_list);
        tvBatchEdit = findViewById(R.id.tv_activity_login_device_manager_batch_exit);


        mAdapter = new LoginDeviceManagerRvAdapter();
        recyclerView.setAdapter(mAdapter);

        // The refresh layout's own load-more is turned off, and paging runs through the adapter's
        // load-more module set up in initListener.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getList(1);
            }
        });

    }

    @Override
    public void initData() {

        // Hands control to the presenter. Anything it pushes back lands in the adapter and views
        // found in initView.
        mPresenter.init();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        tvBatchEdit.setOnClickListener(this);

        // Load-more fires when 20 items remain before the end of the list, not only at the last
        // row.
        mAdapter.getLoadMoreModule().setPreLoadNumber(20);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getNextlist();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

                // Only the adapter position is passed, and the presenter decides what the
                // selection means.
                mPresenter.changeSelect(position);
            }
        });

    }

    @Override
    public void onClick(View v) {

        // When FastClickUtils reports a fast click, the tap is ignored entirely, whichever of the
        // three views it hit.
        if (FastClickUtils.IsFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_activity_login_device_manager_back:
                finish();
                break;
            case R.id.iv_activity_login_device_manager_edit:
                mPresenter.toChangeEdit();
                break;
            case R.id.tv_activity_login_device_manager_batch_exit:
                mPresenter.toCommitExit();
                break;
        }

    }

    @Override
    public void setLoadComplete() {
        // The null checks make these callbacks do nothing if the adapter has not been created.
        if (mAdapter != null) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setLoadEnd() {
        if (mAdapter != null) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void setList(List<UserLoginDevice> list, boolean isAll) {

        if (mAdapter != null) {
            // true uses setNewInstance and false uses setList. Both replace the rows shown, unlike
            // addList, which appends a page.
            if (isAll) {
                mAdapter.setNewInstance(list);
            } else {
                mAdapter.setList(list);
            }

        }
    }

    @Override
    public void addList(List<UserLoginDevice> list) {
        if (mAdapter != null) {
            mAdapter.addData(list);
        }
    }

    @Override
    public void setItemlist(int position, UserLoginDevice userLoginDevice) {
        if (mAdapter != null) {
            // Replaces the row at the given adapter position, so the position must fall within the
            // current data.
            mAdapter.setData(position, userLoginDevice);
        }
    }

    @Override
    public void setSelectCount(int count) {

    }

    @Override
    public void setEditStatus(boolean isEdit) {
        if (tvBatchEdit != null) {
            // Edit mode shows the batch-exit button and swaps the edit icon. Leaving edit mode
            // hides the button with GONE, so it keeps no space.
            tvBatchEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        }
        if (ivEdit != null) {
            ivEdit.setImageResource(isEdit ? R.drawable.icon_user_devices_edit : R.drawable.icon_user_devices_unedit);
        }
    }

    @Override
    public void dismissRefreshLoad() {
        // Finishes only while a refresh animation is running, so calling it after a load-more
        // leaves the header alone.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void toCodeCheck(Set<String> list) {
        // The set is copied because Bundle stores string lists only as an ArrayList. The set's
        // iteration order decides the order of the codes stored under DeleteDeviceCodes.
        ArrayList<String> arr = new ArrayList<>();
        for (String string : list) {
            arr.add(string);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("DeleteDeviceCodes", arr);
        BatchExitCodeActivity.toActivity(this, bundle);
    }

    @Override
    public LoginDeviceManagerActivityContract.Presenter getPresenter() {
        return new LoginDeviceManagerActivityPresenter();
    }

    @Override
    public LoginDeviceManagerActivityContract.View getMvpView() {
        return this;
    }

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, LoginDeviceManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();

        // Each call hands the fetched Resources to AutoSizeHelper.adaptResources through
        // runOnUiThread, which runs it at once on the UI thread and otherwise posts it, possibly
        // after this method returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AutoSizeHelper.adaptResources(LoginDeviceManagerActivity.this, resources);
            }
        });
        return super.getResources();
    }
}
