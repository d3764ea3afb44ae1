/*
 * Binds the dlg_ai_faq_skip layout to seven typed final fields. The inflate overloads create the
 * tree, and bind fetches each required child in order, casts the ConstraintLayout root and builds
 * the instance. The ids tvGoon and tvSkip keep their camel-case names in R.id, and the fields
 * match them. Any missing child ends binding with a NullPointerException that names its id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgAiFaqSkipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDlgAiFaqSkipMain;

  /**
   * Refers to the same view as rootView, because bind reuses the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clDlgAiFaqSkipRoot;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvGoon;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so callers go through bind and always receive fully resolved fields.
   */
  private DlgAiFaqSkipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDlgAiFaqSkipMain, @NonNull ConstraintLayout clDlgAiFaqSkipRoot,
      @NonNull Guideline guideline50, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvGoon, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.clDlgAiFaqSkipMain = clDlgAiFaqSkipMain;
    this.clDlgAiFaqSkipRoot = clDlgAiFaqSkipRoot;
    this.guideline50 = guideline50;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvGoon = tvGoon;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAiFaqSkipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAiFaqSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root rather than the parent, which bind needs
    // to cast.
    View root = inflater.inflate(R.layout.dlg_ai_faq_skip, parent, false);
    // Attaching calls addView on parent, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAiFaqSkipBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Six lookups run in order, and the first null one jumps past the return with id naming that
    // child.
    missingId: {
      id = R.id.cl_dlg_ai_faq_skip_main;
      ConstraintLayout clDlgAiFaqSkipMain = ViewBindings.findChildViewById(rootView, id);
      if (clDlgAiFaqSkipMain == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another class fails with a
      // ClassCastException.
      ConstraintLayout clDlgAiFaqSkipRoot = (ConstraintLayout) rootView;

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvGoon;
      TextView tvGoon = ViewBindings.findChildViewById(rootView, id);
      if (tvGoon == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Only reached when all six lookups found their views.
      return new DlgAiFaqSkipBinding((ConstraintLayout) rootView, clDlgAiFaqSkipMain,
          clDlgAiFaqSkipRoot, guideline50, tv1, tv2, tvGoon, tvSkip);
    }
    // Example: if tvGoon is missing, the lookups for the main layout, guideline50, tv1 and tv2
    // succeed. The message then ends with tvGoon's full name in the form package:id/tvGoon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
