/*
 * Full-screen notice dialog that asks the user to accept or refuse notification permission, built
 * on the MvpDialog lifecycle. initView binds the four views from the layout, initListener routes
 * their clicks to onClick, and the choice is reported through the NoticePermissionDlgListener
 * given to the constructor. Back presses and outside taps are disabled, so the dialog closes only
 * through its own views.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;

public class NoticePermissionDlg  extends MvpDialog<NoticePermissionContract.Presenter, NoticePermissionContract.View> implements NoticePermissionContract.View, View.OnClickListener {

    /**
     * 根布局
     */
    private FrameLayout flRoot;

    /**
     * 中间布局
     */
    private FrameLayout flMain;

    /**
     * 同意
     */
    private TextView tvAgree;

    /**
     * 不同意
     */
    private TextView tvDisAgree;


    private NoticePermissionDlgListener listener;

    private Context context;


    @Override
    public NoticePermissionContract.Presenter getPresenter() {
        return new NoticePermissionPresenter();
    }

    public NoticePermissionDlg(@NonNull Context context, NoticePermissionDlgListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void dismissWait() {

    }


    @Override
    public void doSomethingBeforeInitView() {
        // Cancellation is turned off before the views are built, so only the handlers in onClick
        // can close the dialog.
        super.doSomethingBeforeInitView();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_notice_permission;
    }

    @Override
    public NoticePermissionContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // flMain gets a listener with no case in onClick, so taps on the central panel are
        // consumed there instead of reaching flRoot and closing the dialog.
        flRoot.setOnClickListener(this);
        flMain.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        tvDisAgree.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = (FrameLayout) findViewById(R.id.fl_notice_permission_dlg_root);
        flMain = (FrameLayout) findViewById(R.id.fl_notice_permission_dlg_main);
        tvAgree = (TextView) findViewById(R.id.tv_noticec_agree);
        tvDisAgree = (TextView) findViewById(R.id.tv_noticec_disagree);
    }

    @Override
    public void setInfo() {

    }

    @Override
    public void showToast(String s) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the backdrop closes the dialog without calling agree or disagree.
            case R.id.fl_notice_permission_dlg_root:
                dismiss();
                break;
            case R.id.tv_noticec_agree:
                listener.agree();
                dismiss();
                break;
            case R.id.tv_noticec_disagree:
                listener.disagree();
                dismiss();
                break;
        }
    }




}
