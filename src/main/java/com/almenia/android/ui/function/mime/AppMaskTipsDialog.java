/*
 * Confirmation dialog shown before a new mask code is saved. It repeats the entered code followed
 * by "=", shows three HTML-formatted hint strings, and calls the supplied listener when OK is
 * pressed. Cancel and the close icon only dismiss it.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.android.R;

public class AppMaskTipsDialog extends BaseDialog implements View.OnClickListener{
    private View.OnClickListener sureClickListener;
    private String text;

    public AppMaskTipsDialog(@NonNull Context context ,String text, View.OnClickListener sureClickListener) {
        super(context, R.style.fullscreen_dialog);
        this.sureClickListener = sureClickListener;
        this.text = text;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_app_mask;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.tv_dlg_cancel).setOnClickListener(this);
        findViewById(R.id.tv_dlg_ok).setOnClickListener(this);
        findViewById(R.id.iv_dlg_close).setOnClickListener(this);

    }

    @Override
    public void initView() {
        TextView tvMaskTips =  findViewById(R.id.tv_app_mask_tips);
        // With code "1234" the tip ends in "1234=".
        tvMaskTips.setText(getContext().getString(R.string.please_set_app_mask_code_tips_pwd)+ text + "=");

        TextView tvMaskTips1 =  findViewById(R.id.tv_app_mask_tips_1);
        tvMaskTips1.setText(Html.fromHtml(getContext().getString(R.string.please_set_app_mask_code_tips_1)));

        TextView tvMaskTips2 =  findViewById(R.id.tv_app_mask_tips_2);
        tvMaskTips2.setText(Html.fromHtml(getContext().getString(R.string.please_set_app_mask_code_tips_2)));

        TextView tvMaskTips3 =  findViewById(R.id.tv_app_mask_tips_3);
        tvMaskTips3.setText(Html.fromHtml(getContext().getString(R.string.please_set_app_mask_code_tips_3)));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_dlg_close|| v.getId() == R.id.tv_dlg_cancel){
            dismiss();
        }else if (v.getId() == R.id.tv_dlg_ok) {
                // OK runs the callback with a null view and then dismisses; with no listener the
                // dialog stays open.
                if(sureClickListener!= null){
                    sureClickListener.onClick(null);
                    dismiss();
                }
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the callback once the window is detached, so later OK taps do nothing, not even
        // dismiss.
        sureClickListener = null;
    }
}
