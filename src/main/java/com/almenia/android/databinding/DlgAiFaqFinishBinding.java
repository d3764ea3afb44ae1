/*
 * Binds the dlg_ai_faq_finish layout to eight typed final fields, following an inflate-then-bind
 * path. The inflate overloads build the tree, and bind resolves each required child, casts the
 * root and constructs the instance. The device list is typed as MaxHeightRecyclerView, so the view
 * at that id must be that class or a subclass for the cast to pass. Lookup stops at the first
 * missing child and throws a NullPointerException carrying its resource name.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;

public final class DlgAiFaqFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDlgAiFaqFinishMain;

  /**
   * Same object as rootView, since bind takes it from the root instead of from a lookup.
   */
  @NonNull
  public final ConstraintLayout clDlgAiFaqFinishRoot;

  @NonNull
  public final ImageView ivDlgAiFaqFinish1;

  @NonNull
  public final ImageView ivDlgAiFaqFinish2;

  @NonNull
  public final MaxHeightRecyclerView rvDlgAiFaqFinishDeviceList;

  @NonNull
  public final TextView tvDlgAiFaqFinishClose;

  @NonNull
  public final TextView tvDlgAiFaqFinishContent2;

  @NonNull
  public final TextView tvDlgAiFaqFinishTop;

  /**
   * Private, so instances come only from bind once every child has been found.
   */
  private DlgAiFaqFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDlgAiFaqFinishMain,
      @NonNull ConstraintLayout clDlgAiFaqFinishRoot, @NonNull ImageView ivDlgAiFaqFinish1,
      @NonNull ImageView ivDlgAiFaqFinish2, @NonNull MaxHeightRecyclerView rvDlgAiFaqFinishDeviceList,
      @NonNull TextView tvDlgAiFaqFinishClose, @NonNull TextView tvDlgAiFaqFinishContent2,
      @NonNull TextView tvDlgAiFaqFinishTop) {
    this.rootView = rootView;
    this.clDlgAiFaqFinishMain = clDlgAiFaqFinishMain;
    this.clDlgAiFaqFinishRoot = clDlgAiFaqFinishRoot;
    this.ivDlgAiFaqFinish1 = ivDlgAiFaqFinish1;
    this.ivDlgAiFaqFinish2 = ivDlgAiFaqFinish2;
    this.rvDlgAiFaqFinishDeviceList = rvDlgAiFaqFinishDeviceList;
    this.tvDlgAiFaqFinishClose = tvDlgAiFaqFinishClose;
    this.tvDlgAiFaqFinishContent2 = tvDlgAiFaqFinishContent2;
    this.tvDlgAiFaqFinishTop = tvDlgAiFaqFinishTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgAiFaqFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgAiFaqFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root, which bind expects. A non-null
    // parent is still used to build that root's layout params.
    View root = inflater.inflate(R.layout.dlg_ai_faq_finish, parent, false);
    // addView is called on parent here, so attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgAiFaqFinishBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    // Seven lookups run in this order. The first null exits the block with id set to that child,
    // so later children are not checked.
    missingId: {
      id = R.id.cl_dlg_ai_faq_finish_main;
      ConstraintLayout clDlgAiFaqFinishMain = ViewBindings.findChildViewById(rootView, id);
      if (clDlgAiFaqFinishMain == null) {
        break missingId;
      }

      // A root of any other class than ConstraintLayout fails this cast with a ClassCastException.
      ConstraintLayout clDlgAiFaqFinishRoot = (ConstraintLayout) rootView;

      id = R.id.iv_dlg_ai_faq_finish1;
      ImageView ivDlgAiFaqFinish1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgAiFaqFinish1 == null) {
        break missingId;
      }

      id = R.id.iv_dlg_ai_faq_finish2;
      ImageView ivDlgAiFaqFinish2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgAiFaqFinish2 == null) {
        break missingId;
      }

      id = R.id.rv_dlg_ai_faq_finish_device_list;
      // The returned view is cast to the variable's type, so a plain RecyclerView at this id fails
      // with a ClassCastException.
      MaxHeightRecyclerView rvDlgAiFaqFinishDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgAiFaqFinishDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ai_faq_finish_close;
      TextView tvDlgAiFaqFinishClose = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAiFaqFinishClose == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ai_faq_finish_content2;
      TextView tvDlgAiFaqFinishContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAiFaqFinishContent2 == null) {
        break missingId;
      }

      id = R.id.tv_dlg_ai_faq_finish_top;
      TextView tvDlgAiFaqFinishTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgAiFaqFinishTop == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned views; the root fills both rootView and
      // clDlgAiFaqFinishRoot.
      return new DlgAiFaqFinishBinding((ConstraintLayout) rootView, clDlgAiFaqFinishMain,
          clDlgAiFaqFinishRoot, ivDlgAiFaqFinish1, ivDlgAiFaqFinish2, rvDlgAiFaqFinishDeviceList,
          tvDlgAiFaqFinishClose, tvDlgAiFaqFinishContent2, tvDlgAiFaqFinishTop);
    }
    // Example: if tv_dlg_ai_faq_finish_close is absent, the lookups for main, both images and the
    // list succeed. id then holds that close id, and the message names it as
    // package:id/tv_dlg_ai_faq_finish_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
