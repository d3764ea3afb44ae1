/*
 * Shows a shared-session invite: the invite code, instructions with the in-app menu path
 * highlighted, and buttons to copy the code or open help. initView binds the eight views,
 * initListener attaches this to six of them, and initData writes the code and the styled
 * instructions, so initView has to run first. Copy hands the code to CallBack, a tap on the title
 * hands off to help, and close or cancel simply close. Each of these paths ends in dismiss, which
 * releases the bar hiding set up in doSomethingBeforeInitView.
 */
package com.almenia.android.ui.function.sharejoin;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialogContract;
import com.almenia.android.ui.function.common.CommonDialogPresenter;
import com.almenia.android.widget.CustomTextView;

public class ShareJoinInviteDlg extends MvpDialog<CommonDialogContract.Presenter, CommonDialogContract.View>
        implements CommonDialogContract.View, View.OnClickListener {

    private ConstraintLayout clRoot;
    private ConstraintLayout clMain;
    private ImageView ivClose;
    private CustomTextView ctvTitle;
    private TextView tvDescription;
    private TextView tvInviteCode;
    private TextView tvCancel;
    private TextView tvCopyInviteCode;

    private final Context context;
    /**
     * May be null: initData then shows an empty code, and onCopyInviteCode receives the null
     * unchanged.
     */
    private final String inviteCode;
    private final CallBack callBack;

    @Override
    public CommonDialogContract.Presenter getPresenter() {
        return new CommonDialogPresenter();
    }

    public ShareJoinInviteDlg(@NonNull Context context, String inviteCode, CallBack callBack) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.inviteCode = inviteCode;
        this.callBack = callBack;
    }

    @Override
    public void dismiss() {
        // Released only for Activity contexts, matching where ImmersionBar was initialised.
        if (context instanceof Activity) {
            ImmersionBar.destroy((Activity) context, this);
        }
        super.dismiss();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        if (context instanceof Activity) {
            ImmersionBar.with((Activity) context, this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        }
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.0f;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        window.setAttributes(layoutParams);
        // Back and outside-touch cancel are off; the dialog closes only through the click handlers
        // below.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_share_join_invite;
    }

    @Override
    public CommonDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // The label and the code are separated by two tabs; a null code leaves just the label and
        // the tabs.
        tvInviteCode.setText("邀请码\t\t" + (inviteCode == null ? "" : inviteCode));
        SpannableString spanString = new SpannableString("好友邀请您登录星橙派手机APP\n" +
                "在 我的 > 同屏协助 > 加入同屏协助\n" +
                "加入同屏协助，当前仅支持安卓客户端。");
        // highlights the menu path on the second line
        ForegroundColorSpan blue = new ForegroundColorSpan(0xFF3875E7);
        // Offsets count chars in the full string: the first line fills 0 to 14 with its newline at
        // 15, the second line starts at 16 with a one-char prefix and a space, so 18 to 36 (end
        // exclusive) covers exactly the menu path up to the second newline. Any edit to the first
        // two lines shifts these numbers.
        spanString.setSpan(blue, 18, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDescription.setText(spanString);
    }

    @Override
    public void initListener() {
        // clRoot and clMain have no case in onClick, so backdrop and card taps are absorbed and
        // the dialog stays open.
        clRoot.setOnClickListener(this);
        clMain.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        ctvTitle.setOnClickListener(this);
        tvCopyInviteCode.setOnClickListener(this);
    }

    @Override
    public void initView() {
        clRoot = findViewById(R.id.cl_share_join_invite_root);
        clMain = findViewById(R.id.cl_share_join_invite_main);
        ivClose = findViewById(R.id.iv_share_join_invite_close);
        ctvTitle = findViewById(R.id.ctv_share_join_invite_title);
        tvDescription = findViewById(R.id.tv_share_join_invite_description);
        tvInviteCode = findViewById(R.id.tv_share_join_invite_code);
        tvCancel = findViewById(R.id.tv_share_join_invite_cancel);
        tvCopyInviteCode = findViewById(R.id.tv_share_join_invite_copy);
    }

    @Override
    public void onClick(View v) {
        // A switch on R.id values compiles only where resource ids are constants, as in an app
        // module.
        switch (v.getId()) {
            case R.id.ctv_share_join_invite_title:
                if (callBack != null) {
                    // Help and copy run their callback before dismiss; with a null callBack the
                    // dialog still closes.
                    callBack.clickHelp();
                }
                dismiss();
                break;
            case R.id.iv_share_join_invite_close:
            case R.id.tv_share_join_invite_cancel:
                dismiss();
                break;
            case R.id.tv_share_join_invite_copy:
                if (callBack != null) {
                    callBack.onCopyInviteCode(inviteCode);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void setCommitCutDown(int second) {

    }

    @Override
    public void setInfo(String title, String content) {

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

    public interface CallBack {
        /**
         * Invoked when the title is tapped, just before the dialog closes.
         */
        void clickHelp();
        /**
         * Receives the code exactly as passed to the constructor, possibly null; the copying
         * itself is left to the receiver.
         */
        void onCopyInviteCode(String inviteCode);
    }
}
