/*
 * Binds the activity_phone_group_info layout, a FrameLayout root with a back ImageView, a
 * RecyclerView and four TextViews, to public final fields. inflate builds the view tree and always
 * goes through bind. bind resolves the six children by id in field order and calls the private
 * constructor only when every lookup succeeds. A missing child stops binding with a
 * NullPointerException that names it, so a returned binding never holds a null view.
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

import com.almenia.android.R;

public final class ActivityPhoneGroupInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityPhoneGroupManagerInfoBack;

  @NonNull
  public final RecyclerView rvActivityPhoneGroupManagerGroupInfoList;

  @NonNull
  public final TextView tvActivityPhoneGroupManagerGroupInfoMoveGroup;

  @NonNull
  public final TextView tvActivityPhoneGroupManagerGroupInfoSelectCount;

  @NonNull
  public final TextView tvActivityPhoneGroupManagerInfoAllSelect;

  @NonNull
  public final TextView tvActivityPhoneGroupManagerInfoTitle;

  @NonNull
  public static ActivityPhoneGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the layout root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the return value the layout root,
    // which bind needs, while still building layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_phone_group_info, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent to avoid a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActivityPhoneGroupInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityPhoneGroupManagerInfoBack,
      @NonNull RecyclerView rvActivityPhoneGroupManagerGroupInfoList,
      @NonNull TextView tvActivityPhoneGroupManagerGroupInfoMoveGroup,
      @NonNull TextView tvActivityPhoneGroupManagerGroupInfoSelectCount,
      @NonNull TextView tvActivityPhoneGroupManagerInfoAllSelect,
      @NonNull TextView tvActivityPhoneGroupManagerInfoTitle) {
    this.rootView = rootView;
    this.ivActivityPhoneGroupManagerInfoBack = ivActivityPhoneGroupManagerInfoBack;
    this.rvActivityPhoneGroupManagerGroupInfoList = rvActivityPhoneGroupManagerGroupInfoList;
    this.tvActivityPhoneGroupManagerGroupInfoMoveGroup = tvActivityPhoneGroupManagerGroupInfoMoveGroup;
    this.tvActivityPhoneGroupManagerGroupInfoSelectCount = tvActivityPhoneGroupManagerGroupInfoSelectCount;
    this.tvActivityPhoneGroupManagerInfoAllSelect = tvActivityPhoneGroupManagerInfoAllSelect;
    this.tvActivityPhoneGroupManagerInfoTitle = tvActivityPhoneGroupManagerInfoTitle;
  }

  @NonNull
  public static ActivityPhoneGroupInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All six lookups write the same id before searching, so when one returns null the break
    // leaves id on that view. Views later in the order are never searched, and the views already
    // found are dropped with the failed attempt.
    missingId: {
      id = R.id.iv_activity_phone_group_manager_info_back;
      ImageView ivActivityPhoneGroupManagerInfoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityPhoneGroupManagerInfoBack == null) {
        break missingId;
      }

      id = R.id.rv_activity_phone_group_manager_group_info_list;
      RecyclerView rvActivityPhoneGroupManagerGroupInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityPhoneGroupManagerGroupInfoList == null) {
        break missingId;
      }

      id = R.id.tv_activity_phone_group_manager_group_info_move_group;
      TextView tvActivityPhoneGroupManagerGroupInfoMoveGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPhoneGroupManagerGroupInfoMoveGroup == null) {
        break missingId;
      }

      id = R.id.tv_activity_phone_group_manager_group_info_select_count;
      TextView tvActivityPhoneGroupManagerGroupInfoSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPhoneGroupManagerGroupInfoSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_activity_phone_group_manager_info_all_select;
      TextView tvActivityPhoneGroupManagerInfoAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPhoneGroupManagerInfoAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_activity_phone_group_manager_info_title;
      TextView tvActivityPhoneGroupManagerInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPhoneGroupManagerInfoTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the cast throws ClassCastException if the root
      // passed to bind is not a FrameLayout.
      return new ActivityPhoneGroupInfoBinding((FrameLayout) rootView,
          ivActivityPhoneGroupManagerInfoBack, rvActivityPhoneGroupManagerGroupInfoList,
          tvActivityPhoneGroupManagerGroupInfoMoveGroup,
          tvActivityPhoneGroupManagerGroupInfoSelectCount, tvActivityPhoneGroupManagerInfoAllSelect,
          tvActivityPhoneGroupManagerInfoTitle);
    }
    // Example: if the back ImageView and RecyclerView are found but
    // tv_activity_phone_group_manager_group_info_move_group is not, id holds that id, and
    // getResourceName yields its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
