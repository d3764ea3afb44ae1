/*
 * Shows a dialog where the user types a DPI value, pre-filled with the current one, and passes a
 * value within range to a listener. initView finds the views and sizes the sheet by orientation.
 * initData pre-fills the field and raises the keyboard after a short delay. Confirm parses and
 * range-checks the text, then hides the keyboard, calls the listener and dismisses. Cancel or a
 * backdrop tap only dismisses. The overridden dismiss hides the keyboard and releases the
 * ImmersionBar set up in initWindow.
 */
package com.almenia.android.ui.function.yunphone;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.evtedex.utils.FastClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;

/**
 * 自定义 DPI Dialog
 */
public class CustomDpiDialog extends MvpDialog<DpiSetContract.Presenter, DpiSetContract.View>
        implements DpiSetContract.View, View.OnClickListener {

    /**
     * Inclusive bounds, used both in the check in onConfirmClick and in the tip text.
     */
    public static final int MIN_DPI = 160;
    public static final int MAX_DPI = 480;

    /**
     * Only called with a value between MIN_DPI and MAX_DPI inclusive, just before the dialog
     * dismisses.
     */
    public interface OnCustomDpiConfirmListener {
        /** 确认回调, dpi 已通过校验 */
        void onCustomDpiConfirmed(int dpi);
    }

    private final Context context;

    private FrameLayout flRoot;
    private LinearLayout llMain;
    private EditText etInput;
    private TextView tvCancel;
    private TextView tvConfirm;

    private OnCustomDpiConfirmListener confirmListener;
    /**
     * A value of zero or less leaves the input empty instead of pre-filling it.
     */
    private int currentDpi;

    @Override
    public DpiSetContract.Presenter getPresenter() {
        return new DpiSetPresenter();
    }

    public CustomDpiDialog(@NonNull Context context, int currentDpi,
                           OnCustomDpiConfirmListener confirmListener) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.currentDpi = currentDpi;
        this.confirmListener = confirmListener;
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Back presses and outside touches may close this dialog. Cancelling ends in dismiss, so
        // the overridden dismiss still runs its cleanup.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // The unchecked cast means the dialog must be built with an Activity context. dismiss
        // destroys the same Activity and dialog pair.
        ImmersionBar.with((Activity) context, this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_custom_dpi;
    }

    @Override
    public DpiSetContract.View getMvpView() {
        return this;
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_custom_dpi_root);
        llMain = findViewById(R.id.ll_dlg_custom_dpi_main);
        etInput = findViewById(R.id.et_dlg_custom_dpi_input);
        tvCancel = findViewById(R.id.tv_dlg_custom_dpi_cancel);
        tvConfirm = findViewById(R.id.tv_dlg_custom_dpi_confirm);

        // Width is set once here, from the orientation at the time the dialog is created.
        applySheetWidth();
    }

    @Override
    public void initData() {
        mPresenter.init();

        if (currentDpi > 0) {
            etInput.setText(String.valueOf(currentDpi));
            // Puts the cursor after the pre-filled digits, so typing appends to them.
            etInput.setSelection(etInput.getText().length());
        }

        // 延迟弹出键盘
        etInput.postDelayed(() -> {
            // Runs 100 ms after initData. SHOW_IMPLICIT lets the system decline to show the
            // keyboard.
            etInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        llMain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks flagged by IsFastClick are dropped before any branch runs, including cancel.
        if (FastClickUtils.IsFastClick()) {
            return;
        }
        // llMain has a listener but matches neither branch. Taps inside the sheet are consumed and
        // do nothing, rather than dismissing through flRoot.
        if (view.getId() == R.id.fl_dlg_custom_dpi_root
                || view.getId() == R.id.tv_dlg_custom_dpi_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_dlg_custom_dpi_confirm) {
            onConfirmClick();
        }
    }

    private void onConfirmClick() {
        // A null Editable counts as empty text, and surrounding spaces are trimmed before parsing.
        String input = etInput.getText() == null
                ? "" : etInput.getText().toString().trim();

        // -1 marks empty or unparsable text. It is below MIN_DPI, so it fails the range check.
        int dpi = -1;
        if (!TextUtils.isEmpty(input)) {
            try {
                dpi = Integer.parseInt(input);
            } catch (NumberFormatException ignored) {
            }
        }

        // Examples: "160" and "480" pass, "500" and "120" show the tip, and "abc" stays -1 and
        // shows the tip. In each failing case the dialog stays open with the text kept.
        if (dpi < MIN_DPI || dpi > MAX_DPI) {
            showToast(context.getString(R.string.dpi_range_tip, MIN_DPI, MAX_DPI));
            return;
        }

        // The keyboard is hidden before the callback, and dismiss hides it again. The listener is
        // optional.
        hideKeyboard();
        if (confirmListener != null) {
            confirmListener.onCustomDpiConfirmed(dpi);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // Runs on every dismiss path, so the keyboard closes together with the dialog.
        hideKeyboard();
        // Releases ImmersionBar only when context is an Activity, the same type initWindow casts
        // to.
        if (context instanceof Activity) {
            ImmersionBar.destroy((Activity) context, this);
        }
        super.dismiss();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the EditText's window token, so etInput must already be set by initView.
            imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        }
    }

    @Override
    public void showWait() {
    }

    @Override
    public void dismissWait() {
    }

    @Override
    public void showToast(String content) {
        ToastUtils.showShort(content);
    }

    /**
     * Fraction of the screen width the sheet takes in landscape.
     */
    private static final float LANDSCAPE_WIDTH_RATIO = 0.5f;

    private boolean isLandscape() {
        return context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void applySheetWidth() {
        // Does nothing if initView has not yet found llMain.
        if (llMain == null) return;
        ViewGroup.LayoutParams lp = llMain.getLayoutParams();
        if (isLandscape()) {
            // Example: with widthPixels at 2400 in landscape, the sheet is 1200 px wide. In
            // portrait it fills the parent.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels
                    * LANDSCAPE_WIDTH_RATIO);
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        llMain.setLayoutParams(lp);
    }
}
