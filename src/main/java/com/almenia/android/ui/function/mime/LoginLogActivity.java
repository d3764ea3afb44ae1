/*
 * Shows the user's login history as a paged list. initView builds the RecyclerView with a
 * LoginLogListRvAdapter and a SmartRefreshLayout whose pull-down asks the presenter for page 1.
 * initListener wires the adapter's load-more to getNestlist, and initData calls mPresenter.init to
 * load the first page. The presenter answers through the View methods: setList and addList fill
 * rows, setLoadComplete and setLoadEnd drive the load-more footer, and dismissRefreshLoad ends the
 * pull indicator. initListener uses the adapter that initView creates, so initView has to run
 * first.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.almenia.android.R;
import com.almenia.data.bean.resp.LoginInfo;

import java.util.List;

/**
 * 设置 登陆日志
 */

public class LoginLogActivity extends LocalMVPActivity<LoginLogActivityContract.Presenter, LoginLogActivityContract.View> implements LoginLogActivityContract.View, View.OnClickListener {
    private ImageView ivBack;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private LoginLogListRvAdapter adapter;

    @Override
    public LoginLogActivityContract.Presenter getPresenter() {
        return new LoginLogActivityPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_log;
    }

    @Override
    public LoginLogActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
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
        adapter.getLoadMoreModule().setPreLoadNumber(20);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getNestlist();
            }
        });
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_activity_login_log_back);
        smartRefreshLayout = findViewById(R.id.refresh_login_log_list);
        recyclerView = findViewById(R.id.rv_activity_login_log_list);
        adapter = new LoginLogListRvAdapter();
        recyclerView.setAdapter(adapter);
        //不启动 加载更多模式
        smartRefreshLayout.setEnableLoadMore(false);
        // Paging is left to the adapter's load-more module and only pull-down refresh is kept
        // here, so the two cannot both request pages.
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
        if (v.getId() == R.id.iv_activity_login_log_back) {
            finish();
        }
    }

    /**
     * 设置回调
     */
    @Override
    public void setList(List<LoginInfo> result, boolean single) {
        // single true goes through setNewInstance, otherwise setList; the presenter passes true
        // only on its first page-1 load. The null check covers calls arriving before initView.
        if (adapter != null) {
            if (single)
                adapter.setNewInstance(result);
            else
                adapter.setList(result);
        }
    }

    @Override
    public void addList(List<LoginInfo> result) {
        if (adapter != null) {
            adapter.addData(result);
        }
    }

    @Override
    public void setLoadComplete() {
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void setLoadEnd() {
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreEnd();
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
        Intent intent = new Intent(context, LoginLogActivity.class);
        context.startActivity(intent);
    }
}
