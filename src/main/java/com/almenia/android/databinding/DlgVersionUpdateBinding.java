/*
 * Wraps the view tree of the dlg_version_update layout in one object with typed final fields for
 * its FrameLayout root and eleven descendant views. A caller either inflates the layout through
 * inflate, which hands the new root to bind, or passes an existing tree to bind directly. bind
 * looks up each view by id in a fixed order and returns a binding only when all are found;
 * otherwise it throws naming the first missing id. Instances hold nothing but these references,
 * set once by the private constructor.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.roundprogress.RoundCornerProgressBar;
import com.almenia.android.R;

public final class DlgVersionUpdateBinding implements ViewBinding {
  /**
   * The same object as flDlgVersionUpdateRoot, returned by getRoot under the ViewBinding
   * interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cslDlgVersionUpdateMain;

  @NonNull
  public final FrameLayout flDlgVersionUpdateLoadingStatus;

  /**
   * Filled by casting the root view in bind, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final FrameLayout flDlgVersionUpdateRoot;

  @NonNull
  public final ImageView ivDlgVersionUpdateStartClose;

  /**
   * Declared as RoundCornerProgressBar, so a view of another type under this id makes bind fail
   * with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final RoundCornerProgressBar progressbarDlgVersionUpdateProgress;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvDlgVersionUpdateProgress;

  @NonNull
  public final TextView tvDlgVersionUpdateStartContent;

  @NonNull
  public final TextView tvDlgVersionUpdateStartSize;

  @NonNull
  public final TextView tvDlgVersionUpdateStartToupdate;

  @NonNull
  public final TextView tvDlgVersionUpdateStartVersionname;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances exist only after bind has checked every view.
   */
  private DlgVersionUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cslDlgVersionUpdateMain,
      @NonNull FrameLayout flDlgVersionUpdateLoadingStatus,
      @NonNull FrameLayout flDlgVersionUpdateRoot, @NonNull ImageView ivDlgVersionUpdateStartClose,
      @NonNull RoundCornerProgressBar progressbarDlgVersionUpdateProgress,
      @NonNull NestedScrollView scrollContent, @NonNull TextView tvDlgVersionUpdateProgress,
      @NonNull TextView tvDlgVersionUpdateStartContent,
      @NonNull TextView tvDlgVersionUpdateStartSize,
      @NonNull TextView tvDlgVersionUpdateStartToupdate,
      @NonNull TextView tvDlgVersionUpdateStartVersionname, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cslDlgVersionUpdateMain = cslDlgVersionUpdateMain;
    this.flDlgVersionUpdateLoadingStatus = flDlgVersionUpdateLoadingStatus;
    this.flDlgVersionUpdateRoot = flDlgVersionUpdateRoot;
    this.ivDlgVersionUpdateStartClose = ivDlgVersionUpdateStartClose;
    this.progressbarDlgVersionUpdateProgress = progressbarDlgVersionUpdateProgress;
    this.scrollContent = scrollContent;
    this.tvDlgVersionUpdateProgress = tvDlgVersionUpdateProgress;
    this.tvDlgVersionUpdateStartContent = tvDlgVersionUpdateStartContent;
    this.tvDlgVersionUpdateStartSize = tvDlgVersionUpdateStartSize;
    this.tvDlgVersionUpdateStartToupdate = tvDlgVersionUpdateStartToupdate;
    this.tvDlgVersionUpdateStartVersionname = tvDlgVersionUpdateStartVersionname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root element's layout_* attributes produce no LayoutParams;
    // use the overload with a parent when they are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's own root, which bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.dlg_version_update, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout; every id checked below must exist among rootView's
   * descendants or the call throws.
   */
  @NonNull
  public static DlgVersionUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.csl_dlg_version_update_main;
      ConstraintLayout cslDlgVersionUpdateMain = ViewBindings.findChildViewById(rootView, id);
      if (cslDlgVersionUpdateMain == null) {
        break missingId;
      }

      id = R.id.fl_dlg_version_update_loading_status;
      FrameLayout flDlgVersionUpdateLoadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (flDlgVersionUpdateLoadingStatus == null) {
        break missingId;
      }

      // Placed after the first two lookups, so a root that is not a FrameLayout throws
      // ClassCastException only when those views were found.
      FrameLayout flDlgVersionUpdateRoot = (FrameLayout) rootView;

      id = R.id.iv_dlg_version_update_start_close;
      ImageView ivDlgVersionUpdateStartClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgVersionUpdateStartClose == null) {
        break missingId;
      }

      id = R.id.progressbar_dlg_version_update_progress;
      RoundCornerProgressBar progressbarDlgVersionUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressbarDlgVersionUpdateProgress == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_dlg_version_update_progress;
      TextView tvDlgVersionUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgVersionUpdateProgress == null) {
        break missingId;
      }

      id = R.id.tv_dlg_version_update_start_content;
      TextView tvDlgVersionUpdateStartContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgVersionUpdateStartContent == null) {
        break missingId;
      }

      id = R.id.tv_dlg_version_update_start_size;
      TextView tvDlgVersionUpdateStartSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgVersionUpdateStartSize == null) {
        break missingId;
      }

      id = R.id.tv_dlg_version_update_start_toupdate;
      TextView tvDlgVersionUpdateStartToupdate = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgVersionUpdateStartToupdate == null) {
        break missingId;
      }

      id = R.id.tv_dlg_version_update_start_versionname;
      TextView tvDlgVersionUpdateStartVersionname = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgVersionUpdateStartVersionname == null) {
        break missingId;
      }

      // The last of the eleven lookups; passing it leads straight to the constructor.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument has been checked against null by now, so the binding is complete.
      return new DlgVersionUpdateBinding((FrameLayout) rootView, cslDlgVersionUpdateMain,
          flDlgVersionUpdateLoadingStatus, flDlgVersionUpdateRoot, ivDlgVersionUpdateStartClose,
          progressbarDlgVersionUpdateProgress, scrollContent, tvDlgVersionUpdateProgress,
          tvDlgVersionUpdateStartContent, tvDlgVersionUpdateStartSize,
          tvDlgVersionUpdateStartToupdate, tvDlgVersionUpdateStartVersionname, tvTitle);
    }
    // Reached only by a break, with id holding the lookup that failed; a missing tv_title, for
    // instance, yields a name of the form package:id/tv_title in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
