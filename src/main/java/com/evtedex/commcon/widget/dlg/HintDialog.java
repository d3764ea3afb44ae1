/*
 * Shows a two-button confirmation dialog. binData fills in the message and button labels and
 * stores a callback, and tapping either button reports the choice to that callback and then closes
 * the dialog. Text is written only into views that initView has already looked up, so a binData
 * call made before initView sets no text, though it still stores the callback.
 */
package com.evtedex.commcon.widget.dlg;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evtedex.commcon.R;
import com.lib.base.widget.dialog.BaseDialog;

/**
 * 确认弹窗
 *
 */
public class HintDialog extends BaseDialog implements View.OnClickListener {
    private TextView dlgHintContent;
    private TextView dlgHintCancel;
    private TextView dlgHintSure;
    private HintCallBack mCallBack;

    /**
     * A null or empty argument keeps that view's current text, so passing null for cancel keeps
     * the label from the layout. The callback is replaced even when it is null, and then taps only
     * dismiss the dialog.
     */
    public void binData(String content, String cancel, String sure, HintCallBack callBack) {
        if (dlgHintContent != null && !TextUtils.isEmpty(content)) {
            dlgHintContent.setText(content);
        }
        if (dlgHintCancel != null && !TextUtils.isEmpty(cancel)) {
            dlgHintCancel.setText(cancel);
        }
        if (dlgHintSure != null && !TextUtils.isEmpty(sure)) {
            dlgHintSure.setText(sure);
        }
        this.mCallBack = callBack;
    }

    /**
     * Same as the four-argument form, then setCancelable decides whether the back key may cancel
     * the dialog. A cancel made that way calls neither callback method.
     */
    public void binData(String content, String cancel, String sure, HintCallBack callBack, boolean isCancel) {
        if (dlgHintContent != null && !TextUtils.isEmpty(content)) {
            dlgHintContent.setText(content);
        }
        if (dlgHintCancel != null && !TextUtils.isEmpty(cancel)) {
            dlgHintCancel.setText(cancel);
        }
        if (dlgHintSure != null && !TextUtils.isEmpty(sure)) {
            dlgHintSure.setText(sure);
        }
        this.mCallBack = callBack;
        setCancelable(isCancel);
    }

    public HintDialog(Context context) {
        super(context, R.style.dlg_wait);
    }

    public static HintDialog showDialog(Context context) {
        HintDialog dialog = new HintDialog(context);
        dialog.show();
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.b_commcon_dlg_hint;
    }

    @Override
    public void initView() {
        dlgHintContent = (TextView) findViewById(R.id.dlg_hint_content);
        dlgHintCancel = (TextView) findViewById(R.id.dlg_hint_cancel);
        dlgHintSure = (TextView) findViewById(R.id.dlg_hint_sure);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        dlgHintSure.setOnClickListener(this);
        dlgHintCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss, and a missing callback still closes the dialog. Clicks
        // from any other view match neither branch and do nothing.
        int id = v.getId();
        if (id == R.id.dlg_hint_cancel) {
            if (mCallBack != null) {
                mCallBack.cancle();
            }
            dismiss();
        } else if (id == R.id.dlg_hint_sure) {
            if (mCallBack != null) {
                mCallBack.sure();
            }
            dismiss();
        }
    }

    public interface HintCallBack {
        void cancle();

        void sure();
    }
}
