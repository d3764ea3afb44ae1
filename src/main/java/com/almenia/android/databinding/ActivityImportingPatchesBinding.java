/*
 * Binds the activity_importing_patches layout: a RelativeLayout root holding an EditText, a
 * FrameLayout, two ImageViews and two TextViews, each reached through a public field. The inflate
 * overloads produce the view tree and always finish in bind. bind resolves the six children by id
 * in a fixed order and constructs the wrapper only when every one of them exists. Nothing besides
 * the view references is stored.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityImportingPatchesBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so callers need no cast to use RelativeLayout methods
   * on it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as EditText, so the view with this id in the layout must be an EditText or a subclass
   * for bind to succeed rather than throw ClassCastException.
   */
  @NonNull
  public final EditText etActivityImportingPatchesContent;

  @NonNull
  public final FrameLayout flImportingPatchesTop;

  @NonNull
  public final ImageView ivActivityImportingPatchesBack;

  @NonNull
  public final ImageView ivActivityPatchesHistory;

  @NonNull
  public final TextView tvActivityImportingPatchesCommit;

  @NonNull
  public final TextView tvActivityImportingPatchesTips;

  private ActivityImportingPatchesBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etActivityImportingPatchesContent,
      @NonNull FrameLayout flImportingPatchesTop,
      @NonNull ImageView ivActivityImportingPatchesBack,
      @NonNull ImageView ivActivityPatchesHistory,
      @NonNull TextView tvActivityImportingPatchesCommit,
      @NonNull TextView tvActivityImportingPatchesTips) {
    this.rootView = rootView;
    this.etActivityImportingPatchesContent = etActivityImportingPatchesContent;
    this.flImportingPatchesTop = flImportingPatchesTop;
    this.ivActivityImportingPatchesBack = ivActivityImportingPatchesBack;
    this.ivActivityPatchesHistory = ivActivityPatchesHistory;
    this.tvActivityImportingPatchesCommit = tvActivityImportingPatchesCommit;
    this.tvActivityImportingPatchesTips = tvActivityImportingPatchesTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportingPatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportingPatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_importing_patches, parent, false);
    // Attaching is separate from inflation; with attachToParent true, a null parent makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportingPatchesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id first, so a break leaves it equal to the absent view's id. If
      // the EditText is present but fl_importing_patches_top is not, bind stops at the second
      // check and the message names fl_importing_patches_top.
      id = R.id.et_activity_importing_patches_content;
      EditText etActivityImportingPatchesContent = ViewBindings.findChildViewById(rootView, id);
      if (etActivityImportingPatchesContent == null) {
        break missingId;
      }

      id = R.id.fl_importing_patches_top;
      FrameLayout flImportingPatchesTop = ViewBindings.findChildViewById(rootView, id);
      if (flImportingPatchesTop == null) {
        break missingId;
      }

      id = R.id.iv_activity_importing_patches_back;
      ImageView ivActivityImportingPatchesBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityImportingPatchesBack == null) {
        break missingId;
      }

      id = R.id.iv_activity_patches_history;
      ImageView ivActivityPatchesHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPatchesHistory == null) {
        break missingId;
      }

      id = R.id.tv_activity_importing_patches_commit;
      TextView tvActivityImportingPatchesCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityImportingPatchesCommit == null) {
        break missingId;
      }

      id = R.id.tv_activity_importing_patches_tips;
      TextView tvActivityImportingPatchesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityImportingPatchesTips == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast then needs the layout's root element
      // to be a RelativeLayout.
      return new ActivityImportingPatchesBinding((RelativeLayout) rootView,
          etActivityImportingPatchesContent, flImportingPatchesTop,
          ivActivityImportingPatchesBack, ivActivityPatchesHistory,
          tvActivityImportingPatchesCommit, tvActivityImportingPatchesTips);
    }
    // Converts the recorded id into its full resource name for the exception message, so the
    // message points to the exact element missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
