/*
 * Shows a paged, selectable list of ImageVideoInfo items for one device id. User actions such as
 * ticking an item, select all, download, delete and scrolling near the end go to the presenter.
 * The presenter answers through the View methods: appending a page, replacing or updating items,
 * the selected count and the select-all icon. initView must run before initListener, because the
 * listeners use the adapter and the RecyclerView it creates. Tapping an item opens
 * PalyVideoActivity with the item's AiVideoUrl.
 */
package com.almenia.android.ui.function.ai.video;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.almenia.android.R;
import com.almenia.data.bean.resp.ImageVideoInfo;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class AiVideoFragment  extends BaseMVPFragment<AiVideoFragmentContract.Presenter, AiVideoFragmentContract.View> implements AiVideoFragmentContract.View, View.OnClickListener, EndlessRecyclerViewScrollListener.OnLoadMoreListener {

    private long mDeviceId;
    private RecyclerView recyclerView;
    private ImageView ivAll,ivDownload,ivDel;
    private TextView tvAll;
    private TextView tvCount;
    private EndlessRecyclerViewScrollListener   scrollListener;
    private AiVideoRvAdapter mAdapter;
    /**
     * The id is held until initData passes it to the presenter.
     */
    public AiVideoFragment(long id){
        mDeviceId = id;
    }
    @Override
    public AiVideoFragmentContract.Presenter getPresenter() {
        return new AiVideoFragmentPresenter(getContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ai_video;
    }

    @Override
    public AiVideoFragmentContract.View getMvpView() {
        return this;
    }

    @Override
    public void setInfo() {

    }

    @Override
    public void initData() {
        // The id is set first, then the download manager, then page 1 is loaded and startRelust is
        // called.
        mPresenter.setDerviceId(mDeviceId);
        mPresenter.initDownManager();
        mPresenter.initData(1);
        mPresenter.startRelust();
    }

    @Override
    public void initListener() {
        ivAll.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        ivDownload.setOnClickListener(this);
        ivDel.setOnClickListener(this);
        // The cast needs the RecyclerView to already have a LinearLayoutManager, set outside this
        // code, before initListener runs.
        scrollListener =new EndlessRecyclerViewScrollListener((LinearLayoutManager) recyclerView.getLayoutManager(),this);
        recyclerView.addOnScrollListener(scrollListener);
        // Ticking an item's checkbox goes to the presenter by position and is separate from the
        // whole-item tap below.
        mAdapter.SetLisener(new ChooseVideoLisiner() {
            @Override
            public void choose(int position) {
                mPresenter.clickItem(position);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A null or empty URL only shows a short toast.
                if (TextUtils.isEmpty(mAdapter.getData().get(position).AiVideoUrl)){
                    ToastUtils.showShort("视频地址为空");
                }else {
                    PalyVideoActivity.toActivity( getContext(),mAdapter.getData().get(position).AiVideoUrl);
                }
            }
        });
    }

    @Override
    public void initView() {
        recyclerView = mContentView.findViewById(R.id.rv_fragment_ai_video_list);
        ivAll = mContentView.findViewById(R.id.iv_fragment_ai_video_all_check);
        tvAll = mContentView.findViewById(R.id.tv_fragment_ai_video_all_check);
        tvCount = mContentView.findViewById(R.id.tv_fragment_ai_video_check_count);
        ivDownload = mContentView.findViewById(R.id.iv_fragment_ai_video_download);
        ivDel = mContentView.findViewById(R.id.iv_fragment_ai_video_del);
        mAdapter  =new AiVideoRvAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.iv_fragment_ai_video_all_check:
            case   R.id.tv_fragment_ai_video_all_check:
                mPresenter.selectAll();
                break;
            case    R.id.iv_fragment_ai_video_download:
                mPresenter.toDownload();
                // The event id is reported after the download or delete request is sent.
                mPresenter.collectData("AIvideo_download_video");
                break;

            case    R.id.iv_fragment_ai_video_del:
                mPresenter.toDel();
                mPresenter.collectData("AIvideo_del_video");
                break;
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setList(List<ImageVideoInfo> list) {
        // Appends a page to the list instead of replacing it. Clearing the loading flag lets the
        // next scroll to the end request another page.
        if (mAdapter!=null){
            mAdapter.addData(list);
        }
        if (scrollListener!=null){
            scrollListener.setLoading(false);
        }
    }

    @Override
    public void setData(int postion, ImageVideoInfo imageVideoInfo) {
        if (mAdapter!=null){
            mAdapter.setData(postion,imageVideoInfo);
        }
    }

    @Override
    public void setNewData(List<ImageVideoInfo> list) {
        if (mAdapter!=null){
            // Replaces the whole list, unlike setList, which appends.
            mAdapter.setList(list);
        }
    }

    @Override
    public void setCount(int cunt) {
        if (tvCount!=null){
            // The count goes inside full-width parentheses in a second color: 3 shows as the white
            // label followed by （3）.
            String countStr = "<font color='#ffffff'>已选中</font><font color='#00ddff'>（"+cunt+"）</font>";
            tvCount.setText( Html.fromHtml(countStr));

        }
    }

    @Override
    public void setAllCheack(boolean isAllCheck) {
        ivAll.setImageResource(isAllCheck? R.drawable.icon_video_all_check: R.drawable.icon_video_all_uncheck);
    }

    /**
     * The listener's page and totalItemsCount are not passed on, so the presenter decides which
     * page comes next.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        mPresenter.initNextPag();
    }
}
