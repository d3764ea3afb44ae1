/*
 * Shows the install log as a pull-to-refresh list of batch rows, and each row can expand to show
 * its per-device results. The fragment is the view half of an MVP pair. The first load, a pull and
 * toRefreshList all call the presenter's init, which sends rows back through setList and ends the
 * refresh animation through dismissRefreshLoad. Tapping a row's details button asks the presenter
 * to flip that row's expanded flag, unless the batch still has an entry installing.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.R;
import com.almenia.data.bean.resp.InstallBatchInfo;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 传输记录-子页面
 */
public class LoadRecordChildFragment extends BaseMVPFragment<LoadRecordChildFragmentContract.Presenter, LoadRecordChildFragmentContract.View> implements LoadRecordChildFragmentContract.View {
    private LoadRecordChildFragmentRvAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;

    @Override
    public LoadRecordChildFragmentContract.Presenter getPresenter() {
        return new LoadRecordChildFragmentPresenter();
    }

    @Override
    public void dismissRefreshLoad() {
        // Finishes the header only while a pull is in progress, so the first load from initData,
        // which starts no refresh, leaves the layout alone. The presenter's error path also calls
        // this.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_load_record_child;
    }

    @Override
    public LoadRecordChildFragmentContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.init();
    }

    @Override
    public void initListener() {
        // Uses the adapter built in initView, so initView must have run before this method.
        adapter.addChildClickViewIds(R.id.tv_fragment_load_record_item_details);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_fragment_load_record_item_details) {
                    // Reads the fragment's adapter field, because the listener's own adapter
                    // parameter shadows it. A batch flagged isHasInstalling shows a toast instead
                    // of expanding.
                    if (!LoadRecordChildFragment.this.adapter.getData().get(position).isHasInstalling) {
                        // The presenter indexes its own list with this position. That works only
                        // because the adapter shows that same list in the same order.
                        mPresenter.openItem(position);
                    } else {
                        Toaster.show(getContext().getResources().getString(R.string.app_installing));
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        smartRefreshLayout = mContentView.findViewById(R.id.refresh_smart_layout);
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.rv_fragment_load_record_child_list);
        adapter = new LoadRecordChildFragmentRvAdapter();
        recyclerView.setAdapter(adapter);
        // Load-more is off, because one request returns the whole log and a pull reloads it in
        // full.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.init();
            }
        });
    }

    @Override
    public void setData(int position, InstallBatchInfo data) {
        if (adapter != null) {
            // Replaces the row at position with the toggled item, so only that row is rebound.
            adapter.setData(position,data);
        }
    }

    @Override
    public void setList(List<InstallBatchInfo> list, boolean bool) {
        if (adapter != null) {
            // True only on the presenter's first successful load, which goes through
            // setNewInstance; later loads go through setList.
            if(bool){
                adapter.setNewInstance(list);
            }else{
                adapter.setList(list);
            }

        }
    }

    /**
     * Lets a caller reload the log by the same path as a pull, but without starting the refresh
     * header.
     */
    public void toRefreshList() {
        mPresenter.init();
    }
}
