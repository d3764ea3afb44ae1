/*
 * Confirmation dialog shown before a system change. Its presenter runs a countdown and pushes each
 * step into setOkText, which keeps OK disabled until the countdown ends. Tapping the backdrop or
 * Cancel only dismisses. Tapping the enabled OK calls the listener's ok and then dismisses.
 */
package com.almenia.android.ui.function.yunphone.sys;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.StringUtil;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemChangeConfirmDlgListener;

/**
 * 双系统
 */
public class TwoSystemChangeConfirmDlg extends MvpDialog<TwoSystemChangeConfirmContract.Presenter, TwoSystemChangeConfirmContract.View> implements TwoSystemChangeConfirmContract.View, View.OnClickListener {
    private Context context;
    private FrameLayout flRoot;

    private FrameLayout flMain;
    private TextView tvCancel;

    private TextView tvOK;

    private TwoSystemChangeConfirmDlgListener listener;

    public TwoSystemChangeConfirmDlg(@NonNull Context context, TwoSystemChangeConfirmDlgListener listener) {
        super(context, R.style.dialog_style1);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Same as the two-argument form, but also sets the base class's isFullDialog flag from the
     * caller.
     */
    public TwoSystemChangeConfirmDlg(@NonNull Context context, TwoSystemChangeConfirmDlgListener listener, boolean isFullDialog) {
        this(context, listener);
        this.isFullDialog = isFullDialog;
    }


    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_twosys_change_confirm;
    }

    @Override
    public TwoSystemChangeConfirmContract.Presenter getPresenter() {
        return  new TwoSystemChangeConfirmPresenter();
    }

    @Override
    public TwoSystemChangeConfirmContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Starts the presenter's countdown; its first call shows the starting number with OK
        // disabled.
        mPresenter.init();
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // flMain has a listener but no branch in onClick, so taps on the dialog body are consumed
        // there and do not reach flRoot's dismiss.
        flMain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvOK.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_twosys_cf_root);

        flMain = findViewById(R.id.fl_dlg_twosys_cf_main);
        tvCancel = findViewById(R.id.tv_dlg_twosys_cf_cancel);
        tvOK = findViewById(R.id.tv_dlg_twosys_cf_ok);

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
    public void setOkText(String text, boolean isEdited) {
        // The null check lets the presenter call this before initView has found the button; such a
        // call is then ignored.
        if(tvOK != null) {
            // Non-blank text is added in brackets, so "3" gives the start_change label followed by
            // "(3)". The blank string sent when the countdown ends leaves just the label.
            if(!StringUtil.isBlank(text)) {
                tvOK.setText(BaseApplication.context().getString(R.string.start_change) + "(" + text + ")");
            }else {
                tvOK.setText(BaseApplication.context().getString(R.string.start_change));
            }

            // isEdited decides whether OK can be pressed and sets a matching text color. A
            // disabled view gets no clicks, so onClick's OK branch runs only after the countdown.
            if(isEdited) {
                tvOK.setTextColor(Color.parseColor("#0289fa"));
                tvOK.setEnabled(true);
            }else {
                tvOK.setTextColor(Color.parseColor("#a3a3a3"));
                tvOK.setEnabled(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.fl_dlg_twosys_cf_root) {

            dismiss();
        }else if(id == R.id.tv_dlg_twosys_cf_cancel) {
            dismiss();
        }else if(id == R.id.tv_dlg_twosys_cf_ok) {
            listener.ok();
            dismiss();
        }
    }
}
