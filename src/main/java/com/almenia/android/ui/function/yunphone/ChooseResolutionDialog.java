/*
 * Shows a full-screen dialog that lists resolution options, with cancel and OK buttons. The
 * constructor copies the caller's list, and initData hands it to the presenter, which sends it
 * back through setList into the adapter. Item taps go to the presenter, which flags one entry as
 * selected. OK asks the presenter for the selected entry, and toSetResolution forwards it to the
 * listener. Cancel or a tap on the backdrop reports onClickDismiss with the isCancelFinish flag.
 * initView must run before initListener, because initListener registers on the adapter that
 * initView creates.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.base.mvp.page.MvpDialog;
import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.ChooseResolutionDialogListener;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 选择分辨率
 */

public class ChooseResolutionDialog extends MvpDialog<ChooseResolutionContract.Presenter, ChooseResolutionContract.View> implements ChooseResolutionContract.View, View.OnClickListener {
    private Context context;
    private LinearLayout llMain;
    private FrameLayout flRoot;
    private MaxHeightRecyclerView recyclerView;
    //分辨列表数据
    private List<PhonereSolutionconfigs> resolutionList = new ArrayList<>();
    /**
     * Created in initView. setList skips the update while this is still null, but initListener
     * uses it directly.
     */
    private ChooseResolutionRvAdapter mAdapter;

    /**
     * May be null. Every call made through it is guarded.
     */
    private ChooseResolutionDialogListener listener;

    private TextView tvCancel;
    private TextView tvOk;
    //是否按返回键 结束当前页面
    private boolean isCancelFinish;

    /**
     * Copies the references into resolutionList, so later adds or removes on the caller's list are
     * not seen, and a null list leaves it empty. The entry objects are shared, so selection flags
     * the presenter sets also show on the caller's entries.
     */
    public ChooseResolutionDialog(@NonNull Context context, boolean isCancelFinish, List<PhonereSolutionconfigs> resolutionsList, ChooseResolutionDialogListener listener) {
        super(context,R.style.fullscreen_dialog);
        this.listener = listener;
        this.context = context;
        this.isCancelFinish = isCancelFinish;
        if(resolutionsList!=null){
            resolutionList.addAll(resolutionsList);
        }
    }

    @Override
    public ChooseResolutionContract.Presenter getPresenter() {
        return new ChooseResolutionPresenter();
    }

    /**
     * @param isFullDialog 是否是全屏 Dialog
     */
    public ChooseResolutionDialog(@NonNull Context context, boolean isCancelFinish, List<PhonereSolutionconfigs> resolutionsList, boolean isFullDialog, ChooseResolutionDialogListener listener) {
        this(context, isCancelFinish, resolutionsList, listener);
        this.isFullDialog = isFullDialog;
    }

    @Override
    public void showWait() {

    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Back presses and outside touches cannot close the dialog. The only exits handled here
        // are the cancel button and the backdrop, and both are reported to the listener rather
        // than dismissing directly.
        setCancelable(false);//禁止按返回键关闭
        setCanceledOnTouchOutside(false);//禁止点击外部关闭
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_choose_resolution;
    }

    @Override
    public ChooseResolutionContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Hands the copied list to the presenter. The presenter copies it again and pushes it back
        // through setList.
        mPresenter.init(resolutionList);
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // llMain has a listener but no case in onClick. Taps inside the sheet are consumed there
        // and do not reach flRoot, which would report a dismiss.
        llMain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Passes the adapter position. The presenter re-flags the selection and re-sends
                // the whole list, which redraws the check icons.
                mPresenter.onItemClick(i);
            }
        });

    }

    @Override
    public void initView() {
        flRoot = (FrameLayout) findViewById(R.id.fl_dlg_choose_resolution_root);
        llMain = (LinearLayout) findViewById(R.id.ll_dlg_choose_resolution_main);
        recyclerView = findViewById(R.id.rv_dlg_choose_resolution_list);
        tvCancel = findViewById(R.id.tv_dlg_choose_resolution_cancel);
        tvOk = findViewById(R.id.tv_dlg_choose_resolution_ok);

        mAdapter = new ChooseResolutionRvAdapter();
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void showToast(String clipText) {

    }


    @Override
    public void onClick(View v) {
        // Cancel and a backdrop tap take the same path. The listener receives isCancelFinish and
        // decides what happens, since the dialog does not dismiss itself here.
        switch (v.getId()){
            case R.id.tv_dlg_choose_resolution_cancel:
            case R.id.fl_dlg_choose_resolution_root:
                if(listener!=null){
                    listener.onClickDismiss(isCancelFinish);
                }

                break;
            case R.id.tv_dlg_choose_resolution_ok:
                // The presenter calls back toSetResolution with the first selected entry, or shows
                // a toast if none is selected.
                mPresenter.toSetResolution();
                break;
        }
    }

    @Override
    public void switchResolution(int resolutionid) {

    }

    @Override
    public void toSetResolution(PhonereSolutionconfigs tag) {
        // Forwards the chosen entry. With a null listener, the choice is dropped.
        if(listener!=null){
            listener.toChangeResolution(tag);
        }
    }

    @Override
    public void setList(List<PhonereSolutionconfigs> list) {
        // Replaces the adapter's data with the presenter's list, which triggers the rebinding in
        // ChooseResolutionRvAdapter.convert.
        if(mAdapter!=null){
            mAdapter.setList(list);
        }
    }
}
