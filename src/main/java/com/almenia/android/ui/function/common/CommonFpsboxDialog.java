/*
 * Shows a hint dialog with content, cancel and confirm buttons and a checkbox. When a button is
 * tapped with a callback set and the box checked, it stores true under sp_not_show_fps_goin_dlg in
 * shared preferences before calling the callback. showDialog creates and shows an instance, and
 * binData then supplies texts and the callback. The underlined private label is clickable but its
 * tap does nothing.
 */
package com.almenia.android.ui.function.common;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evtedex.utils.SharedPreUtil;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.android.R;

public class CommonFpsboxDialog extends BaseDialog implements View.OnClickListener {

    private TextView dlgHintContent;
    private TextView dlgHintCancel;
    private TextView dlgHintSure;

    private HintCallBack mCallBack;
    private CheckBox mCbPrivate;
    private TextView mTvPrivate;

    /**
     * A string replaces the layout text only if it is non-empty and its view has already been
     * found by initView; null or empty arguments keep the layout defaults. The callback is stored
     * either way.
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
        mCallBack = callBack;
    }
    public void binData(String content, String cancel, String sure, HintCallBack callBack,boolean isCancel) {
        if (dlgHintContent != null && !TextUtils.isEmpty(content)) {
            dlgHintContent.setText(content);
        }
        if (dlgHintCancel != null && !TextUtils.isEmpty(cancel)) {
            dlgHintCancel.setText(cancel);
        }
        if (dlgHintSure != null && !TextUtils.isEmpty(sure)) {
            dlgHintSure.setText(sure);
        }
        mCallBack = callBack;
        // Same as the four-argument version, except that isCancel also sets whether back presses
        // can close the dialog.
        setCancelable(isCancel);
    }

    public interface HintCallBack {
        void sure();

        void cancle();
    }

    public CommonFpsboxDialog(Context context) {
        super(context, R.style.dlg_wait);
    }

    public static CommonFpsboxDialog showDialog(Context context) {
        CommonFpsboxDialog dialog = new CommonFpsboxDialog(context);
        dialog.show();
        // The dialog is already shown when returned; callers bind texts and the callback on the
        // result.
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_commcon_fps_cb_hint;
    }

    @Override
    public void initData() {
        // Button listeners are wired here, while initListener stays empty, so initView must have
        // run first.
        dlgHintSure.setOnClickListener(this);
        dlgHintCancel.setOnClickListener(this);
        mTvPrivate.setOnClickListener(this);

    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        dlgHintContent = findViewById(R.id.dlg_hint_content);
        dlgHintCancel = findViewById(R.id.dlg_hint_cancel);
        dlgHintSure = findViewById(R.id.dlg_hint_sure);
        mCbPrivate = findViewById(R.id.cb_private);
        mTvPrivate = findViewById(R.id.tv_private);
        mTvPrivate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvPrivate.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_private){
            // 点击该文字不做处理
        }else if (vId == R.id.dlg_hint_cancel) {
            if (mCallBack != null) {
                // The preference is written only when a callback is set; with a null callback the
                // checkbox is ignored, but the dialog still dismisses.
                if (mCbPrivate.isChecked()) {
                    SharedPreUtil.put(BaseApplication.context(), "sp_not_show_fps_goin_dlg", true);
                }
                mCallBack.cancle();
            }
            dismiss();
        } else if (vId == R.id.dlg_hint_sure) {
            if (mCallBack != null) {
                if (mCbPrivate.isChecked()) {
                    SharedPreUtil.put(BaseApplication.context(), "sp_not_show_fps_goin_dlg", true);
                }
                mCallBack.sure();
            }
            dismiss();
        }
    }
}
