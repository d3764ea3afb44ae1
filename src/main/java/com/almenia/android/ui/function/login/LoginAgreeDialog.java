/*
 * Shows a full-screen consent dialog that cannot be cancelled, with two tappable links in its text
 * and an OK button. Tapping a link sends a page code and a title to the presenter, which finds the
 * URL and calls back loadWeb to open the contract page. OK reports consent through the listener
 * and then closes the dialog, while close and cancel only close it. The context must be an
 * Activity, because setup and dismiss both cast it to hide and restore the system bars.
 */
package com.almenia.android.ui.function.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtedex.utils.ScreenUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.evvario.policy.ContractInfoActivity;
import com.almenia.android.login.R;

import me.jessyan.autosize.AutoSizeConfig;

public class LoginAgreeDialog extends MvpDialog<LoginAgreeContract.Presenter, LoginAgreeContract.View> implements LoginAgreeContract.View, View.OnClickListener {
    /**
     * Used for the Activity casts, for resource lookups and for starting the contract page; a
     * context that is not an Activity throws ClassCastException.
     */
    private Context context;
    private FrameLayout flRoot;
    private FrameLayout flMain;
    private ImageView ivClose;
    private TextView tvAgreement;
    private TextView tvOk;
    private TextView tvCancel;

    /**
     * Called only from the OK button and never checked for null, so a null listener fails on OK.
     */
    private LoginAgreeDialogListener listener;
    @Override
    public LoginAgreeContract.Presenter getPresenter() {
        return new LoginAgreePresenter();
    }

    public LoginAgreeDialog(@NonNull Context context ,LoginAgreeDialogListener listener) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.listener =listener;
    }

    @Override
    public void dismiss() {
        // Releases the bar state that doSomethingBeforeInitView set up, before the window goes
        // away.
        ImmersionBar.destroy((Activity) context,this);
        super.dismiss();
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Hides the status and navigation bars while this dialog is shown.
        ImmersionBar.with((Activity) context, this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.f;    // 灰度 0.透明，1.黑色
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;         // 高度
        // Plain assignment replaces every flag already in the attributes instead of adding this
        // one.
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        int statusBarHeight1 = ScreenUtil.getStatusBarHeight1(context);
        lp.format = PixelFormat.TRANSLUCENT;
        lp.x = 0;
        // Moves the window up by one status bar height; a 24 px bar gives y = -24.
        lp.y = -statusBarHeight1;
        window.setAttributes(lp); // 设置属性
        // Back key and outside taps cannot close it; only the click handlers call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        // Sets the design size on the shared AutoSizeConfig instance before the layout inflates,
        // so the setting stays in effect for screens inflated afterward.
        AutoSizeConfig.getInstance().setDesignWidthInDp(375).setDesignHeightInDp(812);
        return R.layout.dlg_login_agree;
    }

    @Override
    public LoginAgreeContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // initView must have run first, since tvAgreement is used below.
        SpannableStringBuilder spannable = new SpannableStringBuilder(context.getResources().getString(R.string.login_agree_str));
        // The offsets are fixed character positions in the string resource, so any changed or
        // translated text must keep them aligned; a text shorter than 30 characters makes setSpan
        // throw.
        spannable.setSpan(new TextUserAgreementClick(), 19, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The end is exclusive, so the last character stays outside this link; with a 40-character
        // text the span covers indices 31 to 38.
        spannable.setSpan(new TextPrivacyClick(), 31, spannable.length()-1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans are drawn, but taps never reach their onClick.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the color a link would flash when tapped.
        tvAgreement.setHighlightColor(context.getResources().getColor(R.color.transparent));
        tvAgreement.setText(spannable);
    }

    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        flMain.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_login_agree_root);
        flMain = findViewById(R.id.fl_dlg_login_agree_main);
        ivClose = findViewById(R.id.iv_dlg_login_agree_close);
        tvAgreement = findViewById(R.id.tv_dlg_login_agree_agreement);
        tvOk = findViewById(R.id.tv_dlg_login_agree_ok);
        tvCancel = findViewById(R.id.tv_dlg_login_agree_cancel);
    }

    @Override
    public void loadWeb(String url,String title) {
        ContractInfoActivity.toActivity(context,title,url);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Taps on the backdrop and on the card are absorbed with no effect, so the dialog stays
        // open.
        if(vId == R.id.fl_dlg_login_agree_root || vId == R.id.fl_dlg_login_agree_main ) {

        } else if(vId == R.id.iv_dlg_login_agree_close || vId == R.id.tv_dlg_login_agree_cancel) {
            dismiss();
        } else if(vId == R.id.tv_dlg_login_agree_ok) {
            // Consent is reported before dismiss, so the listener runs while the dialog is still
            // showing.
            listener.ok();
            dismiss();
        }
    }

    @Override
    public void showWait() {

    }

    @Override
    public void showInfo() {

    }

    @Override
    public void showToast(String message) {

    }

    //用户协议
    public class TextUserAgreementClick extends ClickableSpan {
        /**
         * The constructor is private, so only the enclosing dialog can create this span.
         */
        private TextUserAgreementClick() {
        }

        @Override
        public void onClick(@NonNull View view) {
            // Asks the presenter to resolve page code 3007 and open that page under this title.
            mPresenter.toLoadWeb(3007,"示例用户协议");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the TextView's link color and underline; both are then overridden with
            // a fixed color and no underline.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#0289fa"));
            ds.setUnderlineText(false);
        }
    }

    //隐私条款
    public class TextPrivacyClick extends ClickableSpan {
        private TextPrivacyClick() {
        }

        @Override
        public void onClick(@NonNull View view) {
            // Same flow as the user agreement link, but with page code 3008 and its own title.
            mPresenter.toLoadWeb(3008,"示例隐私条款");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#0289fa"));
            ds.setUnderlineText(false);
        }
    }
}
