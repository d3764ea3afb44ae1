/*
 * Shows a dialog with Exit and Continue that the back key and outside touches cannot close. It
 * posts Event.showBlack(true) on EventBus while its view is being prepared and posts
 * showBlack(false) when it is dismissed. After setup it calls the presenter's init(), and the
 * presenter's contract reaches back through toSetCountDownTv and toExit. Continue or a tap on the
 * backdrop notifies listener.dismiss() and closes the dialog, while Exit only notifies
 * listener.exit(), so closing is left to the listener.
 */
package com.almenia.android.ui.function.yunphone;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.TimeOutDialogListener;
import com.almenia.data.bean.Event;

import org.greenrobot.eventbus.EventBus;

import me.jessyan.autosize.AutoSizeConfig;

public class TimeOutDialog extends MvpDialog<TimeOutDialogContract.Presenter, TimeOutDialogContract.View> implements TimeOutDialogContract.View, View.OnClickListener {

    private Context context;
    private TimeOutDialogListener listener;
    private FrameLayout flRoot;
    private FrameLayout flMain;
    private TextView tvExit;
    private TextView tvGoon;
    @Override
    public TimeOutDialogContract.Presenter getPresenter() {
        return new TimeOutDialogPresenter();
    }

    public TimeOutDialog(@NonNull Context context, TimeOutDialogListener listener) {
        super(context, R.style.dialog_style1);
        // Sets a flag in the base dialog class before the view is built.
        isFullDialog =true;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Posted before the view is built, so subscribers get true first and then false from
        // dismiss().
        EventBus.getDefault().post(new Event.showBlack(true));
        // Same orientation rule as the app-selection dialog: 780x360 dp in landscape and 360x780
        // dp otherwise.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
        }else{
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        // Posted before the base dismiss runs.
        EventBus.getDefault().post(new Event.showBlack(false));
        super.dismiss();
    }

    @Override
    public int getLayoutId() {

        return R.layout.dlg_time_out;
    }

    @Override
    public TimeOutDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Hands control to the presenter once views and listeners are set up.
        mPresenter.init();
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        flMain.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        tvGoon.setOnClickListener(this);

    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_timeout_root);
        flMain = findViewById(R.id.fl_dlg_timeout_main);
        tvExit = findViewById(R.id.tv_dlg_timeout_exit);
        tvGoon = findViewById(R.id.tv_dlg_timeout_goon);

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
    public void toExit() {
        // Only notifies the listener; the dialog itself stays open.
        if (listener != null) {
            listener.exit();
        };
    }

    @Override
    public void toSetCountDownTv(int countDownTv) {
        // Ignores calls made before initView or after the context is gone. For countDownTv 5 the
        // label becomes the exit_now string followed by "(5S)".
        if (tvExit != null) {
            if (context != null) {
                tvExit.setText(context.getResources().getString(R.string.exit_now)+ "(" + countDownTv+"S)");
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the backdrop acts like Continue. flMain has no case, so taps on the card
            // are consumed and do nothing.
            case R.id.fl_dlg_timeout_root:
            case R.id.tv_dlg_timeout_goon:
                if (listener != null) {
                    listener.dismiss();
                }
                dismiss();
                break;
            // Exit does not dismiss; the listener decides what happens next.
            case R.id.tv_dlg_timeout_exit:
                if (listener != null) {
                    listener.exit();
                }
                break;
        }
    }
}
