/*
 * Binds the activity_account_manage_item layout: a FrameLayout root with two ImageViews and one
 * TextView. inflate builds the tree and passes it to bind, which checks the three children in
 * declaration order and returns a binding only when all exist.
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

public final class ActivityAccountManageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityAccountManageItemCheck;

  @NonNull
  public final ImageView ivActivityAccountManageItemDel;

  /**
   * Typed as TextView, so text calls work on it directly; the two other children are ImageViews.
   */
  @NonNull
  public final TextView ivActivityAccountManageItemName;

  /**
   * No parent is given, so the root is created unattached and the caller decides where it goes.
   */
  @NonNull
  public static ActivityAccountManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only shapes the layout params and the caller stays in charge
   * of adding the root.
   */
  @NonNull
  public static ActivityAccountManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActivityAccountManageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivActivityAccountManageItemCheck,
      @NonNull ImageView ivActivityAccountManageItemDel,
      @NonNull TextView ivActivityAccountManageItemName) {
    this.rootView = rootView;
    this.ivActivityAccountManageItemCheck = ivActivityAccountManageItemCheck;
    this.ivActivityAccountManageItemDel = ivActivityAccountManageItemDel;
    this.ivActivityAccountManageItemName = ivActivityAccountManageItemName;
  }

  @NonNull
  public static ActivityAccountManageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The block is left by break at the first null lookup, skipping the return, so execution falls
    // through to the error path below.
    missingId: {
      id = R.id.iv_activity_account_manage_item_check;
      ImageView ivActivityAccountManageItemCheck = ViewBindings.findChildViewById(rootView, R.id.iv_activity_account_manage_item_check);
      if (ivActivityAccountManageItemCheck == null) {
        break missingId;
      }

      // Reached only when the previous lookup succeeded, so a missing view stops the search at the
      // first gap.
      id = R.id.iv_activity_account_manage_item_del;
      ImageView ivActivityAccountManageItemDel = ViewBindings.findChildViewById(rootView, R.id.iv_activity_account_manage_item_del);
      if (ivActivityAccountManageItemDel == null) {
        break missingId;
      }

      id = R.id.iv_activity_account_manage_item_name;
      TextView ivActivityAccountManageItemName = ViewBindings.findChildViewById(rootView, R.id.iv_activity_account_manage_item_name);
      if (ivActivityAccountManageItemName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout passes every child check but fails this cast with
      // ClassCastException.
      return new ActivityAccountManageItemBinding((FrameLayout) rootView,
          ivActivityAccountManageItemCheck, ivActivityAccountManageItemDel,
          ivActivityAccountManageItemName);
    }
    // Runs only after a break; id then holds the missing view's ID, which getResourceName converts
    // to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
