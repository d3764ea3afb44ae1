package com.almenia.android.ui.function.toolsbox.batch;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.FastClickUtils;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;

/**
 * 勿扰设置
 */
public class MsgSynDndDlg extends MvpDialog<MsgSynDndContract.Presenter, MsgSynDndContract.View> implements MsgSynDndContract.View, View.OnClickListener {

    private FrameLayout flRoot;
    private LinearLayout llMain;
    private TextView tvCancel;
    private TextView tvOk;
    private NumberWheelView wheelViewStartHour;
    private NumberWheelView wheelViewStartMin;
    private NumberWheelView wheelViewEndHour;
    private NumberWheelView wheelViewEndMin;

    private String startHour;
    private String startMin;
    private String endHour;
    private String endMin;
    private Context context;
    private MsgSynDndListener listener;

    @Override
    public MsgSynDndContract.Presenter getPresenter() {
        return new MsgSynDndPresenter();
    }

    /**
     * The time strings are parsed in initData. context must be an Activity, because it is cast to
     * one here and in dismiss.
     */
    public MsgSynDndDlg(@NonNull Context context, String startHour, String startMin, String endHour, String endMin, MsgSynDndListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.startHour = startHour;
        this.startMin = startMin;
        this.endHour = endHour;
        this.endMin = endMin;
        this.listener = listener;
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        ImmersionBar.with((Activity) context).barColor(R.color.barColor).statusBarDarkFont(false).init();

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);    //此处可设置dialog显示的位置
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // No dimming and full-screen size, so flRoot covers the whole screen and catches outside
        // taps itself.
        layoutParams.dimAmount = 0f;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;   //dialog宽
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;  //dialog高
        window.setAttributes(layoutParams);
        // The back key cannot close the dialog. Closing only happens through the cancel, OK and
        // root clicks.
        setCancelable(false);
        setCanceledOnTouchOutside(false);    //dialog以外的区域不可点击

    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_msg_syn_dnd;
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_msg_syn_dnd_root);
        llMain = findViewById(R.id.ll_dlg_msg_syn_dnd_main);
        tvCancel = findViewById(R.id.tv_dlg_msg_syn_dnd_cancel);
        tvOk = findViewById(R.id.tv_dlg_msg_syn_dnd_ok);

        wheelViewStartHour = findViewById(R.id.wheel_picker_start_hour);
        wheelViewStartMin = findViewById(R.id.wheel_picker_start_minute);
        wheelViewEndHour = findViewById(R.id.wheel_picker_end_hour);
        wheelViewEndMin = findViewById(R.id.wheel_picker_end_minute);
    }

    @Override
    public void initData() {
        wheelViewStartHour.setRange(0, 23, 1);
        wheelViewStartMin.setRange(0, 59, 1);
        wheelViewEndHour.setRange(0, 23, 1);
        wheelViewEndMin.setRange(0, 59, 1);

        // If one value fails to parse, the calls after it in this block are skipped.
        try {
            wheelViewStartHour.setDefaultValue(Integer.parseInt(startHour));
            wheelViewStartMin.setDefaultValue(Integer.parseInt(startMin));
            wheelViewEndHour.setDefaultValue(Integer.parseInt(endHour));
            wheelViewEndMin.setDefaultValue(Integer.parseInt(endMin));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // The main panel needs its own listener so taps inside it do not reach flRoot and dismiss
        // the dialog. Its id has no case, so those taps do nothing.
        llMain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public MsgSynDndContract.View getMvpView() {
        return this;
    }

    @Override
    public void setInfo() {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped, so OK cannot report twice.
        if (FastClickUtils.IsFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fl_dlg_msg_syn_dnd_root:
            case R.id.tv_dlg_msg_syn_dnd_cancel:
                dismiss();
                break;
            case R.id.tv_dlg_msg_syn_dnd_ok:
                int startHour = (int) wheelViewStartHour.getCurrentItem();
                int startMin = (int) wheelViewStartMin.getCurrentItem();
                int endHour = (int) wheelViewEndHour.getCurrentItem();
                int endMin = (int) wheelViewEndMin.getCurrentItem();
                // Start and end must differ. An equal pair shows a toast and keeps the dialog
                // open, while a start later than the end is accepted as an overnight window.
                if (startHour != endHour || startMin != endMin) {
                    if (listener != null) {
                        // Listener exceptions are swallowed so the dialog still closes.
                        try {
                            listener.setOk(startHour, startMin, endHour, endMin);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    dismiss();
                } else {
                    Toaster.show("不支持开始时间和结束时间相同");
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        // Every close path, including cancel and root taps, runs this bar call before closing.
        ImmersionBar.with((Activity) context).transparentBar().statusBarDarkFont(true).init();
        super.dismiss();
    }

}
