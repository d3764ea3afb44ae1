/*
 * Binds the views of the dlg_quick_stop_tips layout to typed final fields. inflate inflates the
 * layout and passes its root to bind. bind casts the root to FrameLayout and then requires four
 * child views by id. The first one it cannot find ends the call with a NullPointerException that
 * names that id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgQuickStopTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgQuickStopTipsRoot;

  @NonNull
  public final ImageView ivDlgQuickStopTipsClose;

  @NonNull
  public final LinearLayout llDlgStopMain;

  /**
   * Despite its tv prefix, this field holds a CheckBox. bind assigns the found view to a CheckBox
   * local, so the view under this id must be a CheckBox.
   */
  @NonNull
  public final CheckBox tvQuickStopTipsDlgNoAgain;

  @NonNull
  public final TextView tvQuickStopTipsDlgSure;

  /**
   * The constructor is private, so the only instances come from bind after all four lookups have
   * succeeded.
   */
  private DlgQuickStopTipsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDlgQuickStopTipsRoot, @NonNull ImageView ivDlgQuickStopTipsClose,
      @NonNull LinearLayout llDlgStopMain, @NonNull CheckBox tvQuickStopTipsDlgNoAgain,
      @NonNull TextView tvQuickStopTipsDlgSure) {
    this.rootView = rootView;
    this.flDlgQuickStopTipsRoot = flDlgQuickStopTipsRoot;
    this.ivDlgQuickStopTipsClose = ivDlgQuickStopTipsClose;
    this.llDlgStopMain = llDlgStopMain;
    this.tvQuickStopTipsDlgNoAgain = tvQuickStopTipsDlgNoAgain;
    this.tvQuickStopTipsDlgSure = tvQuickStopTipsDlgSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgQuickStopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgQuickStopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the layout root rather than
    // the parent. Attaching happens separately, and only when asked for.
    View root = inflater.inflate(R.layout.dlg_quick_stop_tips, parent, false);
    // Passing true with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgQuickStopTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labeled block with id still naming the failed lookup, and control
    // falls through to the throw below.
    missingId: {
      // The root cast comes before any lookup, so a root that is not a FrameLayout throws a
      // ClassCastException even if every child is present.
      FrameLayout flDlgQuickStopTipsRoot = (FrameLayout) rootView;

      id = R.id.iv_dlg_quick_stop_tips_close;
      ImageView ivDlgQuickStopTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgQuickStopTipsClose == null) {
        break missingId;
      }

      id = R.id.ll_dlg_stop_main;
      LinearLayout llDlgStopMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgStopMain == null) {
        break missingId;
      }

      id = R.id.tv_quick_stop_tips_dlg_no_again;
      CheckBox tvQuickStopTipsDlgNoAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickStopTipsDlgNoAgain == null) {
        break missingId;
      }

      id = R.id.tv_quick_stop_tips_dlg_sure;
      TextView tvQuickStopTipsDlgSure = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickStopTipsDlgSure == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as flDlgQuickStopTipsRoot, so both fields refer
      // to one view.
      return new DlgQuickStopTipsBinding((FrameLayout) rootView, flDlgQuickStopTipsRoot,
          ivDlgQuickStopTipsClose, llDlgStopMain, tvQuickStopTipsDlgNoAgain, tvQuickStopTipsDlgSure);
    }
    // The id is turned into its resource name so that the exception message tells which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
