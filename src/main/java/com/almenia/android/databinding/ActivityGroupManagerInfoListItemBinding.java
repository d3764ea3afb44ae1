/*
 * Holds typed references to the views of R.layout.activity_group_manager_info_list_item: a
 * FrameLayout root plus a nested FrameLayout, two ImageViews and three TextViews. inflate builds
 * the tree from the layout, and bind resolves the six children by id under the given root. bind
 * calls the private constructor only once all six are found; otherwise it throws with the missing
 * id's name. bind can also take a tree inflated elsewhere, as long as it has these ids and a
 * FrameLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityGroupManagerInfoListItemBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to FrameLayout; getRoot returns it with that narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flActivityGroupManagerInfoListItemStatus;

  @NonNull
  public final ImageView ivActivityGroupManagerInfoListItemLogo;

  @NonNull
  public final ImageView ivActivityGroupManagerInfoListItemSelect;

  @NonNull
  public final TextView tvActivityGroupManagerInfoListItemName;

  @NonNull
  public final TextView tvActivityGroupManagerInfoListItemStatus;

  @NonNull
  public final TextView tvActivityGroupManagerInfoListItemTime;

  private ActivityGroupManagerInfoListItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flActivityGroupManagerInfoListItemStatus,
      @NonNull ImageView ivActivityGroupManagerInfoListItemLogo,
      @NonNull ImageView ivActivityGroupManagerInfoListItemSelect,
      @NonNull TextView tvActivityGroupManagerInfoListItemName,
      @NonNull TextView tvActivityGroupManagerInfoListItemStatus,
      @NonNull TextView tvActivityGroupManagerInfoListItemTime) {
    this.rootView = rootView;
    this.flActivityGroupManagerInfoListItemStatus = flActivityGroupManagerInfoListItemStatus;
    this.ivActivityGroupManagerInfoListItemLogo = ivActivityGroupManagerInfoListItemLogo;
    this.ivActivityGroupManagerInfoListItemSelect = ivActivityGroupManagerInfoListItemSelect;
    this.tvActivityGroupManagerInfoListItemName = tvActivityGroupManagerInfoListItemName;
    this.tvActivityGroupManagerInfoListItemStatus = tvActivityGroupManagerInfoListItemStatus;
    this.tvActivityGroupManagerInfoListItemTime = tvActivityGroupManagerInfoListItemTime;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant FrameLayout return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupManagerInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupManagerInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a non-null parent and attachToRoot false gives the root layout params from
    // that parent without adding it. Attaching inside inflate would make it return parent, not the
    // new root.
    View root = inflater.inflate(R.layout.activity_group_manager_info_list_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupManagerInfoListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // This is the first lookup. As each one succeeds, id is overwritten before the next, so on a
      // break it names the view that was missing.
      id = R.id.fl_activity_group_manager_info_list_item_status;
      FrameLayout flActivityGroupManagerInfoListItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (flActivityGroupManagerInfoListItemStatus == null) {
        break missingId;
      }

      id = R.id.iv_activity_group_manager_info_list_item_logo;
      ImageView ivActivityGroupManagerInfoListItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityGroupManagerInfoListItemLogo == null) {
        break missingId;
      }

      id = R.id.iv_activity_group_manager_info_list_item_select;
      ImageView ivActivityGroupManagerInfoListItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityGroupManagerInfoListItemSelect == null) {
        break missingId;
      }

      id = R.id.tv_activity_group_manager_info_list_item_name;
      TextView tvActivityGroupManagerInfoListItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGroupManagerInfoListItemName == null) {
        break missingId;
      }

      id = R.id.tv_activity_group_manager_info_list_item_status;
      TextView tvActivityGroupManagerInfoListItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGroupManagerInfoListItemStatus == null) {
        break missingId;
      }

      // This id has two underscores before "item", unlike the field name, so a missing time view
      // is reported under tv_activity_group_manager_info_list__item_time.
      id = R.id.tv_activity_group_manager_info_list__item_time;
      TextView tvActivityGroupManagerInfoListItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGroupManagerInfoListItemTime == null) {
        break missingId;
      }

      // All six children were found; the root cast to FrameLayout may still throw
      // ClassCastException.
      return new ActivityGroupManagerInfoListItemBinding((FrameLayout) rootView,
          flActivityGroupManagerInfoListItemStatus, ivActivityGroupManagerInfoListItemLogo,
          ivActivityGroupManagerInfoListItemSelect, tvActivityGroupManagerInfoListItemName,
          tvActivityGroupManagerInfoListItemStatus, tvActivityGroupManagerInfoListItemTime);
    }
    // With id still set from the failed lookup, getResourceName returns its package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
