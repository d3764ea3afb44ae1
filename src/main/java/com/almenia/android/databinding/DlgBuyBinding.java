/*
 * Gives typed access to the dlg_buy layout: a FrameLayout root with an ImageView, a LinearLayout
 * and a TextView beneath it. inflate builds the tree and bind checks that all three children exist
 * before creating the binding, throwing otherwise.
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

public final class DlgBuyBinding implements ViewBinding {
  /**
   * The same object as flDlgBuyRoot, kept separately for getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgBuyRoot;

  @NonNull
  public final ImageView ivDlgBuyClose;

  @NonNull
  public final LinearLayout llDlgBuyMain;

  @NonNull
  public final TextView tvBuyDlgBuy;

  private DlgBuyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDlgBuyRoot,
      @NonNull ImageView ivDlgBuyClose, @NonNull LinearLayout llDlgBuyMain,
      @NonNull TextView tvBuyDlgBuy) {
    this.rootView = rootView;
    this.flDlgBuyRoot = flDlgBuyRoot;
    this.ivDlgBuyClose = ivDlgBuyClose;
    this.llDlgBuyMain = llDlgBuyMain;
    this.tvBuyDlgBuy = tvBuyDlgBuy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the view returned is the layout's own root; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.dlg_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup, as findChildViewById skips the root itself; a root that is not a
      // FrameLayout throws ClassCastException.
      FrameLayout flDlgBuyRoot = (FrameLayout) rootView;

      // Lookups go ImageView, LinearLayout, then TextView; the first one not found decides which
      // name the exception reports.
      id = R.id.iv_dlg_buy_close;
      ImageView ivDlgBuyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgBuyClose == null) {
        break missingId;
      }

      id = R.id.ll_dlg_buy_main;
      LinearLayout llDlgBuyMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgBuyMain == null) {
        break missingId;
      }

      id = R.id.tv_buy_dlg_buy;
      TextView tvBuyDlgBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDlgBuy == null) {
        break missingId;
      }

      return new DlgBuyBinding((FrameLayout) rootView, flDlgBuyRoot, ivDlgBuyClose, llDlgBuyMain,
          tvBuyDlgBuy);
    }
    // Reached only by a break, with id set to the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
