/*
 * Shows a message in a non-cancelable dialog with cancel and submit buttons, and calls back only
 * on submit. The constructor stores the text and a weakly held callback. initView binds the text,
 * and initListener attaches this class as the handler for both buttons, so it needs initView to
 * have run first. Before the views are built, the shared AutoSize design size is set to match the
 * current orientation.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.commcon.widget.base.LocalDialog;
import com.almenia.android.R;

import java.lang.ref.WeakReference;

import me.jessyan.autosize.AutoSizeConfig;

public class Hint2Dialog extends LocalDialog implements View.OnClickListener {
    /**
     * Held weakly, so a callback referenced only by this dialog may be collected, and submit is
     * then skipped without error.
     */
    private WeakReference<CallBack> mCallBack;

    private String mContent;
    private TextView mTvContent;
    private TextView mBtnCancel;
    private TextView mBtnSubmit;
    private Context mContext;

    public Hint2Dialog(@NonNull Context context, String content, CallBack callBack) {
        super(context, R.style.dialog_style1);
        mCallBack = new WeakReference<>(callBack);
        this.mContent = content;
        mContext = context;
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        int orientation = mContext.getResources().getConfiguration().orientation;
        // Landscape uses 780×360 dp and portrait 360×780 dp. The change is made on the app-wide
        // AutoSizeConfig and stays after the dialog closes.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }
        // 不能点击外部取消 也不能返回键取消
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dlg_hint_2;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mBtnCancel.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public void initView() {
        mTvContent = findViewById(R.id.tv_content);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnSubmit = findViewById(R.id.btn_submit);
        mTvContent.setText(mContent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel closes the dialog without notifying the callback.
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
        void cancel();

        void submit();
    }
}
