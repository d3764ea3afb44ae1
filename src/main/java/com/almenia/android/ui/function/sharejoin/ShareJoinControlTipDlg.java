/*
 * Shows a full-screen tip that cannot be cancelled and that warns turning on shared control hands
 * over the single operating permission, with a "don't show again" toggle. initView binds the
 * views, initListener routes their clicks to onClick, and initData fills the HTML message and
 * resets the toggle, so initView must run before the other two because they use its fields.
 * Confirm reports the toggle's state through CallBack and then closes; cancel, the close icon and
 * taps on the backdrop close without calling back. The bar hiding set up before the views is
 * undone in dismiss.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialogContract;
import com.almenia.android.ui.function.common.CommonDialogPresenter;
import com.almenia.android.widget.CustomTextView;

import me.jessyan.autosize.AutoSizeConfig;

public class ShareJoinControlTipDlg extends MvpDialog<CommonDialogContract.Presenter, CommonDialogContract.View>
        implements CommonDialogContract.View, View.OnClickListener {

    private ConstraintLayout clRoot;
    private ConstraintLayout clMain;
    private ImageView ivClose;
    private CustomTextView ctvNoMore;
    private TextView tvCancel;
    private TextView tvConfirm;

    private final Context context;
    private final CallBack callBack;

    @Override
    public CommonDialogContract.Presenter getPresenter() {
        // Each call builds a new CommonDialogPresenter; nothing here keeps it.
        return new CommonDialogPresenter();
    }

    public ShareJoinControlTipDlg(@NonNull Context context, CallBack callBack) {
        super(context, R.style.fullscreen_dialog);
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public void dismiss() {
        // Paired with the ImmersionBar.with(...).init() in doSomethingBeforeInitView under the
        // same Activity check, so a non-Activity context skips both; the bar state tied to this
        // dialog is released before the window goes away.
        if (context instanceof Activity) {
            ImmersionBar.destroy((Activity) context, this);
        }
        super.dismiss();
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // The design size follows orientation by swapping the same two numbers: 780x360 dp in
        // landscape, 360x780 dp in portrait. The values go to the AutoSizeConfig singleton rather
        // than to this dialog.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(780).setDesignHeightInDp(360);
        } else {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }
        if (context instanceof Activity) {
            ImmersionBar.with((Activity) context, this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        }
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Zero dim leaves the content behind unshaded; the window then stretches over the full
        // screen, so clRoot acts as the backdrop.
        layoutParams.dimAmount = 0.0f;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Plain assignment replaces every flag already in the attributes with
        // FLAG_LAYOUT_IN_SCREEN alone.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        window.setAttributes(layoutParams);
        // Back and outside-touch cancel are both off, so the only ways out are the buttons and the
        // backdrop tap handled in onClick.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_share_join_control_tip;
    }

    @Override
    public CommonDialogContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        TextView tvContent = findViewById(R.id.tv_share_join_control_tip_content);
        // FROM_HTML_MODE_LEGACY turns the font and b tags into spans, so the loss-of-permission
        // phrase shows in red bold inside otherwise plain text.
        tvContent.setText(HtmlCompat.fromHtml("操作权限仅限单人使用。开启后，您将暂时" +
                "<font color='#FF0000'><b>失去操作权限</b></font>，" +
                "但可随时收回并重新获得控制。", HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The toggle starts unselected each time initData runs, so an earlier choice is never
        // carried over.
        ctvNoMore.setSelected(false);
    }

    @Override
    public void initListener() {
        clRoot.setOnClickListener(this);
        // clMain has no branch in onClick, but its listener makes the card consume taps so they do
        // not reach clRoot and dismiss the dialog.
        clMain.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ctvNoMore.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initView() {
        clRoot = findViewById(R.id.cl_share_join_control_tip_root);
        clMain = findViewById(R.id.cl_share_join_control_tip_main);
        ivClose = findViewById(R.id.iv_share_join_control_tip_close);
        ctvNoMore = findViewById(R.id.ctv_share_join_control_tip_no_more);
        tvCancel = findViewById(R.id.tv_share_join_control_tip_cancel);
        tvConfirm = findViewById(R.id.tv_share_join_control_tip_confirm);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ctv_share_join_control_tip_no_more) {
            // The selected state is the only place the "don't show again" choice is kept; it is
            // read once, on confirm.
            ctvNoMore.setSelected(!ctvNoMore.isSelected());
        } else if (id == R.id.tv_share_join_control_tip_confirm) {
            if (callBack != null) {
                // The callback runs before dismiss; with a null callBack the dialog still closes.
                callBack.onConfirm(ctvNoMore.isSelected());
            }
            dismiss();
        } else if (id == R.id.tv_share_join_control_tip_cancel || id == R.id.iv_share_join_control_tip_close
                || id == R.id.cl_share_join_control_tip_root) {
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
         * isNoMore is true when the toggle was selected at the moment confirm was tapped.
         */
        void onConfirm(boolean isNoMore);
    }
}
