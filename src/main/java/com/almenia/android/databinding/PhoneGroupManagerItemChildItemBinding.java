/*
 * Binds the phone_group_manager_item_child_item layout, a RelativeLayout root with six children
 * found by ID: one FrameLayout, one ImageView, one plain View and three TextViews. Inflation
 * through either inflate method and binding of an existing view both finish in bind. bind checks
 * the children one at a time in a fixed order and builds the binding only after all six are found.
 * Its fields are assigned once in the private constructor and never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class PhoneGroupManagerItemChildItemBinding implements ViewBinding {
  /**
   * Held with the RelativeLayout type so getRoot can return it without a cast; bind makes this
   * hold by casting the view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 状态
   */
  @NonNull
  public final FrameLayout flPhoneGroupManagerItemChildItemStatus;

  /**
   * logo
   */
  @NonNull
  public final ImageView ivPhoneGroupManagerItemChildItemLogo;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast it themselves.
   */
  @NonNull
  public final View ivPhoneGroupManagerItemChildItemStatus;

  /**
   * 名称
   */
  @NonNull
  public final TextView tvPhoneGroupManagerItemChildItemName;

  @NonNull
  public final TextView tvPhoneGroupManagerItemChildItemStatus;

  /**
   * 时间
   */
  @NonNull
  public final TextView tvPhoneGroupManagerItemChildItemTime;

  @NonNull
  public static PhoneGroupManagerItemChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. With a null parent the inflater cannot turn the
    // root's XML layout_ attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneGroupManagerItemChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply the layout params, while the
    // add stays under this method's control. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.phone_group_manager_item_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private PhoneGroupManagerItemChildItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPhoneGroupManagerItemChildItemStatus,
      @NonNull ImageView ivPhoneGroupManagerItemChildItemLogo,
      @NonNull View ivPhoneGroupManagerItemChildItemStatus,
      @NonNull TextView tvPhoneGroupManagerItemChildItemName,
      @NonNull TextView tvPhoneGroupManagerItemChildItemStatus,
      @NonNull TextView tvPhoneGroupManagerItemChildItemTime) {
    this.rootView = rootView;
    this.flPhoneGroupManagerItemChildItemStatus = flPhoneGroupManagerItemChildItemStatus;
    this.ivPhoneGroupManagerItemChildItemLogo = ivPhoneGroupManagerItemChildItemLogo;
    this.ivPhoneGroupManagerItemChildItemStatus = ivPhoneGroupManagerItemChildItemStatus;
    this.tvPhoneGroupManagerItemChildItemName = tvPhoneGroupManagerItemChildItemName;
    this.tvPhoneGroupManagerItemChildItemStatus = tvPhoneGroupManagerItemChildItemStatus;
    this.tvPhoneGroupManagerItemChildItemTime = tvPhoneGroupManagerItemChildItemTime;
  }

  @NonNull
  public static PhoneGroupManagerItemChildItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all six checks: any null lookup breaks out with id
    // still set to that lookup's ID. For example, if the frame and logo are found but the status
    // View is not, the exception below names iv_phone_group_manager_item_child_item_status, and no
    // later child is searched.
    missingId: {
      id = R.id.fl_phone_group_manager_item_child_item_status;
      FrameLayout flPhoneGroupManagerItemChildItemStatus =
          ViewBindings.findChildViewById(rootView, id);
      if (flPhoneGroupManagerItemChildItemStatus == null) {
        break missingId;
      }

      id = R.id.iv_phone_group_manager_item_child_item_logo;
      ImageView ivPhoneGroupManagerItemChildItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneGroupManagerItemChildItemLogo == null) {
        break missingId;
      }

      id = R.id.iv_phone_group_manager_item_child_item_status;
      View ivPhoneGroupManagerItemChildItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneGroupManagerItemChildItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_phone_group_manager_item_child_item_name;
      TextView tvPhoneGroupManagerItemChildItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneGroupManagerItemChildItemName == null) {
        break missingId;
      }

      id = R.id.tv_phone_group_manager_item_child_item_status;
      TextView tvPhoneGroupManagerItemChildItemStatus =
          ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneGroupManagerItemChildItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_phone_group_manager_item_child_item_time;
      TextView tvPhoneGroupManagerItemChildItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneGroupManagerItemChildItemTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new PhoneGroupManagerItemChildItemBinding((RelativeLayout) rootView,
          flPhoneGroupManagerItemChildItemStatus, ivPhoneGroupManagerItemChildItemLogo,
          ivPhoneGroupManagerItemChildItemStatus, tvPhoneGroupManagerItemChildItemName,
          tvPhoneGroupManagerItemChildItemStatus, tvPhoneGroupManagerItemChildItemTime);
    }
    // The resource name, in the form package:id/entry, replaces the bare integer so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
