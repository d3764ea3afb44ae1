/*
 * Shows a confirm dialog with content, cancel and ok texts, plus a "don't remind me today" row
 * that is visible only when the content equals the has_ac_device_dlg_tip string. The checkbox
 * state lives in CommonDialog2Presenter: tapping the row toggles it there, and the presenter calls
 * back setIsTodayTip to swap the icon. On dismiss the dialog asks the presenter for that state
 * and, if it is checked, passes TodayUtil a key built from a fixed prefix and the current user id,
 * together with true. Ok calls the listener's commit before dismissing; cancel, close and root
 * taps only dismiss.
 */
package com.almenia.android.ui.function.common;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.customerservice.TodayUtil;
import com.almenia.data.model.UserManager;

import com.lib.base.stack.ActivityStack;

/**
 * 通用的对话框，可勾选今天不再提示
 */
public class CommonDialog2 extends MvpDialog<CommonDialog2Contract.Presenter, CommonDialog2Contract.View>
        implements CommonDialog2Contract.View, View.OnClickListener {
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvOk;
    private ImageView ivClose;

    private FrameLayout flRoot;
    private FrameLayout flMain;

    private ImageView ivTodayNoTip;
    private LinearLayout llTodayNoTip;

    private Context context;
    private CommonDialogListener listener;
    private String content;
    private String okText;
    private String cancelText;
    /**
     * Only the constructor that takes isHideClose sets this; when it is true, initData hides the
     * close icon.
     */
    private boolean isHideClose = false;

    public CommonDialog2(@NonNull Context context, String content,
                         String cancelText, String okText,
                         CommonDialogListener listener) {
        // This constructor uses dialog_style1, while the isHideClose constructor uses
        // fullscreen_dialog, so the two creation paths get different window styles.
        super(context, R.style.dialog_style1);
        this.context = context;
        this.listener = listener;
        this.content = content;
        this.okText = okText;
        this.cancelText = cancelText;
    }

    @Override
    public CommonDialog2Contract.Presenter getPresenter() {
        // The returned presenter starts with its checkbox flag false, so the row starts unchecked.
        return new CommonDialog2Presenter();
    }

    public CommonDialog2(@NonNull Context context, String content,
                         String cancelText, String okText,
                         CommonDialogListener listener, boolean isFullDialog) {
        this(context, content, cancelText, okText, listener);
        // isFullDialog is inherited from MvpDialog and is assigned after the delegated constructor
        // has run.
        this.isFullDialog = isFullDialog;
    }

    public CommonDialog2(@NonNull Context context, String content,
                         String cancelText, String okText, boolean isHideClose,
                         CommonDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.listener = listener;
        this.content = content;
        this.okText = okText;
        this.cancelText = cancelText;
        this.isHideClose = isHideClose;
    }

    @Override
    public void dismiss() {
        // Resets the status bar to transparent with dark icons on whichever activity is on top of
        // ActivityStack, before the dialog closes.
        ImmersionBar.with(ActivityStack.getInstance().currentActivity()).transparentStatusBar().statusBarDarkFont(true).init();
        // This runs on every dismissal path, including ok, so a checked box is saved whichever
        // button closed the dialog; mPresenter must already exist here.
        if (mPresenter.getTodayNotTip()) {
            TodayUtil.getTodayIsShowAndSave("sp_is_show_today_ac_device" + UserManager.getInstance().getUserId(),
                    true);
        }
        super.dismiss();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_common2;
    }

    @Override
    public CommonDialog2Contract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        tvContent.setText(content);
        tvCancel.setText(cancelText);
        tvOk.setText(okText);
        if (isHideClose) {
            ivClose.setVisibility(View.GONE);
        }

        // 仅在已有设备的提示内容时显示今天不再提示
        if (content.equals(getContext().getString(R.string.has_ac_device_dlg_tip))) {
            llTodayNoTip.setVisibility(View.VISIBLE);
        } else {
            llTodayNoTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // flMain has no case in onClick, so this listener only absorbs taps on the panel and keeps
        // them from reaching flRoot, where a tap dismisses.
        flMain.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        llTodayNoTip.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = (FrameLayout) findViewById(R.id.fl_dlg_common2_root);
        flMain = (FrameLayout) findViewById(R.id.fl_dlg_common2_main);
        tvContent = (TextView) findViewById(R.id.tv_dlg_common2_content);
        ivClose = (ImageView) findViewById(R.id.iv_dlg_common2_close);
        tvCancel = (TextView) findViewById(R.id.tv_dlg_common2_cancel);
        tvOk = (TextView) findViewById(R.id.tv_dlg_common2_ok);
        llTodayNoTip = (LinearLayout) findViewById(R.id.ll_dlg_common2_today_no_tip);
        ivTodayNoTip = (ImageView) findViewById(R.id.iv_dlg_common2_today_no_tip);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_dlg_common2_root:
            case R.id.iv_dlg_common2_close:
            case R.id.tv_dlg_common2_cancel:
                // Root, close and cancel all dismiss without calling listener.cancel.
                dismiss();
                break;
            case R.id.tv_dlg_common2_ok:
                if (listener != null) {
                    // commit runs before dismiss, so the today flag is saved after the listener's
                    // work has run.
                    listener.commit();
                }
                dismiss();
                break;
            case R.id.ll_dlg_common2_today_no_tip:
                // This only flips the presenter flag; nothing is persisted until dismiss.
                mPresenter.changeCheck();
                break;
            default:
                break;
        }
    }

    @Override
    public void setIsTodayTip(boolean isTodayTip) {
        // The argument carries the presenter's "not today" flag, so true shows the checked icon
        // and false the unchecked one.
        ivTodayNoTip.setImageResource(isTodayTip ? R.drawable.icon_tip_check : R.drawable.icon_tip_uncheck);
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

}
