/*
 * Shows a full-screen prompt with Cancel and OK buttons that the back key and outside touches
 * cannot close. When its data is initialised it stores true in the app's data store under a key
 * made of a fixed prefix plus the current user id. OK calls the listener's skipChangePsd() and
 * then closes the dialog, and Cancel only closes it. dismiss() releases the ImmersionBar state
 * bound to the context, so the context passed in must be an Activity.
 */
package com.almenia.android.ui.function.yunphone;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.AppUtils;
import com.evtedex.utils.datastore.AppDataStore;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.data.model.UserManager;

public class SetPsdTipDialog extends MvpDialog<SetPsdTipDialogContract.Presenter, SetPsdTipDialogContract.View> implements SetPsdTipDialogContract.View, View.OnClickListener {

    private Context context;
    private SetPsdTipDialogDialogListener listener;
    private FrameLayout flRoot;
    private ConstraintLayout clMain;
    private TextView tvCancel;
    private TextView tvOk;
    @Override
    public SetPsdTipDialogContract.Presenter getPresenter() {
        return new SetPsdTipDialogPresenter();
    }

    public SetPsdTipDialog(@NonNull Context context, SetPsdTipDialogDialogListener listener) {
        // Uses the full-screen style; context and listener are kept for dismiss() and the OK
        // button.
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.listener = listener;
    }
    @Override
    public void dismiss() {
        // Casts the context to Activity, so a dialog built from a non-Activity context fails here
        // on dismiss.
        ImmersionBar.destroy((Activity) context,this);
        super.dismiss();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // With both turned off, the dialog can only close through the Cancel or OK button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_set_psd_tip;
    }

    @Override
    public SetPsdTipDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The key is built per user: for user id 42 it is the prefix followed by "42", so each
        // account has its own flag. It is rewritten on every call to initData.
        AppDataStore.with(AppUtils.getAppPackageName())
                .put("sp_is_show_set_psd_dlg_"+ UserManager.getInstance().getUserId(),true);

    }

    @Override
    public void initListener() {
        // The root and main layouts get this listener only so that their taps are consumed by the
        // empty case below.
        flRoot.setOnClickListener(this);
        clMain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.flRoot);
        clMain = findViewById(R.id.clMain);
        tvCancel = findViewById(R.id.tvCancel);
        tvOk = findViewById(R.id.tvOk);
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
    public void onClick(View v) {
        switch (v.getId()) {
            // Taps on the backdrop or the card fall through to break, so they neither close the
            // dialog nor reach views behind it.
            case R.id.flRoot:
            case R.id.clMain:
                break;
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvOk:
                // The listener runs before the dialog closes and is not null-checked, so it must
                // be supplied whenever OK can be tapped.
                listener.skipChangePsd();
                dismiss();
                break;
        }
    }


}
