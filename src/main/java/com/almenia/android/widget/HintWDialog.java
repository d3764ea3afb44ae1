/*
 * Shows a titled, non-cancelable confirmation whose confirm button stays greyed out and
 * unclickable through a ten-second countdown. initData starts a Runnable on a Handler that
 * rewrites the button each second, first counting down and then restoring it. The Runnable keeps
 * reposting itself until dismiss removes every pending callback from the Handler. Submit notifies
 * a weakly held callback and closes the dialog; cancel just closes it.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.AutoSizeConfig;

public class HintWDialog extends BaseDialog implements View.OnClickListener {
    private WeakReference<CallBack> mCallBack;

    private String mContent;
    private String mTitle;
    private TextView mTvContent;
    private TextView mTvTitle;
    private TextView mBtnCancel;
    private TextView mBtnSubmit;
    private Context mContext;
    /**
     * Seconds left before confirm is enabled; decremented once per tick until it reaches 0.
     */
    private int countdowntime = 10;
    /**
     * Created with no Looper argument, so it binds to the thread that constructs the dialog, which
     * must have a Looper.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace: the first tick shows (10), later ticks show 9 down to 1, and the eleventh
            // tick, about ten seconds in, finds 0 and enables the button.
            if (countdowntime > 0) {
                mBtnSubmit.setTextColor(Color.parseColor("#d9d9d9"));
                mBtnSubmit.setText(LocalApplication.getInstance().getString(R.string.pop_confirm) +
                        "（" + countdowntime + "）");
                mBtnSubmit.setClickable(false);
                countdowntime--;
            } else {
                mBtnSubmit.setTextColor(Color.parseColor("#000000"));
                mBtnSubmit.setClickable(true);
                mBtnSubmit.setText(LocalApplication.getInstance().getString(R.string.pop_confirm));
            }
            // Reposts even after the countdown ends, re-applying the enabled state every second
            // until dismiss stops it.
            handler.postDelayed(runnable, 1000);

        }
    };

    public HintWDialog(@NonNull Context context, String title, String content, CallBack callBack) {
        super(context, R.style.dialog_style1);
        mCallBack = new WeakReference<>(callBack);
        this.mContent = content;
        this.mTitle = title;
        mContext = context;
    }

    @Override
    public void dismiss() {
        // Removing all callbacks stops the Runnable from touching the button after the dialog is
        // gone. Nulling the handler makes a second dismiss skip this block.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.dismiss();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        int orientation= mContext.getResources().getConfiguration().orientation;
        if(orientation== Configuration.ORIENTATION_LANDSCAPE){
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
        }else{
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }

        // 不能点击外部取消 也不能返回键取消
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dlg_hint_w;
    }

    @Override
    public void initData() {
        handler.post(runnable);

    }

    @Override
    public void initListener() {
        mBtnCancel.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mBtnSubmit = findViewById(R.id.btn_submit);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mTvTitle.setText(mTitle);
        mTvContent.setText(mContent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_submit) {
            if (mCallBack != null && mCallBack.get() != null) {
                mCallBack.get().submit();
            }
            dismiss();
        }
    }

    public interface CallBack {
        void submit();
    }
}
