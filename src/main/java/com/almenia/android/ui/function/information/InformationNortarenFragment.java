/*
 * Shows a help page made of a cover image, a "more" link and a list of help topics. Whenever
 * initData runs, the presenter builds the topic list and hands it back through setList, which
 * fills the adapter. initListener attaches listeners to ivTop, tvMore and mAdapter, which initView
 * creates, so initView must run first. Tapping a topic or the "more" link opens WebViewActivity
 * with request parameters from WebViewReqInfo appended to the URL. Tapping the cover sends an
 * ACTION_VIEW intent for a fixed page.
 */
package com.almenia.android.ui.function.information;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.almenia.android.R;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.buildbean.InformationNortarenItemBean;
import com.almenia.data.bean.req.WebViewReqInfo;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 资讯快速入门
 */
public class InformationNortarenFragment extends BaseMVPFragment<InformationNortarenContract.Presenter, InformationNortarenContract.View>
        implements InformationNortarenContract.View, View.OnClickListener {

    /**
     * Root container whose background setBg swaps; it stays null until initView runs.
     */
    private FrameLayout flRoot;
    private ImageView ivTop;

    private TextView tvMore;
    private RecyclerView mRecyclerView;

    /**
     * Created in initView; both the item-click handler and setList read their data from it.
     */
    private InformationNortarenRvAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information_nortaren;
    }

    @Override
    public InformationNortarenContract.View getMvpView() {
        return this;
    }

    @Override
    public InformationNortarenContract.Presenter getPresenter() {
        // Builds a fresh presenter on each call rather than caching one.
        return new InformationNortarenPresenter();
    }

    @Override
    public void initData() {
        mPresenter.initData();
    }

    @Override
    public void initListener() {
        ivTop.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull android.view.View view, int i) {
                BaseReqInfo webViewReqInfo = new WebViewReqInfo();
                // Passing whether the topic URL already contains "?" tells mapJsonForWeb how the
                // appended parameters must join the existing query. The presenter's URLs all carry
                // "?id=", so true is passed for each of them.
                String url = mAdapter.getData().get(i).url + webViewReqInfo.mapJsonForWeb(mAdapter.getData().get(i).url.contains("?"));
                WebViewActivity.toActivity(getContext(), url, false);
            }
        });
    }

    @Override
    public void initView() {
        flRoot = mContentView.findViewById(R.id.fl_information_nortaren_root);
        ivTop = mContentView.findViewById(R.id.iv_information_nortaren_top_cover);
        tvMore = mContentView.findViewById(R.id.tv_information_nortaren_more);
        mRecyclerView = mContentView.findViewById(R.id.rv_information_nortaren_list);
        mAdapter = new InformationNortarenRvAdapter();
        mRecyclerView.setAdapter(mAdapter);

        applyBackgroundMode();
    }


    private void applyBackgroundMode() {
    }

    /**
     * Maps an id to a root background: 2, 3, 11 or 12 give icon_default_t30, 1 or 4 give
     * icon_default_t10, 6 gives icon_default_h07, 9 gives icon_default_t50, and -1 gives
     * bg_last_banner_view. Any other value gets icon_default_t. Before initView, flRoot is null
     * and the call does nothing.
     */
    public void setBg(long id) {
        if (flRoot != null) {
            if (id == 3 || id == 2 || id == 12 | id == 11) {
                flRoot.setBackgroundResource(R.drawable.icon_default_t30);
            } else if (id == 4 || id == 1) {
                flRoot.setBackgroundResource(R.drawable.icon_default_t10);
            } else if (id == 6) {
                flRoot.setBackgroundResource(R.drawable.icon_default_h07);
            } else if (id == 9) {
                flRoot.setBackgroundResource(R.drawable.icon_default_t50);
            } else if (id == -1) {
                flRoot.setBackgroundResource(R.drawable.bg_last_banner_view);
            } else {
                flRoot.setBackgroundResource(R.drawable.icon_default_t);
            }
        }
    }

    @Override
    public void onClick(android.view.View v) {
        int id = v.getId();
        if (id == R.id.iv_information_nortaren_top_cover) {
            Intent intentFB = new Intent();
            intentFB.setAction(Intent.ACTION_VIEW);
            // An implicit VIEW intent, so the system picks whichever installed app handles this
            // link.
            Uri contentUrl = Uri.parse("https://www.facebook.com/Sample-Page-100000000000000");
            intentFB.setData(contentUrl);
            startActivity(intentFB);
        } else if (id == R.id.tv_information_nortaren_more) {
            WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
            // The fixed help URL has no query string, hence false for the separator flag.
            String url = "http://www.phonehelp.example/mobile-app-more-help.html" + webViewReqInfo.mapJsonForWeb(false);
            WebViewActivity.toActivity(getContext(), url, false);
        }
    }

    @Override
    public void setList(List<InformationNortarenItemBean> list) {
        // Guards against a list arriving before initView has created the adapter; such a list is
        // dropped, not queued.
        if (mAdapter != null) {
            mAdapter.setList(list);
        }
    }
}
