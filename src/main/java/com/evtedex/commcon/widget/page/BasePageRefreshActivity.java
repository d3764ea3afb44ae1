/*
 * Activity form of the paged refresh list: a SmartRefreshLayout pull-down header sits over a
 * RecyclerView whose BaseQuickAdapter load-more module asks for further pages. initView builds the
 * list from the subclass factories. initListener sends pulls to refresh(), taps to itemClick and
 * end-of-list loads to loadNext(). The first onResume starts an automatic refresh. The presenter
 * answers through the View methods: list changes are posted with runOnUiThread, while the finish
 * and error methods act on the calling thread.
 */
package com.evtedex.commcon.widget.page;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.AlphaInAnimation;
import com.evtedex.commcon.R;
import com.evtedex.commcon.widget.CustomLoadMoreView;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class BasePageRefreshActivity<P extends BasePageRefreshContract.Presenter<V>, V extends BasePageRefreshContract.View> extends LocalMVPActivity<P, V> implements BasePageRefreshContract.View {
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;

    /**
     * Private here, unlike in the fragment classes; subclasses change it only through
     * createLayoutManager.
     */
    private RecyclerView.LayoutManager mLinearLayoutManager;

    public abstract BaseQuickAdapter createAdapter();

    public abstract RecyclerView.ItemDecoration createItemDecoration();

    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    /**
     * Cleared on the first onResume. Only showLoadEmpty sets it back, so an empty result is
     * refreshed again on the next resume, while showLoadError leaves it false.
     */
    private boolean isFirst = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_recycler;
    }

    @Override
    public void initData() {
        // An activity gets its arguments from its Intent, so the Intent overload of initData is
        // used.
        mPresenter.initData(getIntent());
    }


    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.refresh();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mPresenter.itemClick(position);
            }
        });

        // Load-more setup reads mAdapter, so initListener must run after initView.
        mAdapter.setAdapterAnimation(new AlphaInAnimation());
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // With a pre-load number of 4, loadNext() is requested once an item among the last 4
        // positions is bound, before the user reaches the end.
        mAdapter.getLoadMoreModule().setPreLoadNumber(4);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The load-more row stays in its loading state until showFinishLoadMore or
                // showLoadError reports back.
                mPresenter.loadNext();
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = createLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
        final ClassicsHeader classicsHeader = new ClassicsHeader(this);
        mRefreshLayout.setRefreshHeader(classicsHeader);//指定Header
        // Paging runs through the adapter's load-more module, not through the refresh layout's
        // footer.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            // autoRefresh fires the OnRefreshListener set in initListener, so the first page loads
            // without a pull.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void showItems(List datas) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // setNewInstance replaces the whole list, which suits a refresh; later pages are
                // appended through addItems.
                mAdapter.setNewInstance(datas);
            }
        });
    }

    @Override
    public void updateItem(int index) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyItemChanged(index);
            }
        });
    }

    @Override
    public void deleteItem(int index) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.removeAt(index);
            }
        });
    }

    @Override
    public void addItem(Object info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.addData(info);
            }
        });
    }

    @Override
    public void addItems(List datas) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.addData(datas);
            }
        });
    }

    @Override
    public void showFinishRefresh(boolean isAllList) {
        // The true branch marks no more data in the refresh layout and moves the load-more row to
        // its end state. The false branch ends the header animation and completes load-more so
        // scrolling can ask for the next page.
        if (isAllList) {
            mRefreshLayout.setNoMoreData(true);
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mRefreshLayout.finishRefresh();
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showFinishLoadMore(boolean isAllList) {
        if (isAllList) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    public void showLoadEmpty() {
        mRefreshLayout.finishRefresh(false);
        isFirst = true;
    }


    public void showLoadError() {
        // An error may come from either a refresh or a page request, so both the header and the
        // load-more row are marked as failed.
        mRefreshLayout.finishRefresh(false);
        mAdapter.getLoadMoreModule().loadMoreFail();
    }

}
