/*
 * Binds the countdown advertisement screen, inflated from m_gui_activity, to its skip container,
 * its ad ImageView and its countdown TextView under a FrameLayout root. Both inflate overloads end
 * in bind. bind finds all three children before it builds the binding and throws naming the first
 * missing id, so callers can use every field without null checks.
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

/**
 * 倒计时广告页面
 */
public final class MGuiActivityBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * 跳过按钮 <p>
   * {@code btn_gui_skip}
   */
  @NonNull
  public final LinearLayout btnGuiSkip;

  /**
   * 倒计时广告页面 对应 图片显示 <p>
   * {@code iv_gui_ad}
   */
  @NonNull
  public final ImageView ivGuiAd;

  /**
   * 倒计时文本 <p>
   * {@code tv_gui_time_down}
   */
  @NonNull
  public final TextView tvGuiTimeDown;

  /**
   * Only bind calls this, after all three views are found.
   */
  private MGuiActivityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnGuiSkip,
      @NonNull ImageView ivGuiAd, @NonNull TextView tvGuiTimeDown) {
    this.rootView = rootView;
    this.btnGuiSkip = btnGuiSkip;
    this.ivGuiAd = ivGuiAd;
    this.tvGuiTimeDown = tvGuiTimeDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MGuiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root to parent only when attachToRoot is true.
   * Attaching with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static MGuiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.m_gui_activity, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MGuiActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order skip button, ad image, countdown text, and a break on any of them
    // leaves id set to that view.
    missingId: {
      id = R.id.btn_gui_skip;
      // The generic lookup takes its type from this variable, so a view with id btn_gui_skip that
      // is not a LinearLayout throws a ClassCastException.
      LinearLayout btnGuiSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnGuiSkip == null) {
        break missingId;
      }

      id = R.id.iv_gui_ad;
      ImageView ivGuiAd = ViewBindings.findChildViewById(rootView, id);
      if (ivGuiAd == null) {
        break missingId;
      }

      id = R.id.tv_gui_time_down;
      TextView tvGuiTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvGuiTimeDown == null) {
        break missingId;
      }

      return new MGuiActivityBinding((FrameLayout) rootView, btnGuiSkip, ivGuiAd, tvGuiTimeDown);
    }
    // For example, a layout with no tv_gui_time_down passes the first two checks and reports that
    // id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
