/*
 * Notice dialog that cannot be cancelled, whose layout and AutoSize design size follow the screen
 * orientation. In landscape it also calls SkipEmptyActivity.toActivity before it returns the
 * landscape layout. When content is set, onContentChanged stretches the window to the display
 * width. Only Continue reports back, through the listener's ok; a backdrop tap dismisses without
 * calling it.
 */
package com.almenia.android.ui.function.yunphone.sys;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.log.MLog;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.SkipEmptyActivity;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemNoticeDlgListener;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 双系统
 */
public class TwoSystemNoticeDlg extends MvpDialog<TwoSystemNoticeContract.Presenter, TwoSystemNoticeContract.View> implements TwoSystemNoticeContract.View, View.OnClickListener {
    private Context context;
    private FrameLayout flRoot;

    private FrameLayout flMain;

    private TextView tvContinue;

    private TwoSystemNoticeDlgListener listener;

    public TwoSystemNoticeDlg(@NonNull Context context, TwoSystemNoticeDlgListener listener) {
        super(context, R.style.dialog_style1);
        this.context = context;
        this.listener = listener;
    }


    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // 动态调整DP 值
        Configuration configuration = context.getResources().getConfiguration();
        // Landscape uses a design size of 780 by 360 dp and portrait uses 360 by 780, so AutoSize
        // scales against whichever side is currently wider.
        if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);

        }else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }

        // With both turned off, neither Back nor a touch outside the window closes the dialog;
        // only the handlers in onClick do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        Configuration configuration = context.getResources().getConfiguration();
        // The layout is chosen from the orientation at the time of this call, and the design size
        // is set again to match that layout.
        if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
            //横屏
            MLog.d("dialog", "YunPhoneChangeDeviceDialog横屏");

            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);

            //切换场景
            SkipEmptyActivity.toActivity(context);
            return R.layout.dlg_twosys_notic_land;
        }else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
            MLog.d("dialog", "YunPhoneChangeDeviceDialog竖屏");
            return R.layout.dlg_twosys_notic;
        }
    }

    @Override
    public TwoSystemNoticeContract.Presenter getPresenter() {
        return  new TwoSystemNoticePresenter();
    }

    @Override
    public TwoSystemNoticeContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // The body's listener has no branch in onClick, so taps on the body do not fall through to
        // flRoot's dismiss.
        flMain.setOnClickListener(this);
        tvContinue.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_twosys_notice_root);

        flMain = findViewById(R.id.fl_dlg_twosys_notice_main);
        tvContinue = findViewById(R.id.tv_dlg_twosys_notice_continue);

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
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.fl_dlg_twosys_notice_root) {

            dismiss();
        }else if(id == R.id.tv_dlg_twosys_notice_continue) {
            // Only Continue reports back through the listener, which must be non-null here.
            listener.ok();
            dismiss();
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        MLog.d("dialog", "回调contentChanged");
        // The cast needs the constructor's context to be an Activity; any other Context throws
        // ClassCastException here.
        Display d = ((Activity) (context)).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Only the width changes; the height and the other window attributes keep their current
        // values.
        p.width = d.getWidth();  //宽度设置为屏幕宽度
        getWindow().setAttributes(p);     //设置生效
    }
}
