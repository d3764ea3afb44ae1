/*
 * Holds typed references to a dialog layout's close icon, main LinearLayout, RecyclerView list,
 * save label and title close label under a FrameLayout root. Callers inflate through either
 * inflate overload or pass an existing view to bind, and inflating always ends in bind. bind maps
 * the root to two fields and looks up five children by id. It either returns an instance whose
 * public fields never change or throws as soon as a child is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgSpecifyAppRootLandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDlgSpecifyAppRootRoot;

  @NonNull
  public final ImageView ivDlgSpecifyAppRootClose;

  @NonNull
  public final LinearLayout llDlgSpecifyAppRootMain;

  @NonNull
  public final RecyclerView rvDlgSpecifyAppRootList;

  @NonNull
  public final TextView tvDlgSpecifyAppRootSave;

  @NonNull
  public final TextView tvDlgSpecifyAppRootTitleClose;

  private DlgSpecifyAppRootLandBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDlgSpecifyAppRootRoot, @NonNull ImageView ivDlgSpecifyAppRootClose,
      @NonNull LinearLayout llDlgSpecifyAppRootMain,
      @NonNull RecyclerView rvDlgSpecifyAppRootList, @NonNull TextView tvDlgSpecifyAppRootSave,
      @NonNull TextView tvDlgSpecifyAppRootTitleClose) {
    this.rootView = rootView;
    this.flDlgSpecifyAppRootRoot = flDlgSpecifyAppRootRoot;
    this.ivDlgSpecifyAppRootClose = ivDlgSpecifyAppRootClose;
    this.llDlgSpecifyAppRootMain = llDlgSpecifyAppRootMain;
    this.rvDlgSpecifyAppRootList = rvDlgSpecifyAppRootList;
    this.tvDlgSpecifyAppRootSave = tvDlgSpecifyAppRootSave;
    this.tvDlgSpecifyAppRootTitleClose = tvDlgSpecifyAppRootTitleClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgSpecifyAppRootLandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSpecifyAppRootLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps attaching under
    // attachToParent, while parent still supplies layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dlg_specify_app_root_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgSpecifyAppRootLandBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root itself is the flDlgSpecifyAppRootRoot view, so this field and getRoot() return
      // the same object. The cast needs the layout root to be a FrameLayout and runs before any
      // lookup, so a wrong root type throws ClassCastException even if every child exists.
      FrameLayout flDlgSpecifyAppRootRoot = (FrameLayout) rootView;

      // Lookups run in field order, and the first null one breaks out with id set to it. For
      // example, with the list missing, the close icon and main layout bind and the error names
      // rv_dlg_specify_app_root_list.
      id = R.id.iv_dlg_specify_app_root_close;
      ImageView ivDlgSpecifyAppRootClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgSpecifyAppRootClose == null) {
        break missingId;
      }

      id = R.id.ll_dlg_specify_app_root_main;
      LinearLayout llDlgSpecifyAppRootMain = ViewBindings.findChildViewById(rootView, id);
      if (llDlgSpecifyAppRootMain == null) {
        break missingId;
      }

      id = R.id.rv_dlg_specify_app_root_list;
      RecyclerView rvDlgSpecifyAppRootList = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgSpecifyAppRootList == null) {
        break missingId;
      }

      id = R.id.tv_dlg_specify_app_root_save;
      TextView tvDlgSpecifyAppRootSave = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgSpecifyAppRootSave == null) {
        break missingId;
      }

      id = R.id.tv_dlg_specify_app_root_title_close;
      TextView tvDlgSpecifyAppRootTitleClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgSpecifyAppRootTitleClose == null) {
        break missingId;
      }

      return new DlgSpecifyAppRootLandBinding((FrameLayout) rootView, flDlgSpecifyAppRootRoot,
          ivDlgSpecifyAppRootClose, llDlgSpecifyAppRootMain, rvDlgSpecifyAppRootList,
          tvDlgSpecifyAppRootSave, tvDlgSpecifyAppRootTitleClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
