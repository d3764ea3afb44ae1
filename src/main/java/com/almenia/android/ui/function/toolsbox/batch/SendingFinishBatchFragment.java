/*
 * Shows a list of the user's files with a check box per row, where tapping a row toggles its
 * selection. The base fragment calls initView, which creates the adapter, before the presenter's
 * init is triggered from initData. The presenter loads the data and pushes icons, the list and the
 * selection back through the setter methods of the view contract.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.almenia.android.R;
import com.almenia.data.bean.resp.FileInfoResp;
import com.almenia.data.bean.resp.SignFilePath;

import java.util.HashMap;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class SendingFinishBatchFragment extends BaseMVPFragment<SendingFinishBatchContract.Presenter,SendingFinishBatchContract.View> implements SendingFinishBatchContract.View{
    private RecyclerView recyclerView;
    private SendingFinishBatchRvAdapter mAdapter;


    @Override
    public void initListener() {
        // The listener is attached to mAdapter, so this must run after initView has created it, or
        // it throws a NullPointerException. Only the tap position goes to the presenter, which
        // indexes its own list with it.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull android.view.View view, int position) {
                mPresenter.onItemClick(position);
            }
        });
    }

    @Override
    public SendingFinishBatchContract.Presenter getPresenter() {
        // A new presenter is built on every call, so all file and selection state lives in
        // whichever instance the base class keeps.
        return new SendingFinishBatchPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sending_finish_batch;
    }

    @Override
    public SendingFinishBatchContract.View getMvpView() {
        return this;
    }

    @Override
    public void initView(){
        recyclerView = (RecyclerView)mContentView.findViewById(R.id.rv_fragment_sending_finish_batch);
        mAdapter = new SendingFinishBatchRvAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mPresenter.init();
    }


    @Override
    public void setView1() {

    }

    @Override
    public void setAdapterIcons(List<SignFilePath> signIcons) {
        // The guard skips presenter callbacks that arrive before initView has created the adapter.
        if(mAdapter != null){
            mAdapter.setIcons(signIcons);
        }
    }

    @Override
    public void setAdapterSelect(HashMap<Long, FileInfoResp> selectFiles) {
        if(mAdapter != null){
            mAdapter.setSelectMap(selectFiles);
            // setSelectMap only rebuilds the adapter's id list, so a full redraw is needed for the
            // check boxes to change.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setList(List<FileInfoResp> list, boolean isFirst) {
        if(mAdapter != null){
            // The presenter passes true only once, so the first load goes through setNewInstance
            // and every later load goes through setList.
            if(isFirst){
                mAdapter.setNewInstance(list);
            }else{
                mAdapter.setList(list);
            }
        }
    }
}
