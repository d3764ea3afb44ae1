/*
 * Fragment form of the paged refresh list: a pull-down header over a RecyclerView whose adapter
 * load-more module fetches further pages. initView builds the list from subclass factories.
 * initListener sends pulls to refresh(), taps to itemClick and end-of-list loads to loadNext(),
 * and the first onResume starts an automatic refresh. Results come back through the View methods:
 * replacing, updating and appending lists are posted to the activity's UI thread, while
 * single-item add and delete run on the calling thread. isFirst is shared by onResume,
 * showLoadEmpty and showLoadError, so a failed or empty load is refreshed again on the next
 * resume.
 */
package com.evtedex.commcon.widget.page;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.R;
import com.evtedex.commcon.widget.CustomLoadMoreView;
import com.evtedex.commcon.widget.base.LocalMVPFragment;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class BasePageRefreshFragment<P extends BasePageRefreshContract.Presenter<V>, V extends BasePageRefreshContract.View> extends LocalMVPFragment<P, V> implements BasePageRefreshContract.View {
    public SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected RecyclerView.LayoutManager mLinearLayoutManager;

    /**
     * Called once in initView; the load-more and click setup in initListener depend on the
     * returned adapter.
     */
    public abstract BaseQuickAdapter createAdapter();

    /**
     * Returning null skips the decoration.
     */
    public abstract RecyclerView.ItemDecoration createItemDecoration();

    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    /**
     * For example, after a load error the user leaves and comes back, and because showLoadError
     * set this true, onResume calls autoRefresh again.
     */
    private boolean isFirst = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_recycler;
    }

    @Override
    public void initData() {
        // Fragment arguments are a Bundle, so the Bundle overload of initData is used.
        mPresenter.initData(getArguments());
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
        mAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // With 6 here, loadNext() fires once an item among the last 6 positions is bound.
        mAdapter.getLoadMoreModule().setPreLoadNumber(6);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadNext();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        mRefreshLayout = (SmartRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.recycler_view);
        mLinearLayoutManager = createLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        RecyclerView.ItemDecoration itemDecoration = createItemDecoration();
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
        mAdapter = createAdapter();
        // Keeps a header visible together with the adapter's empty view.
        mAdapter.setHeaderWithEmptyEnable(true);
        mRecyclerView.setAdapter(mAdapter);
        final ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        mRefreshLayout.setRefreshHeader(classicsHeader);//指定Header
        mRefreshLayout.setEnableAutoLoadMore(false);
        // The refresh layout's footer is off; paging runs only through the adapter's load-more
        // module.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            // autoRefresh fires the OnRefreshListener above, which calls the presenter's
            // refresh().
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void showItems(List datas) {
        // Posted through the host activity because results may come from a background callback;
        // getActivity() must be non-null, so the fragment has to be attached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.setNewInstance(datas);
            }
        });
    }

    @Override
    public void updateItem(int index) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyItemChanged(index);
            }
        });
    }

    @Override
    public void deleteItem(int index) {
        // This and addItem change the adapter directly, so callers must already be on the UI
        // thread.
        mAdapter.removeAt(index);
    }

    @Override
    public void addItem(Object info) {
        mAdapter.addData(info);
    }

    @Override
    public void addItems(List list) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.addData(list);
            }
        });
    }

    @Override
    public void showFinishRefresh(boolean isAllList) {
        // The true branch puts the refresh layout in its no-more-data state and ends load-more.
        // The false branch stops the header animation and leaves load-more ready for the next
        // page.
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
    public void showFinishLoadMore(boolean isFinish) {
        if (isFinish) {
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
        mRefreshLayout.finishRefresh(false);
        // Marks both indicators as failed, since the error may come from a refresh or from a
        // loadNext() request.
        mAdapter.getLoadMoreModule().loadMoreFail();
        isFirst = true;
    }

}
