/*
 * Holds typed references into the dlg_apparea_select layout: a DialogCardLayout root, a
 * FrameLayout, an ImageView, a RecyclerView and a TextView. inflate produces the view tree and
 * passes it to bind, which locates the four children by id and only then builds the binding. A
 * missing child stops bind with an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgAppareaSelectBinding implements ViewBinding {
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final FrameLayout flDlgAppareaSelectMain;

  @NonNull
  public final DialogCardLayout flDlgAppareaSelectRoot;

  @NonNull
  public final ImageView ivDlgAppareaSelectBack;

  @NonNull
  public final RecyclerView rvDlgAppareaSelectList;

  @NonNull
  public final TextView tvDlgAppareaSelectToCommit;

  /**
   * Called only by bind once every child has been found, so all fields are non-null from
   * construction on.
   */
  private DlgAppareaSelectBinding(@NonNull DialogCardLayout rootView,
      @NonNull FrameLayout flDlgAppareaSelectMain, @NonNull DialogCardLayout flDlgAppareaSelectRoot,
      @NonNull ImageView ivDlgAppareaSelectBack, @NonNull RecyclerView rvDlgAppareaSelectList,
      @NonNull TextView tvDlgAppareaSelectToCommit) {
    this.rootView = rootView;
    this.flDlgAppareaSelectMain = flDlgAppareaSelectMain;
    this.flDlgAppareaSelectRoot = flDlgAppareaSelectRoot;
    this.ivDlgAppareaSelectBack = ivDlgAppareaSelectBack;
    this.rvDlgAppareaSelectList = rvDlgAppareaSelectList;
    this.tvDlgAppareaSelectToCommit = tvDlgAppareaSelectToCommit;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAppareaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAppareaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout's own root, which bind casts;
    // parent then serves only for layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dlg_apparea_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAppareaSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below; id keeps the last
    // id tried, so the message names exactly the view that was absent.
    missingId: {
      id = R.id.fl_dlg_apparea_select_main;
      FrameLayout flDlgAppareaSelectMain = ViewBindings.findChildViewById(rootView, id);
      if (flDlgAppareaSelectMain == null) {
        break missingId;
      }

      // The root view is cast rather than found, as findChildViewById looks only among its
      // children; a root that is not a DialogCardLayout throws ClassCastException.
      DialogCardLayout flDlgAppareaSelectRoot = (DialogCardLayout) rootView;

      id = R.id.iv_dlg_apparea_select_back;
      ImageView ivDlgAppareaSelectBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgAppareaSelectBack == null) {
        break missingId;
      }

      id = R.id.rv_dlg_apparea_select_list;
      RecyclerView rvDlgAppareaSelectList = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgAppareaSelectList == null) {
        break missingId;
      }

      id = R.id.tv_dlg_apparea_select_toCommit;
      TextView tvDlgAppareaSelectToCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAppareaSelectToCommit == null) {
        break missingId;
      }

      return new DlgAppareaSelectBinding((DialogCardLayout) rootView, flDlgAppareaSelectMain,
          flDlgAppareaSelectRoot, ivDlgAppareaSelectBack, rvDlgAppareaSelectList,
          tvDlgAppareaSelectToCommit);
    }
    // For example, without the RecyclerView the message ends in id/rv_dlg_apparea_select_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
