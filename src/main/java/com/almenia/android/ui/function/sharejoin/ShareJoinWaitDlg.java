/*
 * Shows a full-screen, non-cancelable wait dialog with a spinning image while a join or invite is
 * in progress. It has no listeners or data and never dismisses itself, so whoever shows it must
 * call dismiss, which also tears down the ImmersionBar created before the views.
 */
package com.almenia.android.ui.function.sharejoin;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.widget.dialog.BaseDialog;
import com.almenia.android.R;

/**
 * 描述：云手机，多人共享-加入/邀请中弹窗
 */
public class ShareJoinWaitDlg extends BaseDialog {

  /**
   * UI 相关控件
   */
  private ImageView ivShareJoinWait;

  /**
   * Data 相关变量
   */
  private final Context context;

  public ShareJoinWaitDlg(@NonNull Context context) {
    super(context, R.style.fullscreen_dialog);
    this.context = context;
  }

  @Override
  public void dismiss() {
    // Pairs with the ImmersionBar.with call in doSomethingBeforeInitView, and only runs when the
    // context is an Activity.
    if (context instanceof Activity) {
      ImmersionBar.destroy((Activity) context, this);
    }
    super.dismiss();
  }

  @Override
  public void doSomethingBeforeInitView() {
    super.doSomethingBeforeInitView();
    if (context instanceof Activity) {
      ImmersionBar.with((Activity) context, this)
          .hideBar(BarHide.FLAG_HIDE_BAR)
          .init();
    }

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

    // The back key and outside touches are ignored, so the spinner stays until the caller
    // dismisses it.
    setCancelable(false);
    setCanceledOnTouchOutside(false);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dlg_share_join_wait;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initListener() {

  }

  @Override
  public void initView() {
    ivShareJoinWait = findViewById(R.id.iv_share_join_wait);

    //旋转动画
    Animation operatingAnim = new RotateAnimation(0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f);

    // One full turn every 1500 ms with a linear interpolator is an even 240 degrees per second.
    operatingAnim.setDuration(1500);
    LinearInterpolator linearInterpolator = new LinearInterpolator();
    operatingAnim.setInterpolator(linearInterpolator);
    // INFINITE keeps the spin going until the view is removed with the dialog.
    operatingAnim.setRepeatCount(Animation.INFINITE);
    ivShareJoinWait.startAnimation(operatingAnim);
  }
}
