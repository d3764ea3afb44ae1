/*
 * Asks the user to confirm ending or leaving a shared session, with the text chosen by
 * isMainControl and the layout chosen by orientation. getLayoutId picks the landscape or portrait
 * layout and sets the AutoSize design size to match; initView binds the views, initListener
 * attaches the clicks and initData writes the message. Submit calls CallBack.onEndShare and
 * closes, cancel only closes, and taps on the backdrop or the card do nothing; back and
 * outside-touch cancel are off.
 */
package com.almenia.android.ui.function.sharejoin;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialogContract;
import com.almenia.android.ui.function.common.CommonDialogPresenter;

import me.jessyan.autosize.AutoSizeConfig;

public class ShareJoinEndDlg extends MvpDialog<CommonDialogContract.Presenter, CommonDialogContract.View>
        implements CommonDialogContract.View, View.OnClickListener {

    private ConstraintLayout clRoot;
    private ConstraintLayout clMain;
    private TextView tvEndShare;
    private TextView tvCancel;
    private TextView tvConfirm;

    private final Context context;
    /**
     * true selects the initiator's text (the other side is disconnected and can no longer view the
     * cloud device); false selects the joiner's text (can rejoin with the invite code until the
     * initiator ends).
     */
    private final boolean isMainControl;
    private final CallBack callBack;

    @Override
    public CommonDialogContract.Presenter getPresenter() {
        return new CommonDialogPresenter();
    }

    public ShareJoinEndDlg(@NonNull Context context, CallBack back) {
        // The two-argument form defaults to the initiator's wording, with isMainControl set to
        // true.
        this(context, true, back);
    }

    public ShareJoinEndDlg(@NonNull Context context, boolean isMainControl, CallBack callBack) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.isMainControl = isMainControl;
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
        // With cancel off, neither back nor an outside touch closes the dialog; only cancel or
        // submit do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        // Orientation decides both the design size and the layout: landscape gives 780x360 dp with
        // dlg_share_join_end_land, portrait gives 360x780 dp with dlg_share_join_end. Both layouts
        // need every id that initView and initData look up, because the results are used without
        // null checks.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
            return R.layout.dlg_share_join_end_land;
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
            return R.layout.dlg_share_join_end;
        }
    }

    @Override
    public CommonDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        TextView tvMessage = findViewById(R.id.tv_share_join_end_message);
        // Only the wording differs; in both modes submit leads to the same onEndShare call.
        tvMessage.setText(isMainControl ? "结束同屏协助后，对方将自动断开连接，无法继续查看云机画面。" : "退出后，在发起人结束同屏协助前，您可凭邀请码重新加入。");
    }

    @Override
    public void initListener() {
        // clRoot and clMain have no branch in onClick, so taps there are absorbed and the dialog
        // stays open.
        clRoot.setOnClickListener(this);
        clMain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initView() {
        clRoot = findViewById(R.id.cl_share_join_end_root);
        clMain = findViewById(R.id.cl_share_join_end_main);
        tvEndShare = findViewById(R.id.tv_share_join_end_confirm);
        tvCancel = findViewById(R.id.tv_share_join_end_cancel);
        tvConfirm = findViewById(R.id.tv_share_join_end_submit);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_share_join_end_cancel) {
            dismiss();
        } else if (id == R.id.tv_share_join_end_submit) {
            // With a null callBack nothing is notified, but the dialog still closes.
            if (callBack != null) {
                callBack.onEndShare();
            }
            dismiss();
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
         * Fired on submit in both modes, before dismiss.
         */
        void onEndShare();
    }
}
