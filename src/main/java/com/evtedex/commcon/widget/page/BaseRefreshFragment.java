/*
 * Wraps a subclass layout, inflated into the view_sub frame, in a SmartRefreshLayout that only
 * does pull-to-refresh. A pull or the first onResume calls the presenter's refresh, and the
 * presenter ends the refresh through showLoadSuccess, showLoadEmpty or showLoadError. The last two
 * set isFirst again, so the next resume refreshes automatically.
 */
package com.evtedex.commcon.widget.page;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evtedex.commcon.R;
import com.evtedex.commcon.widget.base.LocalMVPFragment;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public abstract class BaseRefreshFragment<P extends BaseRefreshContract.Presenter<V>, V  extends BaseRefreshContract.View> extends LocalMVPFragment<P, V> implements BaseRefreshContract.View {

    public SmartRefreshLayout mRefreshLayout;
    // 是否触发加载
    protected boolean isFirst = true;
    // 子View Container
    protected FrameLayout mViewSub;

    public abstract int getLayoutChildId();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refresh_subview;
    }

    @Override
    public void initView() {
        super.initView();
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
        mViewSub = mContentView.findViewById(R.id.view_sub);
        if (mViewSub != null) {
            // Inflated without a parent, so the child gets its MATCH_PARENT frame params here.
            // Without a view_sub frame the child layout is never inflated.
            View childView = LayoutInflater.from(getContext()).inflate(getLayoutChildId(), null,false);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            mViewSub.addView(childView, layoutParams);
        }
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setEnableAutoLoadMore(false);
        // Load-more is off, so this page only refreshes as a whole.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // 初始化数据
    }

    @Override
    public void initListener() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refresh();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            // Cleared before autoRefresh, so later resumes keep the data until an empty or error
            // result sets it again.
            isFirst = false;
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void showLoadEmpty() {
        mRefreshLayout.finishRefresh(false);
        isFirst = true;
    }

    @Override
    public void showLoadSuccess() {
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void showLoadError() {
        mRefreshLayout.finishRefresh(false);
        isFirst = true;
    }
}
