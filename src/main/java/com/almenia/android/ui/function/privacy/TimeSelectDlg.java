/*
 * Dialog for picking an hour and a minute on two number wheels; it returns the choice through a
 * callback. initData reads the values stored by bindData, so they only show if they are bound
 * before initData runs. Back presses and outside taps do not close it; only the cancel and sure
 * buttons do.
 */
package com.almenia.android.ui.function.privacy;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.android.R;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 选择时间dlg
 */
public class TimeSelectDlg extends BaseDialog {
    private NumberWheelView mWheelPickerHour;
    private NumberWheelView mWheelPickerMinute;
    /**
     * Without bindData the wheels start at 00:00 and no callback is set.
     */
    private int initHour = 0;
    private int initMinute = 0;
    private ICallback iCallback;

    public TimeSelectDlg(Context context) {
        super(context, R.style.dialog_style2);
    }

    /**
     * Returns this so that binding can be chained onto construction.
     */
    public TimeSelectDlg bindData(int initHour, int initMinute, ICallback callback) {
        this.iCallback = callback;
        this.initHour = initHour;
        this.initMinute = initMinute;
        return this;
    }

    @Override
    public void doSomethingBeforesetContentView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        // This changes the shared AutoSizeConfig instance, so the new design size stays in effect
        // after this dialog closes.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        return R.layout.dlg_time_select;
    }

    @Override
    public void initData() {
        // The hour wheel covers 0 to 23 and the minute wheel 0 to 59, both in steps of 1.
        mWheelPickerHour.setRange(0, 23, 1);
        mWheelPickerMinute.setRange(0, 59, 1);
        mWheelPickerHour.setDefaultValue(initHour);
        mWheelPickerMinute.setDefaultValue(initMinute);
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_sure).setOnClickListener(v -> {
            if (iCallback != null) {
                // getCurrentItem yields an object, which is cast to Integer and unboxed to int.
                // The callback runs before dismiss, while cancel dismisses without calling it.
                iCallback.call((Integer) mWheelPickerHour.getCurrentItem(), (Integer) mWheelPickerMinute.getCurrentItem());
            }
            dismiss();
        });
    }

    @Override
    public void initView() {
        // initData and initListener use these wheels, so this lookup has to happen before either
        // of them runs.
        mWheelPickerHour = findViewById(R.id.wheel_picker_hour);
        mWheelPickerMinute = findViewById(R.id.wheel_picker_minute);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        Window mDialogWindow = getWindow();
        if (mDialogWindow != null) {
            WindowManager.LayoutParams lp = mDialogWindow.getAttributes();
            // Both dimensions wrap content, so the dialog is sized by its layout rather than by
            // the screen.
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDialogWindow.setAttributes(lp);
        }
    }

    public interface ICallback {
        void call(int selectHour, int selectMinute);
    }
}
