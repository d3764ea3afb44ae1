/*
 * Shows a full-screen list of selectable lines, filled with whatever the presenter sends through
 * setSetList. Tapping a row passes that row's type to the presenter, and the save label asks the
 * presenter to save. The screen closes with a success toast only when toSaveFinish is called back.
 * Only the first list of the shared contract appears here, so setSetListOp does nothing.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.hjq.toast.Toaster;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.ChangeLineBean;

import java.util.List;

public class ChangeLineActivity extends LocalMVPActivity<ChangeLineContract.Presenter,ChangeLineContract.View> implements ChangeLineContract.View,View.OnClickListener {

    @Override
    public ChangeLineContract.Presenter getPresenter() {
        return new ChangeLinePresenter();
    }
    public static void toActivity(Context context ){
        Intent intent=new Intent(context,ChangeLineActivity.class);
        context.startActivity(intent);
    }
    private ImageView ivBack;
    private RecyclerView recyclerView;
    private TextView tvSaveFinish;
    private ChangeLineRvAdapter mAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_line;
    }

    @Override
    public ChangeLineContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.init();
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvSaveFinish.setOnClickListener(this);
        // The presenter receives the row's mType, not its position.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mPresenter.onItemClick(mAdapter.getData().get(position).mType);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        ivBack = findViewById(R.id.iv_activity_login_log_back);
        recyclerView = findViewById(R.id.rv_change_line);
        tvSaveFinish = findViewById(R.id.tv_change_line_save_finish);
        // initListener needs this adapter to exist when it registers the row click handler.
        mAdapter = new ChangeLineRvAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_activity_login_log_back:
                finish();
                break;
            case R.id.tv_change_line_save_finish:
                // Saving does not close the screen here; closing happens in toSaveFinish.
                mPresenter.toSaveFinish();
                break;
        }
    }

    @Override
    public void setSetList(List<ChangeLineBean> beanList) {
        // Skips updates that arrive before initView has created the adapter.
        if(mAdapter!=null){
            mAdapter.setList(beanList);
        }
    }

    /**
     * The activity has no second list, so this call has no effect.
     */
    @Override
    public void setSetListOp(List<ChangeLineBean> beanList) {

    }

    @Override
    public void toSaveFinish() {
        Toaster.show(LocalApplication.getInstance().getString(R.string.save_line_success));
        finish();
    }


}
