/*
 * Wraps the dlg_yun_phone_group layout under a FrameLayout root, holding a CardView, a
 * RelativeLayout, a MaxHeightRecyclerView and two TextViews. inflate creates the views and always
 * ends in bind. bind finds each required child by id, casts the root, and passes the views to the
 * private constructor. A missing id stops binding with a NullPointerException naming it, so a
 * returned object has every field set.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.MaxHeightRecyclerView;
import com.almenia.android.R;

public final class DlgYunPhoneGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvDlgYunPhoneGroup;

  /**
   * bind stores the root view itself here, so this field and getRoot return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout flDlgYunPhoneGroupRoot;

  @NonNull
  public final RelativeLayout rlDlgYunPhoneGroupMain;

  /**
   * bind casts the found view to this type, so the layout must use MaxHeightRecyclerView at this
   * id, not a plain RecyclerView.
   */
  @NonNull
  public final MaxHeightRecyclerView rvDlgYunPhoneGroupList;

  @NonNull
  public final TextView tvDlgYunPhoneGroupAll;

  @NonNull
  public final TextView tvDlgYunPhoneGroupManger;

  /**
   * Private; only bind calls it, after all five lookups succeed.
   */
  private DlgYunPhoneGroupBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvDlgYunPhoneGroup, @NonNull FrameLayout flDlgYunPhoneGroupRoot,
      @NonNull RelativeLayout rlDlgYunPhoneGroupMain,
      @NonNull MaxHeightRecyclerView rvDlgYunPhoneGroupList,
      @NonNull TextView tvDlgYunPhoneGroupAll, @NonNull TextView tvDlgYunPhoneGroupManger) {
    this.rootView = rootView;
    this.cvDlgYunPhoneGroup = cvDlgYunPhoneGroup;
    this.flDlgYunPhoneGroupRoot = flDlgYunPhoneGroupRoot;
    this.rlDlgYunPhoneGroupMain = rlDlgYunPhoneGroupMain;
    this.rvDlgYunPhoneGroupList = rvDlgYunPhoneGroupList;
    this.tvDlgYunPhoneGroupAll = tvDlgYunPhoneGroupAll;
    this.tvDlgYunPhoneGroupManger = tvDlgYunPhoneGroupManger;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgYunPhoneGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgYunPhoneGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent without attaching it.
    // Attaching follows only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dlg_yun_phone_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgYunPhoneGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null lookup breaks to the error code after this block. The lookups run in a fixed
    // order, so if the list and both TextViews are absent, the message names
    // rv_dlg_yun_phone_group_list.
    missingId: {
      id = R.id.cv_dlg_yun_phone_group;
      CardView cvDlgYunPhoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (cvDlgYunPhoneGroup == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      FrameLayout flDlgYunPhoneGroupRoot = (FrameLayout) rootView;

      id = R.id.rl_dlg_yun_phone_group_main;
      RelativeLayout rlDlgYunPhoneGroupMain = ViewBindings.findChildViewById(rootView, id);
      if (rlDlgYunPhoneGroupMain == null) {
        break missingId;
      }

      id = R.id.rv_dlg_yun_phone_group_list;
      // The generic lookup casts here. A view with this id but a different class throws
      // ClassCastException instead of taking the missing-id path.
      MaxHeightRecyclerView rvDlgYunPhoneGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvDlgYunPhoneGroupList == null) {
        break missingId;
      }

      id = R.id.tv_dlg_yun_phone_group_all;
      TextView tvDlgYunPhoneGroupAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgYunPhoneGroupAll == null) {
        break missingId;
      }

      id = R.id.tv_dlg_yun_phone_group_manger;
      TextView tvDlgYunPhoneGroupManger = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgYunPhoneGroupManger == null) {
        break missingId;
      }

      return new DlgYunPhoneGroupBinding((FrameLayout) rootView, cvDlgYunPhoneGroup,
          flDlgYunPhoneGroupRoot, rlDlgYunPhoneGroupMain, rvDlgYunPhoneGroupList,
          tvDlgYunPhoneGroupAll, tvDlgYunPhoneGroupManger);
    }
    // id still holds the failed lookup. getResourceName turns it into a package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
