/*
 * Shows a full-screen login consent dialog whose agreement text carries two tappable spans, one
 * for the user agreement and one for the privacy terms. Tapping a span asks VerifyLoginPresenter
 * to resolve a page URL from a numeric id. The presenter then calls back loadWeb, which opens
 * ContractInfoActivity. The OK button reports consent through LoginAgreeDialogListener.ok before
 * closing; the close icon or a tap on the root layer closes the dialog without it.
 */
package com.almenia.android.ui.function.login;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lib.base.mvp.page.MvpDialog;
import com.evvario.policy.ContractInfoActivity;
import com.almenia.android.login.R;

public class VerifyLoginDialog extends MvpDialog<VerifyLoginContract.Presenter, VerifyLoginContract.View>  implements
        VerifyLoginContract.View, View.OnClickListener {

    private Context context;
    /**
     * Must be non-null, because the OK tap calls it without a check.
     */
    private LoginAgreeDialogListener listener;

    @Override
    public VerifyLoginContract.Presenter getPresenter() {
        return new VerifyLoginPresenter();
    }

    public VerifyLoginDialog(@NonNull Context context, LoginAgreeDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void showInfo() {

    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // The back key and outside taps cannot cancel, so the dialog closes only through the
        // branches in onClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_verify_login;
    }

    @Override
    public VerifyLoginContract.View getMvpView() {
        return this;
    }


    private FrameLayout flRoot;
    private FrameLayout flMain;
    private TextView tvAgreement;
    private ImageView ivClose;
    private TextView tvOk;

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_verify_login_root);
        flMain = findViewById(R.id.fl_dlg_verify_login_main);
        tvAgreement = findViewById(R.id.tv_dlg_verify_login_agreement);
        ivClose = findViewById(R.id.iv_dlg_verify_login_close);
        tvOk = findViewById(R.id.tv_dlg_verify_login_ok);
    }

    @Override
    public void initData() {
        String string = context.getResources().getString(R.string.login_bottom_str);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
        //用户协议与隐私条款的可点击区间
        spannableString.setSpan(new TextUserAgreementClick(), 7, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The offsets are fixed character positions in login_bottom_str, so a changed or
        // translated string must keep them valid. The privacy span runs from 19 to the end, and a
        // string shorter than 19 characters makes setSpan throw.
        spannableString.setSpan(new TextPrivacyClick(), 19, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpan.onClick.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a pressed span from being painted with a background.
        tvAgreement.setHighlightColor(context.getResources().getColor(R.color.transparent));
        tvAgreement.setText(spannableString);
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // flMain gets a listener so that taps inside the panel are consumed there instead of
        // falling through to flRoot, which would dismiss the dialog.
        flMain.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.fl_dlg_verify_login_root || viewId == R.id.iv_dlg_verify_login_close) {
            dismiss();
        } else if (viewId == R.id.fl_dlg_verify_login_main) {

        } else if (viewId == R.id.tv_dlg_verify_login_ok){
            listener.ok();
            dismiss();
        }
    }


    @Override
    public void loadWeb(String url, String title) {
        ContractInfoActivity.toActivity(context, title, url);
    }


    //用户协议
    public class TextUserAgreementClick extends ClickableSpan {
        private TextUserAgreementClick() {
        }

        @Override
        public void onClick(View widget) {
            // mPresenter resolves the id to a URL and comes back through loadWeb with this title.
            mPresenter.toLoadWeb(3007, "示例应用用户协议");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // super applies the default link look first; these two lines then override its color
            // and underline.
            ds.setColor(Color.parseColor("#0289fa"));
            ds.setUnderlineText(false);
        }
    }

    public class TextPrivacyClick extends ClickableSpan {
        private TextPrivacyClick() {
        }

        @Override
        public void onClick(View widget) {
            mPresenter.toLoadWeb(3008, "示例应用隐私条款");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#0289fa"));
            ds.setUnderlineText(false);
        }
    }
}
