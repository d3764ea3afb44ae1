/*
 * Gives typed access to the views of the dlg_choose_resolution layout: a main container, a
 * height-limited list, and cancel and OK texts under a FrameLayout root. Both inflate overloads
 * end in bind, which casts the root and then checks each required child in turn before the private
 * constructor runs. A missing child stops binding with a NullPointerException that names its id,
 * so a constructed binding never holds a null view.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;

public final class DlgChooseResolutionBinding implements ViewBinding {
  /**
   * Same object as flDlgChooseResolutionRoot, since bind passes the cast root into both slots.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgChooseResolutionRoot;

  @NonNull
  public final LinearLayout llDlgChooseResolutionMain;

  /**
   * Declared as the base library's MaxHeightRecyclerView rather than a plain RecyclerView; if the
   * layout uses another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView rvDlgChooseResolutionList;

  @NonNull
  public final TextView tvDlgChooseResolutionCancel;

  @NonNull
  public final TextView tvDlgChooseResolutionOk;

  private DlgChooseResolutionBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDlgChooseResolutionRoot, @NonNull LinearLayout llDlgChooseResolutionMain,
      @NonNull MaxHeightRecyclerView rvDlgChooseResolutionList,
      @NonNull TextView tvDlgChooseResolutionCancel, @NonNull TextView tvDlgChooseResolutionOk) {
    this.rootView = rootView;
    this.flDlgChooseResolutionRoot = flDlgChooseResolutionRoot;
    this.llDlgChooseResolutionMain = llDlgChooseResolutionMain;
    this.rvDlgChooseResolutionList = rvDlgChooseResolutionList;
    this.tvDlgChooseResolutionCancel = tvDlgChooseResolutionCancel;
    this.tvDlgChooseResolutionOk = tvDlgChooseResolutionOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgChooseResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgChooseResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, so bind wraps that view and not the parent.
    View root = inflater.inflate(R.layout.dlg_choose_resolution, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgChooseResolutionBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the code after the block can report exactly which view was
    // missing.
    int id;
    missingId: {
      // Cast before any child is checked, so a root of another type throws ClassCastException
      // ahead of every missing-view error.
      FrameLayout flDlgChooseResolutionRoot = (FrameLayout) rootView;

      id = R.id.ll_dlg_choose_resolution_main;
      LinearLayout llDlgChooseResolutionMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgChooseResolutionMain == null) {
        break missingId;
      }

      id = R.id.rv_dlg_choose_resolution_list;
      MaxHeightRecyclerView rvDlgChooseResolutionList = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgChooseResolutionList == null) {
        break missingId;
      }

      id = R.id.tv_dlg_choose_resolution_cancel;
      TextView tvDlgChooseResolutionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChooseResolutionCancel == null) {
        break missingId;
      }

      id = R.id.tv_dlg_choose_resolution_ok;
      TextView tvDlgChooseResolutionOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgChooseResolutionOk == null) {
        break missingId;
      }

      return new DlgChooseResolutionBinding((FrameLayout) rootView, flDlgChooseResolutionRoot,
          llDlgChooseResolutionMain, rvDlgChooseResolutionList, tvDlgChooseResolutionCancel,
          tvDlgChooseResolutionOk);
    }
    // Reached only by a break. For example, a missing tv_dlg_choose_resolution_ok leaves that id
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
