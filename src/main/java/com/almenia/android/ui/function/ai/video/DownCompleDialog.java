/*
 * Shows a dialog that the user can close only through its two text buttons. The close button just
 * dismisses it, while the no-tip button first stores true under the shared-preference key
 * SP_SHOW_DownComple and then dismisses. Views are looked up in initView and wired in
 * initListener, so the base dialog must run initView first or the listeners hit null fields.
 */
package com.almenia.android.ui.function.ai.video;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.SharedPreUtil;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;

public class DownCompleDialog extends MvpDialog<DownCompleContract.Presenter, DownCompleContract.View> implements DownCompleContract.View, View.OnClickListener {

    private Context context;
    @Override
    public DownCompleContract.Presenter getPresenter() {
        return new DownComplePresenter();
    }

    private TextView tvClose;
    private TextView tvNotip;

    public DownCompleDialog(@NonNull Context context) {
        super(context, R.style.dialog_style1);
        this.context = context;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Back presses and taps outside the dialog do nothing, so the two buttons handled in
        // onClick are the user's only way to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_down_comple ;
    }

    @Override
    public DownCompleContract.View getMvpView() {
        return this;
    }



    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        tvClose.setOnClickListener(this);
        tvNotip.setOnClickListener(this);
    }

    @Override
    public void initView() {
        tvClose = findViewById(R.id.close_tv);
        tvNotip = findViewById(R.id.no_tip_tv);
    }

    @Override
    public void showWait() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_tv) {
            dismiss();
        } else if (id == R.id.no_tip_tv) {
            // Writes the same key and value as DownComplePresenter.changeCheck, but directly
            // rather than through the presenter. The write comes before dismiss, so the flag is
            // stored even though the dialog closes right after.
            SharedPreUtil.put(BaseApplication.context(),"SP_SHOW_DownComple",true);
            dismiss();
        }
    }
}
