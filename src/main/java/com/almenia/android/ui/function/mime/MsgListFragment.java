/*
 * Shows the messages of the type passed in its arguments, with pull-to-refresh and load-more
 * driven by the adapter. It forwards its arguments to MsgListPresenter.init, a pull to getList(1),
 * the load-more trigger to getNestlist and an item tap to toSkip. The presenter answers through
 * setList, addList, setLoadComplete, setLoadEnd, dismissRefreshLoad and the two navigation calls.
 * initListener relies on the adapter that initView creates.
 */
package com.almenia.android.ui.function.mime;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.CustomLoadMoreView;
import com.evtedex.utils.StringUtil;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.almenia.android.R;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.bean.resp.MsgInfo;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class MsgListFragment extends BaseMVPFragment<MsgListContract.Presenter, MsgListContract.View>
        implements MsgListContract.View {

    /**
     * 下拉刷新控件
     */
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * 消息列表
     */
    private RecyclerView recyclerView;
    /**
     * 消息列表适配器
     */
    private MsgActivityListRvAdapter adapter;

    @Override
    public MsgListContract.Presenter getPresenter() {
        return new MsgListPresenter();
    }

    @Override
    public MsgListContract.View getMvpView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_msg_list;
    }


    @Override
    public void initData() {
        mPresenter.init(this.getArguments());
    }

    @Override
    public void initListener() {
        //上拉加载更多
        adapter.getLoadMoreModule().setPreLoadNumber(20);
        // With the pre-load number of 20, load-more fires once the list is scrolled to within 20
        // items of its end; this custom view shows the loading state.
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each trigger asks for the next page; the presenter is expected to close it with
                // setLoadComplete or setLoadEnd.
                mPresenter.getNestlist();
            }
        });
        //列表点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The tapped item is looked up by its position in the adapter's data.
                mPresenter.toSkip(adapter.getData().get(i));
            }
        });
    }


    @Override
    public void initView() {
        smartRefreshLayout = (SmartRefreshLayout) mContentView.findViewById(R.id.refresh_fragment_msg_list);
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.rv_fragment_msg_list);

        adapter = new MsgActivityListRvAdapter();
        recyclerView.setAdapter(adapter);

        // The layout's own load-more is off because paging runs through the adapter's load-more
        // module; the layout only handles pull-to-refresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull asks for the list again, passing 1; dismissRefreshLoad ends the spinner.
                mPresenter.getList(1);
            }
        });
    }

    @Override
    public void setList(List<MsgInfo> data, boolean isToEnd) {
        if (adapter != null) {

            // When isToEnd is true, setNewInstance takes the given list as the adapter's data;
            // when false, setList replaces the contents.
            if (isToEnd) {
                adapter.setNewInstance(data);
            } else {
                adapter.setList(data);
            }

        }

    }

    @Override
    public void addList(List<MsgInfo> msgList) {
        if (adapter != null) {
            // Appends a later page after the items already shown.
            adapter.addData(msgList);
        }
    }

    @Override
    public void setLoadComplete() {
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * 停止加载
     */
    @Override
    public void setLoadEnd() {
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void dismissRefreshLoad() {
        // Finishes only a refresh that is in progress, so a call after a load-more leaves the
        // header alone.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void toBuyWeb(String linkUrl) {
        // A blank link is ignored rather than opening an empty page.
        if (StringUtil.isBlank(linkUrl))
            return;
        WebViewActivity.toActivity(getActivity(), linkUrl);
    }

    @Override
    public void toCustomService(String QQNumber) {
        if (StringUtil.isBlank(QQNumber))
            return;

        // The string is used unchanged as the URI for ACTION_VIEW.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        String url = QQNumber;
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can handle this link; ignore the tap.
        }
    }

}
