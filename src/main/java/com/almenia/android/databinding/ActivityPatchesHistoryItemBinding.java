/*
 * Binds the activity_patches_history_item layout, a ConstraintLayout root holding a
 * CustomTextView, two RecyclerViews, eight TextViews and two plain Views. The inflate overloads
 * inflate the layout and pass its root to bind. bind searches for all thirteen children by id in a
 * fixed order and calls the private constructor only once every one is found. Any absent child
 * makes bind throw a NullPointerException carrying that child's resource name, so no binding with
 * a null field is ever returned.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;
import com.almenia.android.widget.CustomTextView;

public final class ActivityPatchesHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CustomTextView, so a view of another type under R.id.ctvStatus makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final CustomTextView ctvStatus;

  @NonNull
  public final RecyclerView rvFail;

  @NonNull
  public final RecyclerView rvSuccess;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvFailCopy;

  @NonNull
  public final TextView tvFailText;

  @NonNull
  public final TextView tvOpenAll;

  @NonNull
  public final TextView tvPatchesCode;

  @NonNull
  public final TextView tvSuccessCopy;

  @NonNull
  public final TextView tvSuccessText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public static ActivityPatchesHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root then gets no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatchesHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root's layout params be built for
    // that parent without adding it, so the binding's root is the inflated view itself.
    View root = inflater.inflate(R.layout.activity_patches_history_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityPatchesHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView ctvStatus, @NonNull RecyclerView rvFail,
      @NonNull RecyclerView rvSuccess, @NonNull TextView tvCopy, @NonNull TextView tvFailCopy,
      @NonNull TextView tvFailText, @NonNull TextView tvOpenAll, @NonNull TextView tvPatchesCode,
      @NonNull TextView tvSuccessCopy, @NonNull TextView tvSuccessText, @NonNull TextView tvTime,
      @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.ctvStatus = ctvStatus;
    this.rvFail = rvFail;
    this.rvSuccess = rvSuccess;
    this.tvCopy = tvCopy;
    this.tvFailCopy = tvFailCopy;
    this.tvFailText = tvFailText;
    this.tvOpenAll = tvOpenAll;
    this.tvPatchesCode = tvPatchesCode;
    this.tvSuccessCopy = tvSuccessCopy;
    this.tvSuccessText = tvSuccessText;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @NonNull
  public static ActivityPatchesHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups share one id variable. Each assigns it before searching, and the first null
    // breaks to the throw below with id still set. One message therefore names exactly one missing
    // view, even if several are missing.
    missingId: {
      id = R.id.ctvStatus;
      CustomTextView ctvStatus = ViewBindings.findChildViewById(rootView, id);
      if (ctvStatus == null) {
        break missingId;
      }

      id = R.id.rvFail;
      RecyclerView rvFail = ViewBindings.findChildViewById(rootView, id);
      if (rvFail == null) {
        break missingId;
      }

      id = R.id.rvSuccess;
      RecyclerView rvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rvSuccess == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvFailCopy;
      TextView tvFailCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvFailCopy == null) {
        break missingId;
      }

      id = R.id.tvFailText;
      TextView tvFailText = ViewBindings.findChildViewById(rootView, id);
      if (tvFailText == null) {
        break missingId;
      }

      id = R.id.tvOpenAll;
      TextView tvOpenAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAll == null) {
        break missingId;
      }

      id = R.id.tvPatchesCode;
      TextView tvPatchesCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPatchesCode == null) {
        break missingId;
      }

      id = R.id.tvSuccessCopy;
      TextView tvSuccessCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessCopy == null) {
        break missingId;
      }

      id = R.id.tvSuccessText;
      TextView tvSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityPatchesHistoryItemBinding((ConstraintLayout) rootView, ctvStatus, rvFail,
          rvSuccess, tvCopy, tvFailCopy, tvFailText, tvOpenAll, tvPatchesCode, tvSuccessCopy,
          tvSuccessText, tvTime, viewLine, viewLine2);
    }
    // Example: if ctvStatus, rvFail and rvSuccess are found but tvCopy is not, the break leaves id
    // as R.id.tvCopy, and the message ends in that id's package:id/tvCopy name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
