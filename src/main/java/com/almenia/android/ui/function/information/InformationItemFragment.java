/*
 * Shows one tab's news list. The presenter loads pages, and addList replaces or appends rows. The
 * adapter's load-more callback asks for the next page, and an item click opens the article in
 * WebViewActivity. A keyword can arrive from InformationFragment.setFilter before the presenter
 * exists. It is then kept in pendingKeyword and handed over in initData.
 */
package com.almenia.android.ui.function.information;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.almenia.android.R;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.NewInfo;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * 资讯 每一个页签的ViewPager
 */
public class InformationItemFragment extends BaseMVPFragment<InformationItemContract.Presenter, InformationItemContract.View> implements InformationItemContract.View, View.OnClickListener {

    private RecyclerView rv;

    private InformationRvAdapter adapter;

    private String pendingKeyword;

    @Override
    public InformationItemContract.Presenter getPresenter() {
        return new InformationItemPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information_item;
    }

    @Override
    public InformationItemContract.View getMvpView() {
        return this;
    }

    @Override
    public void initView() {

        rv = mContentView.findViewById(R.id.rv_information_list);
        adapter = new InformationRvAdapter();
        rv.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        // The load-more callback fires once the list is scrolled to within 20 items of its end.
        adapter.getLoadMoreModule().setPreLoadNumber(20);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (mPresenter != null) {
                    mPresenter.getNextList();
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull android.view.View view, int position) {
                BaseReqInfo info = new WebViewReqInfo();
                // The boolean tells mapJsonForWeb whether NewDetailUrl already has a query string.
                // Its result is appended straight onto that URL.
                String json = InformationItemFragment.this.adapter.getData().get(position).NewDetailUrl + info.mapJsonForWeb(InformationItemFragment.this.adapter.getData().get(position).NewDetailUrl.contains("?"));
                WebViewActivity.toActivity(getContext(), json);
            }
        });
    }

    @Override
    public void initData() {
        // The pending keyword is handed over once and cleared. The presenter ignores an empty one,
        // so a pending "" from a refresh changes nothing.
        if(pendingKeyword!=null){
            mPresenter.setInitKeyword(pendingKeyword);
            pendingKeyword =null;
        }
        mPresenter.initData(getArguments());
    }


    @Override
    public void onClick(View v) {

    }

    public void setKeyWord(String key) {
        // Before the presenter exists, only the latest keyword is kept; each later call overwrites
        // it.
        if(mPresenter != null) {
            mPresenter.setKeyword(key);
        }else{
           pendingKeyword = key;
        }
    }

    @Override
    public void addList(List<NewInfo> list, int currentPage) {
        if (adapter != null) {
            // Page 1 means a first load or a new keyword, so the rows are replaced; higher pages
            // append.
            if (currentPage == 1) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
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
    }

}
