/*
 * Shows a full-screen dialog with two lists of lines, backed by the same presenter class as the
 * line activity. Each row tap forwards that row's type to the presenter. The back key and outside
 * touches are disabled, so the dialog closes only through the backdrop, the cancel label or the
 * save label. Saving asks the presenter to save and dismisses at once. toSaveFinish also shows a
 * success toast and dismisses if the presenter calls it. The wait and toast hooks are empty, so
 * those presenter messages are not shown.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.buildbean.ChangeLineBean;

import java.util.List;

public class ChangeLineDialog extends MvpDialog<ChangeLineContract.Presenter, ChangeLineContract.View> implements ChangeLineContract.View, View.OnClickListener {
    private Context context;
    private FrameLayout flRoot;
    private LinearLayout llMain;
    private TextView tvSave, tvCancel;
    private RecyclerView recyclerView, recyclerViewOp;
    private ChangeLineRvAdapter mAdapter;
    private ChangeLineRvAdapter mAdapterOp;

    @Override
    public ChangeLineContract.Presenter getPresenter() {
        return new ChangeLinePresenter();
    }

    public ChangeLineDialog(@NonNull Context context) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // With cancelling disabled, the listeners set in initListener are the only way to close
        // the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_change_line;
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
        flRoot.setOnClickListener(this);
        // The main panel's listener has no case in onClick, so taps inside it are consumed instead
        // of reaching the root and dismissing.
        llMain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mPresenter.onItemClick(mAdapter.getData().get(position).mType);
            }
        });
        // The second list reports to onItemClickOp, keeping its taps apart from the first list's.
        mAdapterOp.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                mPresenter.onItemClickOp(mAdapterOp.getData().get(position).mType);
            }
        });
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_change_line_root);
        llMain = findViewById(R.id.ll_change_line_main);
        recyclerView = findViewById(R.id.rv_change_line);
        recyclerViewOp = findViewById(R.id.rv_change_line_op);
        tvCancel = findViewById(R.id.tv_change_line_cancel);
        tvSave = findViewById(R.id.tv_change_line_save);
        mAdapter = new ChangeLineRvAdapter();
        recyclerView.setAdapter(mAdapter);
        // Each list gets its own adapter so setSetList and setSetListOp can fill them
        // independently.
        mAdapterOp = new ChangeLineRvAdapter();
        recyclerViewOp.setAdapter(mAdapterOp);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_change_line_root:
            case R.id.tv_change_line_cancel:
                dismiss();
                break;
            case R.id.tv_change_line_save:
                mPresenter.toSaveFinish();
                // The dialog closes right after handing off to the presenter, without waiting for
                // any result.
                dismiss();
                break;
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void setSetList(List<ChangeLineBean> beanList) {
        // Like setSetListOp, this skips updates that arrive before initView has created the
        // adapters.
        if(mAdapter!=null){
            mAdapter.setList(beanList);
        }

    }

    @Override
    public void setSetListOp(List<ChangeLineBean> beanList) {
        if(mAdapterOp!=null){
            mAdapterOp.setList(beanList);
        }
    }

    @Override
    public void toSaveFinish() {
        Toaster.show(LocalApplication.getInstance().getString(R.string.save_line_success));
       dismiss();
    }
}
