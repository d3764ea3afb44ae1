/*
 * Binds the dlg_ad16 layout, a FrameLayout root with two ImageView children, to final typed
 * fields. inflate builds the tree and hands it to bind, which looks up both children in order and
 * throws if either is absent.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgAd16Binding implements ViewBinding {
  /**
   * Same object as flAd16Root; bind fills both from one cast of the given view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flAd16Root;

  @NonNull
  public final ImageView ivAd16Close;

  @NonNull
  public final ImageView ivAd16Logo;

  private DlgAd16Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAd16Root,
      @NonNull ImageView ivAd16Close, @NonNull ImageView ivAd16Logo) {
    this.rootView = rootView;
    this.flAd16Root = flAd16Root;
    this.ivAd16Close = ivAd16Close;
    this.ivAd16Logo = ivAd16Logo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAd16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches here. With attachToParent true, parent must be non-null, since the
   * root is added with addView afterwards.
   */
  @NonNull
  public static DlgAd16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlg_ad16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAd16Binding bind(@NonNull View rootView) {
    int id;
    // Only the first missing child is reported. The close icon is checked before the logo, so if
    // both are absent the message names iv_ad16_close.
    missingId: {
      FrameLayout flAd16Root = (FrameLayout) rootView;

      id = R.id.iv_ad16_close;
      ImageView ivAd16Close = ViewBindings.findChildViewById(rootView, id);
      if (ivAd16Close == null) {
        break missingId;
      }

      id = R.id.iv_ad16_logo;
      ImageView ivAd16Logo = ViewBindings.findChildViewById(rootView, id);
      if (ivAd16Logo == null) {
        break missingId;
      }

      return new DlgAd16Binding((FrameLayout) rootView, flAd16Root, ivAd16Close, ivAd16Logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
