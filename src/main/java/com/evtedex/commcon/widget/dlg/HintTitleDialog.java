/*
 * Works like the plain hint dialog but adds a title view. binData fills in the title, message and
 * button labels once initView has found those views, and the cancel and sure buttons report
 * through the stored callback before closing. The five-argument binData holds the text logic, and
 * the six-argument form reuses it and adds cancelability.
 */
package com.evtedex.commcon.widget.dlg;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evtedex.commcon.R;
import com.lib.base.widget.dialog.BaseDialog;

public class HintTitleDialog extends BaseDialog implements View.OnClickListener {
    private TextView mDlgHintTitle;
    private TextView mDlgHintContent;
    private TextView mDlgHintCancel;
    private TextView mDlgHintSure;
    private HintCallBack mCallBack;

    /**
     * Each text is applied only when its view exists and the string is non-empty. For example,
     * binData(null, "Delete?", null, null, cb) changes only the message. The callback is replaced
     * on every call.
     */
    public void binData(String title, String content, String cancel, String sure, HintCallBack callBack) {
        if (mDlgHintTitle != null && !TextUtils.isEmpty(title)) {
            mDlgHintTitle.setText(title);
        }
        if (mDlgHintContent != null && !TextUtils.isEmpty(content)) {
            mDlgHintContent.setText(content);
        }
        if (mDlgHintCancel != null && !TextUtils.isEmpty(cancel)) {
            mDlgHintCancel.setText(cancel);
        }
        if (mDlgHintSure != null && !TextUtils.isEmpty(sure)) {
            mDlgHintSure.setText(sure);
        }
        this.mCallBack = callBack;
    }

    public void binData(String title, String content, String cancel, String sure, HintCallBack callBack, boolean isCancel) {
        binData(title, content, cancel, sure, callBack);
        setCancelable(isCancel);
    }

    public HintTitleDialog(Context context) {
        super(context, R.style.dlg_wait);
    }

    public static HintTitleDialog showDialog(Context context) {
        HintTitleDialog dialog = new HintTitleDialog(context);
        dialog.show();
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.b_commcon_dlg_hint_title;
    }

    @Override
    public void initView() {
        mDlgHintTitle = (TextView) findViewById(R.id.dlg_hint_title);
        mDlgHintContent = (TextView) findViewById(R.id.dlg_hint_content);
        mDlgHintCancel = (TextView) findViewById(R.id.dlg_hint_cancel);
        mDlgHintSure = (TextView) findViewById(R.id.dlg_hint_sure);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        mDlgHintSure.setOnClickListener(this);
        mDlgHintCancel.setOnClickListener(this);
    }

    /**
     * Cancel calls cancle() and sure calls sure() before dismiss. With a null callback the tap
     * just closes the dialog.
     */
    @Override
    public void onClick(View v) {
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

    /**
     * This is a different type from the interface of the same name in HintDialog, so an
     * implementation written for one is not accepted by the other unless it implements both.
     */
    public interface HintCallBack {
        void cancle();

        void sure();
    }
}
