package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

/**
 * A view binding for the {@code layout/dlg_down_comple.xml} layout file. The mapping of Views is
 * described by the following list:
 * <ol>
 * <li>{@code FrameLayout flDlgAntiFraudRoot} (referenced here as the root view)
 * <li>{@code TextView closeTv}
 * <li>{@code FrameLayout flDlgAntiFraudRoot}
 * <li>{@code TextView noTipTv}
 * </ol>
 */
public final class DlgDownCompleBinding implements ViewBinding {
  /**
   * Same object as flDlgAntiFraudRoot; bind passes the cast root view into both fields.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final FrameLayout flDlgAntiFraudRoot;

  @NonNull
  public final TextView noTipTv;

  private DlgDownCompleBinding(@NonNull FrameLayout rootView, @NonNull TextView closeTv,
      @NonNull FrameLayout flDlgAntiFraudRoot, @NonNull TextView noTipTv) {
    this.rootView = rootView;
    this.closeTv = closeTv;
    this.flDlgAntiFraudRoot = flDlgAntiFraudRoot;
    this.noTipTv = noTipTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgDownCompleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDownCompleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done below, and a true attachToParent with a
    // null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dlg_down_comple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDownCompleBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID set for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when both children are missing the error names closeTv.
      id = R.id.close_tv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      // Cast after closeTv is found; a root that is not a FrameLayout throws ClassCastException
      // instead of reporting a missing noTipTv.
      FrameLayout flDlgAntiFraudRoot = (FrameLayout) rootView;

      id = R.id.no_tip_tv;
      TextView noTipTv = ViewBindings.findChildViewById(rootView, id);
      if (noTipTv == null) {
        break missingId;
      }

      return new DlgDownCompleBinding((FrameLayout) rootView, closeTv, flDlgAntiFraudRoot,
          noTipTv);
    }
    // Reached only through a break, so id still holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
