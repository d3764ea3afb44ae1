/*
 * Modal dialog shown when the remote session drops or the user has been kicked out. outLine picks
 * the mode: kicked mode shows the main panel with the kick-out text and hides the line-change
 * option, and otherwise the line list panel is shown. The presenter fills two lists, server lines
 * and a fixed strategy list. Item taps send the item's mType back to the presenter, which re-marks
 * the selection and hands the lists back. Save runs the presenter's toSaveLine, which ends in
 * toChangeName, listener.changeline and dismiss. A showBlack(true) event goes out when the view is
 * set up and showBlack(false) on every dismiss.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.base.mvp.page.MvpDialog;
import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.ReconnectDialogListener;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.buildbean.ChangeLineBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Serves as its own MVP view and click listener, so every button and panel click arrives in
 * onClick.
 */
public class ReconnectDialog extends MvpDialog<ReconnectDialogContract.Presenter, ReconnectDialogContract.View> implements ReconnectDialogContract.View, View.OnClickListener {
    private FrameLayout flRoot;
    private LinearLayout llMain;
    private TextView tvTips;
    private TextView tvGoon;
    private TextView tvChangeLine;
    private TextView tvExit;
    /**
     * Receives the reconnect, changeline and cancel outcomes; the dialog itself does not reconnect
     * or exit.
     */
    private ReconnectDialogListener listener;
    /**
     * Kept only to resolve the countdown label string.
     */
    private Context context;
    /**
     * Server-line list from the presenter's list; item taps call tonItemClick.
     */
    private ChangeLineDlgRvAdapter mAdapter;
    /**
     * Strategy list with the presenter's fixed types 0–3; item taps call tonItemClickOp.
     */
    private ChangeLineDlgRvAdapter mAdapterOp;
    /**
     * 如果是被踢的话
     */
    private boolean isOutLine =false;
    private MaxHeightRecyclerView recyclerView;
    private MaxHeightRecyclerView recyclerViewOp;
    private TextView tvLineCancel;
    private TextView tvLineSave;
    private LinearLayout llChangeLine;
    private ImageView ivClose;


    @Override
    public ReconnectDialogContract.Presenter getPresenter() {
        return new ReconnectDialogPresenter();
    }

    public ReconnectDialog(@NonNull Context context,boolean outLine, ReconnectDialogListener listener) {
        super(context, R.style.dialog_style1);
        this.listener = listener;
        this.context = context;
        isOutLine = outLine;
        isFullDialog = true;
    }

    @Override
    public void dismiss() {
        // Overriding dismiss makes every closing path, including toChangeName and the reconnect
        // button, post showBlack(false), pairing the showBlack(true) posted before the views are
        // set up.
        EventBus.getDefault().post(new Event.showBlack(false));
        super.dismiss();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        EventBus.getDefault().post(new Event.showBlack(true));
        // Back presses and outside taps cannot close it, so the user leaves only through the
        // dialog's own buttons or a save.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismissWait() {

    }



    @Override
    public int getLayoutId() {
        return R.layout.dlg_reconnect;
    }

    @Override
    public ReconnectDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The presenter runs first; its setSetList may set llChangeLine's visibility by list size,
        // and the mode branch below then sets the final visibility.
        mPresenter.init();
        if(isOutLine){
            llMain.setVisibility(View.VISIBLE);
            llChangeLine.setVisibility(View.GONE);
            tvChangeLine.setVisibility(View.GONE);
            tvTips.setText(R.string.reconnect_tickout);
        }else{
            llMain.setVisibility(View.GONE);
            llChangeLine.setVisibility(View.VISIBLE);
            tvTips.setText(R.string.reconnect_tips);
        }
    }

    @Override
    public void initListener() {
        // llMain and llChangeLine get listeners with no case in onClick, so taps inside a panel
        // are taken by that panel and do not reach flRoot, whose tap exits.
        flRoot.setOnClickListener(this);
        llMain.setOnClickListener(this);
        tvGoon.setOnClickListener(this);
        tvChangeLine.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        llChangeLine.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvLineCancel.setOnClickListener(this);
        tvLineSave.setOnClickListener(this);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Sends the item's mType, not its position; the presenter matches entries by type.
                int mType = mAdapter.getData().get(position).mType;
                mPresenter.tonItemClick(mType);
            }
        });

        mAdapterOp.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int mType = mAdapterOp.getData().get(position).mType;
                mPresenter.tonItemClickOp(mType);
            }
        });
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_reconnect_root);
        llMain = findViewById(R.id.ll_dlg_reconnect_main);
        tvTips = findViewById(R.id.tv_dlg_reconnect_tips);
        tvGoon = findViewById(R.id.tv_dlg_reconnect_goon);
        tvChangeLine = findViewById(R.id.tv_dlg_reconnect_change_line);
        tvExit = findViewById(R.id.tv_dlg_reconnect_exit);
        llChangeLine = findViewById(R.id.ll_change_line_list);
        ivClose = findViewById(R.id.iv_close_list);

        recyclerView = findViewById(R.id.rv_change_line);
        // initListener dereferences both adapters, so they have to be created here before item
        // listeners are set.
        mAdapter = new ChangeLineDlgRvAdapter();
        recyclerView.setAdapter(mAdapter);


        recyclerViewOp = findViewById(R.id.rv_change_line_op);
        mAdapterOp = new ChangeLineDlgRvAdapter();
        recyclerViewOp.setAdapter(mAdapterOp);

        tvLineCancel = findViewById(R.id.tv_change_line_op_cancel);
        tvLineSave = findViewById(R.id.tv_change_line_op_save);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_dlg_reconnect_root:
            case R.id.tv_dlg_reconnect_exit:// 退出
                // The root background and the exit button share this path: notify cancel, then
                // close.
                listener.cancel();
                dismiss();

                break;
            case R.id.tv_change_line_op_cancel:
            case R.id.iv_close_list:

                // Returns to the main panel without saving; selections already tapped stay marked
                // in the presenter's lists.
                llMain.setVisibility(View.VISIBLE);
                llChangeLine.setVisibility(View.GONE);
                break;

            case R.id.tv_change_line_op_save:
                //保存
                mPresenter.toSaveLine();
                break;
            case R.id.tv_dlg_reconnect_change_line:

                //弹出来给用户选择
                llMain.setVisibility(View.GONE);
                llChangeLine.setVisibility(View.VISIBLE);

                break;
            case R.id.tv_dlg_reconnect_goon:// 重新连接
                // Closes first, so the showBlack(false) event goes out before the listener starts
                // reconnecting.
                dismiss();
                if (listener != null) {
                    listener.reconnect();
                }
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
    public void setSetList(List<ChangeLineBean> list) {
        if(mAdapter!= null){
            mAdapter.setList(list);
        }

        // For these two flavors the panel's visibility is left to initData and the buttons.
        if(FlavorUtils.isNortaren() || FlavorUtils.isKpygn()){
            //这两个包不在这里控制显示
        }else{
            // With 0 or 1 lines there is nothing to choose, so the panel is hidden; with 2 or more
            // it is shown.
            if(list.size()>1){
                llChangeLine.setVisibility(View.VISIBLE);
            }else{
                llChangeLine.setVisibility(View.GONE);//不显示
            }
        }

    }

    @Override
    public void setSetListOp(List<ChangeLineBean> list) {
        if(mAdapterOp!= null){
            mAdapterOp.setList(list);
        }
    }

    @Override
    public void toSetCountDownTv(int countDownTv) {
        if(tvExit!=null&&context!=null){
            // Produces the exit_now text followed by the seconds in brackets, e.g. a count of 5
            // appends "(5)".
            tvExit.setText(context.getResources().getString(R.string.exit_now) + "(" + countDownTv + ")");
        }
    }

    @Override
    public void toChangeName(int name) {
        if(listener != null){
            listener.changeline(name);
        }

        dismiss();
    }


    @Override
    public void toExit() {
        if (listener != null) {
            listener.cancel();
        }
    }


}
