/*
 * Shows a paged list inside a dialog fragment. initView builds a vertical RecyclerView with the
 * subclass adapter and an optional decoration inside a SmartRefreshLayout, and initData sends
 * pull-to-refresh, item clicks and load-more to the presenter. The first onResume starts an
 * automatic refresh, guarded by isFirst; the empty and error callbacks set it again, so the next
 * resume refreshes again. Each view callback the presenter calls posts its work through
 * getActivity().runOnUiThread, so results may arrive on any thread.
 */
package com.evtedex.commcon.widget.page;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.R;
import com.evtedex.commcon.widget.CustomLoadMoreView;
import com.evtedex.commcon.widget.base.LocalMVPFragmentDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class BasePageRefreshFragmentDialog<P extends BasePageRefreshContract.Presenter<V>, V  extends BasePageRefreshContract.View> extends LocalMVPFragmentDialog<P, V> implements BasePageRefreshContract.View {

    protected BaseQuickAdapter mAdapter;

    protected RecyclerView mRecyclerView;

    protected SmartRefreshLayout mRefreshLayout;
    // 是否触发加载
    private boolean isFirst = true;
    private LinearLayoutManager mLinearLayoutManager;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_recycler;
    }
    // 创建adpter
    public abstract BaseQuickAdapter createAdapter();

    /**
     * May return null, in which case initView adds no decoration.
     */
    public abstract RecyclerView.ItemDecoration createItemDecoration();
    @Override
    public void initView() {
        super.initView();
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
        mRecyclerView = mContentView.findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        // 设置adpter
        mAdapter =  createAdapter();
        // The adapter is only created here, so initData, which uses mAdapter, must run after
        // initView.
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setEnableAutoLoadMore(false);
        // The layout's own load-more footer is turned off. Paging is done by the adapter's
        // load-more module set up in initData, and the layout only handles pull-to-refresh.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refresh();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mPresenter.itemClick(position);
            }
        });
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires once the list is scrolled to within six items of its end, before the
        // bottom is reached.
        mAdapter.getLoadMoreModule().setPreLoadNumber(6);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadNext();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    // 返回到当前页面是否需要重新刷新数据
    public void resume() {
        // isFirst allows one automatic refresh each time it is set. It is cleared here and set
        // again only by showLoadEmpty or showLoadError, so resuming after a successful load keeps
        // the current data.
        if (isFirst) {
            isFirst = false;
            mRefreshLayout.autoRefresh();
        }
    }


    @Override
    public void showLoadEmpty() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passing false ends the refresh header as failed. Setting isFirst back makes the
                // next onResume retry with an automatic refresh.
                mRefreshLayout.finishRefresh(false);
                isFirst = true;
            }
        });
    }

    @Override
    public void showFinishLoadMore(boolean isLastPage) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On the last page, loadMoreEnd stops the adapter from calling onLoadMore again
                // and setNoMoreData marks the layout. Otherwise loadMoreComplete lets the next
                // scroll near the end load another page.
                if (isLastPage) {
                    mRefreshLayout.setNoMoreData(true);
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mRefreshLayout.finishRefresh();
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void showItems(List datas) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces the adapter's whole list with datas; loadSuccess calls this for page 1.
                mAdapter.setNewInstance(datas);
            }
        });
    }

    @Override
    public void showFinishRefresh(boolean isLastPage) {
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Same branches as showFinishLoadMore. A refresh that returns a single last page
                // takes the first branch, so load-more is ended straight away.
                if (isLastPage) {
                    mRefreshLayout.setNoMoreData(true);
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mRefreshLayout.finishRefresh();
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void showLoadError() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.finishRefresh(false);
                // loadMoreFail puts the load-more footer into its failed state, and isFirst is set
                // again so the next resume refreshes.
                mAdapter.getLoadMoreModule().loadMoreFail();
                isFirst = true;
            }
        });
    }

    @Override
    public void deleteItem(int index) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.removeAt(index);
            }
        });
    }

    @Override
    public void addItem(Object info) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.addData(info);
            }
        });
    }

    @Override
    public void addItems(List info) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Appends the list after the current items; loadSuccess uses this for every page
                // after the first.
                mAdapter.addData(info);
            }
        });
    }

    @Override
    public void updateItem(int position) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only rebinds the row at position, so the item's data must already have been
                // changed in place.
                mAdapter.notifyItemChanged(position);
            }
        });
    }
}
