/*
 * Shows a full-screen, non-cancellable confirm dialog that is paired with a CommonDialogPresenter
 * through CommonDialogContract. initData fills in the title and content, makes OK non-clickable
 * and passes the isCommitFive flag to the presenter. setCommitCutDown, the contract's View
 * callback, shows a counter on OK and turns the button on once the count reaches zero. Taps on the
 * root view or on cancel report cancel, OK reports commit, and each then closes the dialog;
 * dismiss also resets the host activity's status bar.
 */
package com.almenia.android.ui.function.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.StringUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;

/**
 * Describe: 通用对话框
 */
public class CommonDialog extends MvpDialog<CommonDialogContract.Presenter,CommonDialogContract.View> implements CommonDialogContract.View, View.OnClickListener {

    private FrameLayout flRoot;
    private View flMain;
    private TextView tvContent;
    private TextView tvTitle;

    private TextView tvCancel;
    private TextView tvOk;
    /**
     * 监听回调
     */
    private CommonDialogListener listener;
    /**
     * 标题
     */
    private String title;
    private String okText = "";
    private String cancelText = "";

    /**
     * Passed unchanged to the presenter in initData.
     */
    private boolean isCommitFive;
    private String content;

    /**
     * Kept for dismiss, which casts it to Activity.
     */
    private Context context;

    public CommonDialog(@NonNull Context context, String title, String content, boolean isCommitFive, CommonDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.content = content;
        this.isCommitFive = isCommitFive;
    }

    /**
     * Delegates to the five-argument constructor and then sets the inherited isFullDialog flag;
     * the constructors without this parameter leave that flag at its inherited default.
     */
    public CommonDialog(@NonNull Context context, String title, String content, boolean isCommitFive, boolean isFullDialog, CommonDialogListener listener) {
        this(context, title, content, isCommitFive, listener);

        this.isFullDialog = isFullDialog;
    }

    /**
     * Variant with custom button labels. Blank labels keep the layout's texts, and the labels are
     * applied only inside setCommitCutDown.
     */
    public CommonDialog(@NonNull Context context, String title, String content, String okText, String cancelText, boolean isCommitFive, CommonDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.okText = okText;
        this.content = content;
        this.cancelText = cancelText;
        this.isCommitFive = isCommitFive;
    }

    public CommonDialog(@NonNull Context context, String title, String content, String okText, String cancelText, boolean isCommitFive, boolean isFullDialog, CommonDialogListener listener) {
        this(context, title, content, okText, cancelText, isCommitFive, listener);

        this.isFullDialog = isFullDialog;
    }

    @Override
    public CommonDialogContract.Presenter getPresenter() {
        // Returns a new presenter instance on every call.
        return new CommonDialogPresenter();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Back presses and outside touches are disabled, but a tap on the root view is still
        // handled as cancel in onClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
    @Override
    public int getLayoutId() {
        return R.layout.dlg_common;
    }

    @Override
    public CommonDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {

        tvTitle.setText(title);
        tvContent.setText(content);

        // OK starts out non-clickable; setCommitCutDown is the method that switches it back on.
        tvOk.setClickable(false);

        mPresenter.setIsCommitFive(isCommitFive);
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // flMain has a listener but no case in onClick, so taps on it are consumed there and do
        // not reach flRoot's cancel handling.
        flMain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = (FrameLayout) findViewById(R.id.fl_dlg_common_root);
        flMain = findViewById(R.id.fl_dlg_common_main);
        tvTitle = (TextView) findViewById(R.id.tv_dlg_common_title);
        tvContent = (TextView) findViewById(R.id.tv_dlg_common_content);
        tvCancel = (TextView) findViewById(R.id.tv_dlg_common_cancel);
        tvOk = (TextView) findViewById(R.id.tv_dlg_common_ok);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // A tap on the root view is treated exactly like cancel.
            case R.id.fl_dlg_common_root:
            case R.id.tv_dlg_common_cancel:
                if (listener != null)
                    listener.cancel();
                dismiss();
                break;
            case R.id.tv_dlg_common_ok:
                if (listener != null)
                    listener.commit();
                dismiss();
                break;
        }
    }

    @Override
    public void setCommitCutDown(int cutDown) {
        // For example, a cutDown of 3 disables OK, applies the first colour and shows the ok
        // string followed by (3). A cutDown of 0 or below enables OK, applies the second colour
        // and shows the plain ok string.
        if (cutDown > 0) {
            tvOk.setClickable(false);
            tvOk.setTextColor(Color.parseColor("#6d7278"));
            tvOk.setText(getContext().getResources().getString(R.string.ok) + "(" + cutDown + ")");
        }else {
            tvOk.setClickable(true);
            tvOk.setTextColor(Color.parseColor("#fa2a2d"));
            tvOk.setText(getContext().getResources().getString(R.string.ok));
        }
        // A non-blank custom okText replaces the label set above, so OK shows no count when custom
        // text is given; its colour and clickability still follow cutDown.
        if (!StringUtil.isBlank(okText)) {
            tvOk.setText(okText);
        }
        // Cancel's custom text is applied only here, so it appears only after this method has run
        // at least once.
        if (!StringUtil.isBlank(cancelText)) {
            tvCancel.setText(cancelText);
        }
    }

    @Override
    public void setInfo(String title, String content) {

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
    public void dismiss() {
        // Requires context to be an Activity, because the cast throws otherwise. On every dismiss
        // path the status bar is set back to transparent with a dark font before the dialog
        // closes.
        ImmersionBar.with((Activity) context).transparentStatusBar().statusBarDarkFont(true).init();
        super.dismiss();
    }
}
