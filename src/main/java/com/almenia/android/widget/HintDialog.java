/*
 * Shows a message in a non-cancelable dialog whose submit button notifies a weakly held callback
 * before closing, while cancel just closes it. It follows the same flow as Hint2Dialog, using the
 * dlg_hint layout and a callback that has only submit.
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

public class HintDialog extends LocalDialog implements View.OnClickListener {
    /**
     * A weak reference lets the callback be collected if nothing else holds it, and a tap on
     * submit then only closes the dialog.
     */
    private WeakReference<CallBack> mCallBack;

    private String mContent;
    private TextView mTvContent;
    private TextView mBtnCancel;
    private TextView mBtnSubmit;
    private Context mContext;

    public HintDialog(@NonNull Context context, String content, CallBack callBack) {
        super(context, R.style.dialog_style1);
        mCallBack = new WeakReference<>(callBack);
        this.mContent = content;
        mContext = context;
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        int orientation= mContext.getResources().getConfiguration().orientation;
        // The design size swaps to 780×360 dp in landscape or 360×780 dp in portrait, on the
        // shared AutoSizeConfig that outlives this dialog.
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
        return R.layout.dlg_hint;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The buttons are looked up in initView, which must run before this.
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
        if(id == R.id.btn_cancel) {
            dismiss();

        }else if(id == R.id.btn_submit) {
            // Both checks are needed, since get() returns null once the referent has been
            // collected.
            if(mCallBack != null && mCallBack.get() != null) {
                mCallBack.get().submit();
            }
            dismiss();

        }
    }

    public interface CallBack {
        void submit();
    }
}
