/*
 * Dialog that cannot be cancelled and lists system images so the user can pick one. initView
 * builds the adapter. initData fills it with the caller's list and sets up single choice through
 * each bean's isCheck flag. The OK handler then looks for the checked entry in the adapter's data.
 * Picking the image already in use shows a toast and keeps the dialog open; any other pick goes to
 * the listener by its ImageSeries, and the dialog then dismisses.
 */
package com.almenia.android.ui.function.yunphone.sys;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemSelectDlgListener;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 双系统
 */
public class TwoSystemSelectDlg extends MvpDialog<TwoSystemSelectContract.Presenter, TwoSystemSelectContract.View> implements TwoSystemSelectContract.View, View.OnClickListener {
    private Context context;
    private FrameLayout flRoot;

    private FrameLayout flMain;
    private RecyclerView recyclerView;

    private TextView tvCancel;

    private TextView tvOk;
    /**
     * Both constructors replace this default with the caller's list, so the selection flags are
     * written onto the caller's beans.
     */
    private List<DeviceSystemImageListBean> list = new ArrayList<>();

    private TwoSystemSelectDlgRvAdapter mAdapter;

    private TwoSystemSelectDlgListener listener;

    /**
     * Returned by isFullStyle to the base dialog; only the four-argument constructor sets it.
     */
    private boolean isFull = false;

    public TwoSystemSelectDlg(@NonNull Context context, List<DeviceSystemImageListBean> list, TwoSystemSelectDlgListener listener) {
        super(context, R.style.dialog_style1);
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    public TwoSystemSelectDlg(@NonNull Context context, List<DeviceSystemImageListBean> list, TwoSystemSelectDlgListener listener, boolean isFull) {
        super(context, R.style.dialog_style1);
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.isFull = isFull;
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_twosys_select;
    }

    @Override
    public TwoSystemSelectContract.Presenter getPresenter() {
        return  new TwoSystemSelectPresenter();
    }

    @Override
    public TwoSystemSelectContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {

        mAdapter.setList(list);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Marks only the tapped row. For three items and a tap at position 1 the flags
                // become false, true, false, so at most one entry is checked at a time.
                for(int j = 0; j < list.size(); j++) {
                    if(j == i) {
                        list.get(j).isCheck = true;
                    }else {
                        list.get(j).isCheck = false;
                    }

                }
                // A full refresh is needed because the previously checked row, wherever it is in
                // the list, must also redraw its check mark.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        flMain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public boolean isFullStyle() {
        return isFull;
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_twosys_choose_root);

        flMain = findViewById(R.id.fl_dlg_twosys_choose_main);
        recyclerView = findViewById(R.id.rv_dlg_twosys_choose_list);
        tvCancel = findViewById(R.id.tv_dlg_twosys_choose_cancel);
        tvOk = findViewById(R.id.tv_dlg_twosys_choose_ok);

        // The adapter is created only here, so initData, which uses mAdapter, would throw
        // NullPointerException if it ran before this.
        mAdapter = new TwoSystemSelectDlgRvAdapter();
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void showRoot(boolean isShowRoot) {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.fl_dlg_twosys_choose_root || id == R.id.tv_dlg_twosys_choose_cancel) {
            dismiss();
        }else if(id == R.id.tv_dlg_twosys_choose_ok) {
            // The loop stops at the first checked entry. If nothing is checked, the dialog just
            // dismisses without calling the listener.
            for(DeviceSystemImageListBean entry : mAdapter.getData()) {
                if(entry.isCheck == true) {
                    // The current system cannot be chosen again: the toast names it, and the early
                    // return skips dismiss so the user can pick another.
                    if(entry.IsUseImage) {
                        Toaster.show("当前已是" + entry.SystemName + "系统");
                        return;
                    }else {
                        listener.toChange((entry.ImageSeries));
                    }
                    break;
                }
            }
            dismiss();
        }
    }
}
