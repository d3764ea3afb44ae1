/*
 * Collects the LinearLayout root of the activity_batch_open_close_app layout, with its back image,
 * RecyclerView and four text views, into one object. inflate builds the views and hands the root
 * to bind. bind looks up the six children by id in a fixed order and creates the binding only if
 * all are found. A missing child ends in an exception naming its id. Each field name mirrors the
 * id it is looked up by in bind, not the class name.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityBatchOpenCloseAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields are assigned once in the private constructor and stay non-null for the
   * binding's life, because bind rejects any absent view.
   */
  @NonNull
  public final ImageView ivActivityAllRestartSetBack;

  @NonNull
  public final RecyclerView rvActivityAllRestartSetGroupList;

  @NonNull
  public final TextView tvActivityAllRestartSetAllSelect;

  @NonNull
  public final TextView tvActivityAllRestartSetSelectCount;

  @NonNull
  public final TextView tvActivityAllRestartSetToRestartSet;

  @NonNull
  public final TextView tvActivityPhoneGroupManagerInfoTitle;

  /**
   * Private: bind is the only caller, and it calls this only after every argument has been checked
   * for null.
   */
  private ActivityBatchOpenCloseAppBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActivityAllRestartSetBack,
      @NonNull RecyclerView rvActivityAllRestartSetGroupList,
      @NonNull TextView tvActivityAllRestartSetAllSelect,
      @NonNull TextView tvActivityAllRestartSetSelectCount,
      @NonNull TextView tvActivityAllRestartSetToRestartSet,
      @NonNull TextView tvActivityPhoneGroupManagerInfoTitle) {
    this.rootView = rootView;
    this.ivActivityAllRestartSetBack = ivActivityAllRestartSetBack;
    this.rvActivityAllRestartSetGroupList = rvActivityAllRestartSetGroupList;
    this.tvActivityAllRestartSetAllSelect = tvActivityAllRestartSetAllSelect;
    this.tvActivityAllRestartSetSelectCount = tvActivityAllRestartSetSelectCount;
    this.tvActivityAllRestartSetToRestartSet = tvActivityAllRestartSetToRestartSet;
    this.tvActivityPhoneGroupManagerInfoTitle = tvActivityPhoneGroupManagerInfoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchOpenCloseAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchOpenCloseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's own root, which bind
    // needs in order to find its children and cast it.
    View root = inflater.inflate(R.layout.activity_batch_open_close_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchOpenCloseAppBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, break exits the block with id still set to that view's id. Later
    // lookups are skipped, so only the first absent view is reported.
    missingId: {
      id = R.id.iv_activity_all_restart_set_back;
      ImageView ivActivityAllRestartSetBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAllRestartSetBack == null) {
        break missingId;
      }

      id = R.id.rv_activity_all_restart_set_group_list;
      RecyclerView rvActivityAllRestartSetGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityAllRestartSetGroupList == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_restart_set_all_select;
      TextView tvActivityAllRestartSetAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRestartSetAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_restart_set_select_count;
      TextView tvActivityAllRestartSetSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRestartSetSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_activity_all_restart_set_to_restart_set;
      TextView tvActivityAllRestartSetToRestartSet = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAllRestartSetToRestartSet == null) {
        break missingId;
      }

      id = R.id.tv_activity_phone_group_manager_info_title;
      TextView tvActivityPhoneGroupManagerInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPhoneGroupManagerInfoTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast fails even after all lookups
      // have succeeded.
      return new ActivityBatchOpenCloseAppBinding((LinearLayout) rootView,
          ivActivityAllRestartSetBack, rvActivityAllRestartSetGroupList,
          tvActivityAllRestartSetAllSelect, tvActivityAllRestartSetSelectCount,
          tvActivityAllRestartSetToRestartSet, tvActivityPhoneGroupManagerInfoTitle);
    }
    // getResourceName turns the int id into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
