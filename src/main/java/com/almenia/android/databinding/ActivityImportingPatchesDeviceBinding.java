/*
 * Binds the activity_importing_patches_device layout, giving typed access to a RelativeLayout
 * root, a FrameLayout, an ImageView, a RecyclerView and three TextViews. The inflate overloads
 * create the tree and delegate to bind, and bind can also wrap a tree that is already inflated.
 * bind looks up each child by id and throws as soon as one is absent, so a returned binding always
 * has all six children.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityImportingPatchesDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same id name as a view in activity_importing_patches. R.id values are shared across
   * layouts, but bind searches only the tree passed to it, so the two bindings do not pick up each
   * other's views.
   */
  @NonNull
  public final FrameLayout flImportingPatchesTop;

  @NonNull
  public final ImageView ivActivityImportingPatchesBack;

  /**
   * Bound as a plain reference; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvImportingPatchesList;

  @NonNull
  public final TextView tvActivityImportingPatchesDeleteSuccess;

  @NonNull
  public final TextView tvActivityImportingPatchesToImport;

  @NonNull
  public final TextView tvImportingPatchesSelectAll;

  private ActivityImportingPatchesDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flImportingPatchesTop,
      @NonNull ImageView ivActivityImportingPatchesBack,
      @NonNull RecyclerView rvImportingPatchesList,
      @NonNull TextView tvActivityImportingPatchesDeleteSuccess,
      @NonNull TextView tvActivityImportingPatchesToImport,
      @NonNull TextView tvImportingPatchesSelectAll) {
    this.rootView = rootView;
    this.flImportingPatchesTop = flImportingPatchesTop;
    this.ivActivityImportingPatchesBack = ivActivityImportingPatchesBack;
    this.rvImportingPatchesList = rvImportingPatchesList;
    this.tvActivityImportingPatchesDeleteSuccess = tvActivityImportingPatchesDeleteSuccess;
    this.tvActivityImportingPatchesToImport = tvActivityImportingPatchesToImport;
    this.tvImportingPatchesSelectAll = tvImportingPatchesSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportingPatchesDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportingPatchesDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only informs layout params here; the next check decides whether
    // the root is added to it.
    View root = inflater.inflate(R.layout.activity_importing_patches_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, because a true attachToParent calls addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportingPatchesDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom and id is refreshed before each one, so a break leaves id on the
      // first absent child; with fl_importing_patches_top missing, the remaining five lookups are
      // skipped.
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

      id = R.id.rv_importing_patches_list;
      RecyclerView rvImportingPatchesList = ViewBindings.findChildViewById(rootView, id);
      if (rvImportingPatchesList == null) {
        break missingId;
      }

      id = R.id.tv_activity_importing_patches_delete_success;
      TextView tvActivityImportingPatchesDeleteSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityImportingPatchesDeleteSuccess == null) {
        break missingId;
      }

      id = R.id.tv_activity_importing_patches_to_import;
      TextView tvActivityImportingPatchesToImport = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityImportingPatchesToImport == null) {
        break missingId;
      }

      id = R.id.tv_importing_patches_select_all;
      TextView tvImportingPatchesSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvImportingPatchesSelectAll == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityImportingPatchesDeviceBinding((RelativeLayout) rootView,
          flImportingPatchesTop, ivActivityImportingPatchesBack, rvImportingPatchesList,
          tvActivityImportingPatchesDeleteSuccess, tvActivityImportingPatchesToImport,
          tvImportingPatchesSelectAll);
    }
    // Throws NullPointerException naming the resource; for example, the text ends in
    // id/tv_importing_patches_select_all when only that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
