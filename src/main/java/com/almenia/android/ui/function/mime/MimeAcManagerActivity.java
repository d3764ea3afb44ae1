/*
 * Shows the user's authorizations as a paged list whose rows open a detail screen. initView builds
 * the RecyclerView with a MimeAcManagerRvAdapter inside a SmartRefreshLayout whose pull-down asks
 * the presenter for page 1. initListener wires load-more to getNestlist and a row tap to
 * MimeAcManagerInfoActivity, passing the tapped item in a Bundle. The presenter answers through
 * the View methods: setList, addList and notifyItemChanged change rows, setLoadComplete and
 * setLoadEnd drive the load-more footer, and dismissRefreshLoad ends the pull indicator.
 * initListener uses the adapter that initView creates, so initView has to run first.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.almenia.android.R;
import com.almenia.data.bean.resp.AuthorizationListBean;

import java.util.List;

/**
 * 我的 账号管理
 */

public class MimeAcManagerActivity extends LocalMVPActivity<MimeAcManagerContract.Presenter, MimeAcManagerContract.View>
        implements MimeAcManagerContract.View, View.OnClickListener {
    private ImageView ivBack;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private MimeAcManagerRvAdapter mAdapter;

    @Override
    public MimeAcManagerContract.Presenter getPresenter() {
        return new MimeAcManagerPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mime_ac_manager;
    }

    @Override
    public MimeAcManagerContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.init();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        // Load-more fires once the user scrolls within 20 items of the end, so the next page is
        // requested before the bottom is reached.
        mAdapter.getLoadMoreModule().setPreLoadNumber(20);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getNestlist();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row is read from the adapter's data at the given position and cast to
                // Parcelable; the cast throws at runtime unless the bean implements Parcelable.
                // The detail screen receives it under the key AuthorizationListBean.
                bundle.putParcelable("AuthorizationListBean", (Parcelable) mAdapter.getData().get(position));
                MimeAcManagerInfoActivity.toActivity(MimeAcManagerActivity.this, bundle);
            }
        });
    }

    @Override
    public void initView() {
        // The base initView runs before any view here is looked up or configured.
        super.initView();
        ivBack = findViewById(R.id.iv_activity_mime_ac_manager_back);
        smartRefreshLayout = findViewById(R.id.refresh_activity_mime_ac_manager_list);
        recyclerView = findViewById(R.id.rv_activity_mime_ac_manager_list);
        mAdapter = new MimeAcManagerRvAdapter();
        recyclerView.setAdapter(mAdapter);
        //不启动 加载更多模式
        smartRefreshLayout.setEnableLoadMore(false);
        // Paging is left to the adapter's load-more module and only pull-down refresh is kept, so
        // the two cannot both request pages.
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getList(1);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_activity_mime_ac_manager_back) {
            finish();
        }
    }

    /**
     * 设置回调
     */
    @Override
    public void setList(List<AuthorizationListBean> result) {

        // setList replaces every row. The empty view is set on each call, so an empty result shows
        // the ac_empty_view layout instead of a blank list.
        if (mAdapter != null) {
            mAdapter.setList(result);
            mAdapter.setEmptyView(R.layout.ac_empty_view);
        }
    }

    @Override
    public void addList(List<AuthorizationListBean> result) {
        if (mAdapter != null) {
            mAdapter.addData(result);
        }
    }

    /**
     * 项目改变
     *
     * @param position 位置
     * @param item     项目
     */
    @Override
    public void notifyItemChanged(int position, AuthorizationListBean item) {
        if (mAdapter != null) {
            // A position outside the current data is caught and only logged, so a stale position
            // leaves the list unchanged instead of crashing the screen.
            try {
                mAdapter.setData(position, item);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setLoadComplete() {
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
    public void dismissRefreshLoad() {
        // The isRefreshing check makes this do nothing after a load-more or the first load, when
        // no pull is in progress.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh(true);
        }
    }

    /**
     * Starts the screen with no extras; it loads its own data in initData.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, MimeAcManagerActivity.class);
        context.startActivity(intent);
    }
}
