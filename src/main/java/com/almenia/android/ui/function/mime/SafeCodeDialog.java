/*
 * Shows a full-screen, non-cancelable lock prompt that takes either a gesture pattern or a numeric
 * code and reports the outcome to a SafeCodeDialogListener. Input from LockScreenViewGroup and
 * VerificationCodeView goes to SafeCodePresenter, which answers through setType, toSetHandStatus
 * or toNumCodeSuccess. The orientation picks both the layout and the AutoSize design size before
 * the views are built. BaseContranst.isShowDeviceInfoDlg is set when data is initialized and
 * cleared in dismiss, which each close path here calls.
 */
package com.almenia.android.ui.function.mime;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.model.BaseContranst;
import com.almenia.android.widget.LockScreenViewCallBack;
import com.almenia.android.widget.LockScreenViewGroup;
import com.almenia.android.widget.VerificationCodeView;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 验证码
 *
 */
public class SafeCodeDialog extends MvpDialog<SafeCodeContract.Presenter, SafeCodeContract.View> implements SafeCodeContract.View, View.OnClickListener
    , VerificationCodeView.OnCodeFinishListener {
    /**
     * The constructor's context. Its orientation chooses the layout, and dismiss casts it to
     * Activity, so it has to be one.
     */
    private Context context;

    @Override
    public SafeCodeContract.Presenter getPresenter() {
        return new SafeCodePresenter();
    }

    @Override
    public int getLayoutId() {
        // Landscape uses a 780 by 360 dp design size and the land layout, and portrait uses 360 by
        // 780. Both change the global AutoSize config.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            MLog.d("dialog","YunPhoneChangeDeviceDialog横屏");
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
            return R.layout.dlg_safe_code_land;
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
            MLog.d("dialog","YunPhoneChangeDeviceDialog竖屏");
            return R.layout.dlg_safe_code;
        }

    }

    @Override
    public SafeCodeContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Marks the dialog as showing before the presenter loads the lock settings; dismiss resets
        // it.
        BaseContranst.isShowDeviceInfoDlg = true;
        mPresenter.init();
    }

    /**
     * The base view callbacks are empty here; the presenter reports errors through Toaster
     * directly.
     */
    @Override
    public void showToast(String message) {
    }

    @Override
    public void showWait() {
    }

    @Override
    public void dismissWait() {
    }

    private SafeCodeDialogListener listener;

    @Override
    public void doSomethingBeforeInitView() {
        // The design size is set here as well as in getLayoutId. With cancel and outside-touch
        // turned off, the ways out are the root or close tap, the back key, the forgot link and a
        // passing check.
        super.doSomethingBeforeInitView();
        //设置点击空白处不消失
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The listener gets close() when the user closes the dialog and isSuccess() after a passing
     * check.
     */
    public SafeCodeDialog(@NonNull Context context, SafeCodeDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.listener = listener;

    }

    private FrameLayout flRoot;
    private FrameLayout flMain;
    private ImageView ivClose;
    private TextView tvTitle;
    private LockScreenViewGroup lockScreenViewGroup;
    private VerificationCodeView verificationCodeView;
    private TextView tvError;
    private TextView tvType;
    private TextView tvForgot;

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_safe_code_root);
        flMain = findViewById(R.id.fl_dlg_safe_code_main);
        ivClose = findViewById(R.id.iv_dlg_safe_code_close);
        tvTitle = findViewById(R.id.tv_dlg_safe_code_title);
        lockScreenViewGroup = findViewById(R.id.lock_dlg_safe_code_title);
        verificationCodeView = findViewById(R.id.vc_dlg_safe_code);
        tvError = findViewById(R.id.tv_dlg_safe_code_error);
        tvType = findViewById(R.id.tv_dlg_safe_code_type);
        tvForgot = findViewById(R.id.tv_dlg_safe_code_forgot);
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // flMain gets this listener but has no case in onClick. This way taps inside the panel are
        // consumed instead of reaching the root, which closes the dialog.
        flMain.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvType.setOnClickListener(this);
        tvForgot.setOnClickListener(this);
        lockScreenViewGroup.toSetCallBack(new LockScreenViewCallBack() {
            @Override
            public void userLine(String line) {
                // A pattern arrives as comma-separated points. Two or fewer points are rejected
                // and the grid is cleared, so "1,2" never reaches the presenter while "1,2,3"
                // does.
                if (!StringUtil.isBlank(line)) {
                    if (line.split("[,]").length <= 2) {
                        Toaster.show(R.string.password_too_short);
                        lockScreenViewGroup.resetView();
                        return;
                    }
                    mPresenter.toCheckHandCode(line);
                }
            }
        });
        verificationCodeView.setOnCodeFinishListener(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back dismisses without calling listener.close(), unlike the close button; the event
        // still goes on to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
            case R.id.fl_dlg_safe_code_root:
                listener.close();
                dismiss();
                break;
            case R.id.iv_dlg_safe_code_close:
                listener.close();
                dismiss();
                break;
            case R.id.tv_dlg_safe_code_type:
                mPresenter.toChangeType();
                break;
            case R.id.tv_dlg_safe_code_forgot:
                // Dismisses before opening the reset screen; neither listener method is called.
                dismiss();
                ResetSafeCodeActivity.toActivity(getContext());
                break;
        }
    }

    @Override
    public void setType(boolean allowChange, int type) {
        tvType.setVisibility(allowChange ? View.VISIBLE : View.GONE);
        // Type 1 hides the keyboard and shows the gesture grid. Any other value shows the code
        // input and opens the keyboard. The switch label always names the other method.
        if (type == 1) {
            verificationCodeView.toHideKeyboard();
            tvTitle.setText(R.string.please_input_hand_safe_code);
            lockScreenViewGroup.setVisibility(View.VISIBLE);
            verificationCodeView.setVisibility(View.GONE);
            tvType.setText(R.string.num_safe_code_unlock);
        } else {
            tvTitle.setText(R.string.please_input_num_safe_code);
            lockScreenViewGroup.setVisibility(View.GONE);
            verificationCodeView.setVisibility(View.VISIBLE);
            verificationCodeView.toShowKeyboard();
            tvType.setText(R.string.hand_safe_code_unlock);
        }
    }

    @Override
    public void resetView() {
        // Clears only the gesture grid; the presenter calls this when no attempts remain.
        lockScreenViewGroup.resetView();
    }

    @Override
    public void toSetHandStatus(boolean success) {
        // The grid shows the result either way. On success the dialog closes only when a listener
        // is set.
        lockScreenViewGroup.toSetSuccessStatus(success);
        if (success) {
            if (listener != null) {
                listener.isSuccess();
                dismiss();
            }
        } else {
            tvError.setText("验证失败请重新尝试");
        }
    }

    @Override
    public void toNumCodeSuccess(boolean success) {
        if (success) {
            if (listener != null) {
                listener.isSuccess();
                dismiss();
            }
        } else {
            tvError.setText("验证失败请重新尝试");
            // Clears the entered digits so the next attempt starts empty.
            verificationCodeView.setEmpty();
        }
    }

    @Override
    public void onComplete(View view, String content) {
        // VerificationCodeView calls this once every digit is entered, and the full string goes to
        // the presenter.
        mPresenter.toCheckNumCode(content);
    }

    @Override
    public void onTextChange(View view, String content) {
    }


    @Override
    public void dismiss() {
        // Hides the keyboard, clears the showing flag and releases this dialog's ImmersionBar
        // state before the actual dismiss.
        verificationCodeView.toHideKeyboard();
        BaseContranst.isShowDeviceInfoDlg = false;
        ImmersionBar.destroy((Activity) context, SafeCodeDialog.this);
        super.dismiss();
    }
}
