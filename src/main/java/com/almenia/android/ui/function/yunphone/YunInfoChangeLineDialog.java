/*
 * Shows a full-screen dialog that cannot be cancelled, with two lists of line options, and reports
 * the user's choice or cancellation to a ReconnectDialogListener. getLayoutId reads the screen
 * orientation to pick a layout and AutoSize design size. initView builds one
 * ChangeLineDlgRvAdapter per list, and initListener then wires clicks and item taps onto those
 * views and adapters. Taps on items pass only the item's mType to the presenter. The presenter's
 * callbacks drive the rest: setSetList and setSetListOp fill the lists, toChangeName delivers a
 * chosen type, and toExit reports an exit.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lib.base.mvp.page.MvpDialog;
import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.ReconnectDialogListener;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.buildbean.ChangeLineBean;

import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 云手机列表换点对话框
 */
public class YunInfoChangeLineDialog extends MvpDialog<ReconnectDialogContract.Presenter,
        ReconnectDialogContract.View> implements ReconnectDialogContract.View, View.OnClickListener {
    private FrameLayout flRoot;
    private LinearLayout llChangeLine;
    private MaxHeightRecyclerView recyclerView;
    private TextView tvBack;
    private ImageView ivClose;
    private ChangeLineDlgRvAdapter mAdapter;
    private ChangeLineDlgRvAdapter mAdapterOp;
    private MaxHeightRecyclerView recyclerViewOp;
    private TextView tvLineCancel;
    private TextView tvLineSave;
    /**
     * Kept so getLayoutId can read the orientation and start SkipEmptyActivity in landscape.
     */
    private Context context;

    /**
     * toChangeName and toExit check this for null before calling it.
     */
    private ReconnectDialogListener listener ;

    public YunInfoChangeLineDialog(@NonNull Context context, ReconnectDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.listener = listener;
        this.context = context;
        isFullDialog = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public ReconnectDialogContract.Presenter getPresenter() {
        // Returns a new presenter instance on every call.
        return new ReconnectDialogPresenter();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Back presses and outside touches do not close the dialog, so it closes through onClick
        // or toChangeName, and both notify the listener first.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        // Landscape uses a 780x360 dp design size and the landscape layout, and portrait uses
        // 360x780. AutoSizeConfig is a process-wide singleton, so this size stays in effect after
        // the dialog closes.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
            SkipEmptyActivity.toActivity(context);
            return R.layout.dlg_info_change_line_land;
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
            return  R.layout.dlg_info_change_line;
        }
    }

    @Override
    public ReconnectDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Only starts the presenter; the list contents come back later through setSetList and
        // setSetListOp.
        mPresenter.init();
    }



    @Override
    public void initListener() {
        // Relies on initView having already assigned these views and both adapters.
        flRoot.setOnClickListener(this);
        llChangeLine.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvLineCancel.setOnClickListener(this);
        tvLineSave.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the adapter's current data, so the list shown must be the one
                // the adapter holds; only mType reaches the presenter.
                mPresenter.tonItemClick(mAdapter.getData().get(position).mType);
            }
        });
        mAdapterOp.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The second list routes its taps to tonItemClickOp instead of tonItemClick.
                mPresenter.tonItemClickOp(mAdapterOp.getData().get(position).mType);
            }
        });
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_reconnect_root);
        llChangeLine = findViewById(R.id.ll_change_line_list);
        tvBack = findViewById(R.id.tv_back);
        ivClose = findViewById(R.id.iv_close_list);

        recyclerView = findViewById(R.id.rv_change_line);
        // Two adapters of the same class, one for each list. Both stay empty until the presenter
        // supplies data.
        mAdapter = new ChangeLineDlgRvAdapter();
        recyclerView.setAdapter(mAdapter);

        recyclerViewOp = findViewById(R.id.rv_change_line_op);
        mAdapterOp = new ChangeLineDlgRvAdapter();
        recyclerViewOp.setAdapter(mAdapterOp);

        tvLineCancel = findViewById(R.id.tv_change_line_op_cancel);
        tvLineSave = findViewById(R.id.tv_change_line_op_save);
    }

    @Override
    public void onClick(View v) {
        // A tap on the root, back, close icon or cancel all take the same path: the listener is
        // told to cancel, then the dialog dismisses.
        switch (v.getId()){
            case R.id.tv_dlg_reconnect_change_line:
                llChangeLine.setVisibility(View.VISIBLE);
                break;
            case R.id.fl_dlg_reconnect_root:
            case R.id.tv_back:
            case R.id.iv_close_list:
            case R.id.tv_change_line_op_cancel:
                listener.cancel();
                this.dismiss();
                break;
            case R.id.tv_change_line_op_save:
                // Save does not dismiss here; the dialog closes only if the presenter later calls
                // toChangeName.
                mPresenter.toSaveLine();
                break;
        }
    }

    @Override
    public void toChangeName(int mType) {
        if (listener  != null){
            listener.changeline(mType);
        }
        dismiss();
    }

    @Override
    public void toSetCountDownTv(int count) {
    }

    @Override
    public void setSetList(List<ChangeLineBean> list) {
        // Data that arrives before initView has created the adapter is not stored.
        if(mAdapter != null){
            mAdapter.setList(list);

        }
        // On the Nortaren and Kpygn flavors the line panel keeps its layout visibility. list must be
        // non-null, because size() is read in the other branch.
        if (FlavorUtils.isNortaren() || FlavorUtils.isKpygn()){

        }else{
            // Example: with two lines the panel becomes VISIBLE; with one or none it is GONE.
            if (list.size() > 1){
                llChangeLine.setVisibility(View.VISIBLE);
            }else{
                llChangeLine.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void setSetListOp(List<ChangeLineBean> list) {
        // This list never changes the panel's visibility.
        if(mAdapterOp != null){
            mAdapterOp.setList(list);

        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void toExit() {
        // Only notifies the listener; the dialog itself stays open.
        if (listener  != null){
            listener.cancel();
        }

    }
}
