/*
 * Shows the patch-use history list. Pull-to-refresh is handled by SmartRefreshLayout, and paging
 * by the adapter's load-more module. The presenter drives the screen: setList replaces the rows
 * and addList appends a page, while dismissRefreshLoad, setLoadComplete and setLoadEnd end the
 * pull or page-load spinners. Taps on row children either expand a row in place or copy its patch
 * code or its success or failure device ids to the clipboard.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.JsonUtil;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.R;
import com.almenia.data.bean.resp.PatchPackage;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 补丁使用历史
 */
public class PatchesHistoryActivity extends LocalMVPActivity<PatchesHistoryContract.Presenter, PatchesHistoryContract.View>
        implements PatchesHistoryContract.View, View.OnClickListener {
    /**
     * Starts this screen from any Context; no extras are passed.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, PatchesHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public PatchesHistoryContract.Presenter getPresenter() {
        // Creates a new PatchesHistoryPresenter on every call.
        return new PatchesHistoryPresenter();
    }

    private RecyclerView recyclerView;
    private PatchesHistoryListRvAdapter adapter;
    private ImageView ivBack;
    private SmartRefreshLayout smartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_patches_history;
    }

    @Override
    public PatchesHistoryContract.View getMvpView() {
        return this;
    }

    @Override
    public void initView() {
        super.initView();
        ivBack = findViewById(R.id.ivBack);
        smartRefreshLayout = findViewById(R.id.refresh);

        recyclerView = findViewById(R.id.rvList);
        adapter = new PatchesHistoryListRvAdapter();
        recyclerView.setAdapter(adapter);

        // Load-more is turned off on the refresh layout, because paging goes through the adapter's
        // own load-more module instead.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(classicsHeader);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads with ID -1, while paging goes through getNextList.
                mPresenter.getList(-1);
            }
        });
    }

    @Override
    public void initData() {
        // The first load is left to the presenter's init.
        mPresenter.init();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        // Asks for the next page when 20 items remain before the end of the list, not only when
        // the very bottom is reached.
        adapter.getLoadMoreModule().setPreLoadNumber(20);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getNextList();
            }
        });
        // Only these four child view ids reach the listener below.
        adapter.addChildClickViewIds(R.id.tvOpenAll, R.id.tvCopy, R.id.tvFailCopy, R.id.tvSuccessCopy);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                switch (view.getId()) {
                    case R.id.tvOpenAll:
                        List<PatchPackage> patchPackages = adapter.getData();
                        // Flips isOpen on the data item itself and redraws only that row.
                        patchPackages.get(i).isOpen = !patchPackages.get(i).isOpen;
                        adapter.notifyItemChanged(i);
                        // Logs the whole data list as JSON on every toggle.
                        Log.e("devlog", "列表数据" + JsonUtil.toJson(adapter.getData()));

                        break;
                    case R.id.tvCopy:
                        ClipboardUtils.copyText(adapter.getData().get(i).PatchCode);
                        Toaster.show(R.string.copy_over);
                        break;
                    case R.id.tvFailCopy:
                        StringBuilder stringBuilder2 = new StringBuilder();
                        // Joins the ids one per line, each followed by a newline. For example, [7,
                        // 9] is copied as "7\n9\n".
                        for (Long id : adapter.getData().get(i).FailDevices) {
                            stringBuilder2.append(id + "\n");
                        }
                        ClipboardUtils.copyText(stringBuilder2.toString());
                        Toaster.show(R.string.copy_over);
                        break;
                    case R.id.tvSuccessCopy:
                        StringBuilder stringBuilder = new StringBuilder();
                        for (Long id : adapter.getData().get(i).SuccessDevices) {
                            stringBuilder.append(id + "\n");
                        }
                        ClipboardUtils.copyText(stringBuilder.toString());
                        Toaster.show(R.string.copy_over);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void setList(List<PatchPackage> patchPackageList) {
        if (adapter != null) {
            adapter.setList(patchPackageList);
            // The empty view is set after the data, so an empty result shows the placeholder
            // layout.
            adapter.setEmptyView(R.layout.ac_empty_view);
        }

    }

    @Override
    public void addList(List<PatchPackage> patchPackageList) {
        if (adapter != null) {
            adapter.addData(patchPackageList);
        }
    }

    @Override
    public void dismissRefreshLoad() {
        // Finishes only an active pull, so calls made after a page load do nothing.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void setLoadComplete() {
        if (adapter != null) {
            // Marks the page as loaded so more pages can still be requested.
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setLoadEnd() {
        if (adapter != null) {
            // Marks the end of the data so the load-more listener stops asking for pages.
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
