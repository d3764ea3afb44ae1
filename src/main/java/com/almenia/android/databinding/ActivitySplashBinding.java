/*
 * Gives typed access to the activity_splash layout: a root FrameLayout, two ImageViews, a
 * LinearLayout, three TextViews and a CustomerVideoView. inflate builds the layout and passes the
 * root to bind, which looks up each child by id in a fixed order and throws, naming the first id
 * it cannot find.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.CustomerVideoView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMainIcon;

  @NonNull
  public final ImageView ivVideoLoading;

  @NonNull
  public final LinearLayout llSplashDy;

  @NonNull
  public final TextView tvDyAgree;

  @NonNull
  public final TextView tvDyExit;

  @NonNull
  public final TextView tvSkip;

  /**
   * Typed as CustomerVideoView, so the view under vv_main must be that class or a subclass, or
   * bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final CustomerVideoView vvMain;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMainIcon,
      @NonNull ImageView ivVideoLoading, @NonNull LinearLayout llSplashDy,
      @NonNull TextView tvDyAgree, @NonNull TextView tvDyExit, @NonNull TextView tvSkip,
      @NonNull CustomerVideoView vvMain) {
    this.rootView = rootView;
    this.ivMainIcon = ivMainIcon;
    this.ivVideoLoading = ivVideoLoading;
    this.llSplashDy = llSplashDy;
    this.tvDyAgree = tvDyAgree;
    this.tvDyExit = tvDyExit;
    this.tvSkip = tvSkip;
    this.vvMain = vvMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the FrameLayout itself. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break carries out the id that failed.
    // For example, with every view present except tv_skip, id is R.id.tv_skip and the vv_main
    // lookup is never made.
    missingId: {
      id = R.id.iv_main_icon;
      ImageView ivMainIcon = ViewBindings.findChildViewById(rootView, R.id.iv_main_icon);
      if (ivMainIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_loading;
      ImageView ivVideoLoading = ViewBindings.findChildViewById(rootView, R.id.iv_video_loading);
      if (ivVideoLoading == null) {
        break missingId;
      }

      id = R.id.ll_splash_dy;
      LinearLayout llSplashDy = ViewBindings.findChildViewById(rootView, R.id.ll_splash_dy);
      if (llSplashDy == null) {
        break missingId;
      }

      id = R.id.tv_dy_agree;
      TextView tvDyAgree = ViewBindings.findChildViewById(rootView, R.id.tv_dy_agree);
      if (tvDyAgree == null) {
        break missingId;
      }

      id = R.id.tv_dy_exit;
      TextView tvDyExit = ViewBindings.findChildViewById(rootView, R.id.tv_dy_exit);
      if (tvDyExit == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, R.id.tv_skip);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vv_main;
      CustomerVideoView vvMain = ViewBindings.findChildViewById(rootView, R.id.vv_main);
      if (vvMain == null) {
        break missingId;
      }

      return new ActivitySplashBinding((FrameLayout) rootView, ivMainIcon, ivVideoLoading,
          llSplashDy, tvDyAgree, tvDyExit, tvSkip, vvMain);
    }
    // getResourceName gives the package:type/entry form, so in that case the message reads
    // "Missing required view with ID:" followed by a name ending in id/tv_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
