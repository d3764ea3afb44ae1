/*
 * Shows a full-screen notice about a multi-person share that the user either confirms or closes.
 * It picks a landscape or portrait layout and the matching AutoSize design size from the current
 * orientation. Two constructor flags decide its form: help mode shows only a close icon, otherwise
 * a cancel/confirm bar and a "no more" toggle appear. Only confirm reaches the caller, through
 * CallBack.onConfirm with the toggle's state.
 */
package com.almenia.android.ui.function.sharejoin;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.almenia.data.bean.CommonConstant;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 描述：多人共享-提示
 */
public class ShareJoinTipDlg extends MvpDialog<CommonDialogContract.Presenter
    , CommonDialogContract.View> implements CommonDialogContract.View, View.OnClickListener {

  /**
   * UI 相关控件
   */
  private ConstraintLayout clShareJoinTipRoot, clShareJoinTipMain;
  private ImageView ivClose;
  private CustomTextView ctvShareJoinTipNoMore;
  private LinearLayout llBottom;
  private TextView tvShareJoinTipCancel;
  private TextView tvShareJoinTipConfirm;

  /**
   * Data 相关变量
   */
  private final Context context;
  private final CallBack callBack;
  /**
   * isHelpClick picks the close-only form; isJoin forces the confirm text to 我同意 whatever the
   * real-name state is.
   */
  private boolean isHelpClick, isJoin;

  public ShareJoinTipDlg(@NonNull Context context, boolean isHelpClick, boolean isJoin, CallBack callBack) {
    super(context, R.style.fullscreen_dialog);
    this.context = context;
    this.isHelpClick = isHelpClick;
    this.isJoin = isJoin;
    this.callBack = callBack;
  }

  @Override
  public void dismiss() {
    if (context instanceof Activity) {
      ImmersionBar.destroy((Activity) context, this);
    }
    super.dismiss();
  }

  @Override
  public void dismissWait() {

  }

  @Override
  public void doSomethingBeforeInitView() {
    super.doSomethingBeforeInitView();
    // Landscape sets the design size to 780×360 dp and portrait to 360×780, so the same design is
    // rescaled with its sides swapped.
    if (context.getResources().getConfiguration().orientation == android.content.res
        .Configuration.ORIENTATION_LANDSCAPE) {
      AutoSizeConfig.getInstance().setDesignWidthInDp(780)
          .setDesignHeightInDp(360);
    } else {
      AutoSizeConfig.getInstance().setDesignWidthInDp(360)
          .setDesignHeightInDp(780);
    }
    if (context instanceof Activity) {
      ImmersionBar.with((Activity) context, this)
          .hideBar(BarHide.FLAG_HIDE_BAR)
          .init();
    }

    // The window is set up the same way as in the member-list dialog: full screen, no dim, flags
    // replaced by FLAG_LAYOUT_IN_SCREEN, and not cancelable.
    final Window window = getWindow();
    View decorView = window.getDecorView();
    decorView.setPadding(0, 0, 0, 0);

    window.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams params = window.getAttributes();
    params.dimAmount = 0.0f;
    params.width = WindowManager.LayoutParams.MATCH_PARENT;
    params.height = WindowManager.LayoutParams.MATCH_PARENT;
    params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    window.setAttributes(params);

    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  @Override
  public int getLayoutId() {
    // The design size is set again here, next to the layout it belongs to, so the chosen layout
    // and the scaling always come from the same orientation check.
    if (context.getResources().getConfiguration().orientation == android.content.res
        .Configuration.ORIENTATION_LANDSCAPE) {
      AutoSizeConfig.getInstance().setDesignWidthInDp(780)
          .setDesignHeightInDp(360);
      return R.layout.dlg_share_join_tip_land;
    } else {
      AutoSizeConfig.getInstance().setDesignWidthInDp(360)
          .setDesignHeightInDp(780);
      return R.layout.dlg_share_join_tip;
    }
  }

  @Override
  public CommonDialogContract.Presenter getPresenter() {
    return new CommonDialogPresenter();
  }

  @Override
  public void initData() {
    // The toggle starts unselected each time, so onConfirm gets false unless the user taps it.
    ctvShareJoinTipNoMore.setSelected(false);

    if(isJoin){
      tvShareJoinTipConfirm.setText("我同意");
    }else {
      // When not joining, a user without real-name verification is offered 开始实名认证 instead; both
      // texts go to the same onConfirm.
      if (CommonConstant.IsRealNameAuth) {
        tvShareJoinTipConfirm.setText("我同意");
      } else {
        tvShareJoinTipConfirm.setText("开始实名认证");
      }
    }

    // In help mode the close icon is the only way out, because the dialog is not cancelable and
    // the root has no click branch.
    if (this.isHelpClick) {
      ivClose.setVisibility(View.VISIBLE);
      llBottom.setVisibility(View.GONE);
      ctvShareJoinTipNoMore.setVisibility(View.GONE);
    } else {
      ivClose.setVisibility(View.GONE);
      llBottom.setVisibility(View.VISIBLE);
      ctvShareJoinTipNoMore.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void initListener() {
    // The root and the main panel are clickable but have no branch in onClick, so taps on them are
    // consumed and do nothing.
    clShareJoinTipRoot.setOnClickListener(this);
    clShareJoinTipMain.setOnClickListener(this);
    ivClose.setOnClickListener(this);
    ctvShareJoinTipNoMore.setOnClickListener(this);
    tvShareJoinTipCancel.setOnClickListener(this);
    tvShareJoinTipConfirm.setOnClickListener(this);
  }

  @Override
  public void initView() {
    clShareJoinTipRoot = findViewById(R.id.cl_share_join_tip_root);
    clShareJoinTipMain = findViewById(R.id.cl_share_join_tip_main);
    ivClose = findViewById(R.id.iv_share_join_tip_close);
    ctvShareJoinTipNoMore = findViewById(R.id.ll_share_join_tip_no_more);
    llBottom = findViewById(R.id.ll_share_join_tip_actions);
    tvShareJoinTipCancel = findViewById(R.id.tv_share_join_tip_cancel);
    tvShareJoinTipConfirm = findViewById(R.id.tv_share_join_tip_confirm);
  }

  @Override
  public void onClick(View v) {
    int vid = v.getId();
    // The toggle's selected state is its only storage; it is read only when confirm is tapped.
    if (vid == R.id.ll_share_join_tip_no_more) {
      ctvShareJoinTipNoMore.setSelected(!ctvShareJoinTipNoMore.isSelected());
    } else if (vid == R.id.tv_share_join_tip_cancel) {
      // Cancel dismisses without calling the callback, so the caller cannot tell it apart from
      // never confirming.
      dismiss();
    } else if (vid == R.id.tv_share_join_tip_confirm) {
      if (callBack != null) {
        // Passes whether "no more" is selected at the moment confirm is tapped.
        callBack.onConfirm(ctvShareJoinTipNoMore.isSelected());
      }
      dismiss();
    }
    else if (vid == R.id.iv_share_join_tip_close) {
      dismiss();
    }
  }

  @Override
  public CommonDialogContract.View getMvpView() {
    return this;
  }

  @Override
  public void showWait() {

  }

  @Override
  public void setInfo(String s1, String s2) {

  }

  @Override
  public void setCommitCutDown(int time) {

  }

  @Override
  public void showToast(String msg) {

  }

  public interface CallBack {
    /**
     * isNotHint is true when the user has selected the "no more" toggle.
     */
    void onConfirm(boolean isNotHint);
  }
}
