/*
 * Wraps the fragment_send_finish_child_item layout, exposing a checkbox, two image views and two
 * text views as typed fields. inflate builds the view tree and then calls bind, while bind alone
 * can wrap a tree that already exists. Both routes end in the private constructor, so a returned
 * instance never has a null field. bind checks the five views in a fixed order and throws on the
 * first one it cannot find.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class FragmentSendFinishChildItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbFragmentSendFinishChildItemCheck;

  @NonNull
  public final ImageView ivFragmentSendFinishChildItemCover;

  @NonNull
  public final ImageView ivFragmentSendFinishChildItemDel;

  @NonNull
  public final TextView tvFragmentSendFinishChildItemInstall;

  @NonNull
  public final TextView tvFragmentSendFinishChildItemName;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private FragmentSendFinishChildItemBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbFragmentSendFinishChildItemCheck,
      @NonNull ImageView ivFragmentSendFinishChildItemCover,
      @NonNull ImageView ivFragmentSendFinishChildItemDel,
      @NonNull TextView tvFragmentSendFinishChildItemInstall,
      @NonNull TextView tvFragmentSendFinishChildItemName) {
    this.rootView = rootView;
    this.cbFragmentSendFinishChildItemCheck = cbFragmentSendFinishChildItemCheck;
    this.ivFragmentSendFinishChildItemCover = ivFragmentSendFinishChildItemCover;
    this.ivFragmentSendFinishChildItemDel = ivFragmentSendFinishChildItemDel;
    this.tvFragmentSendFinishChildItemInstall = tvFragmentSendFinishChildItemInstall;
    this.tvFragmentSendFinishChildItemName = tvFragmentSendFinishChildItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendFinishChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendFinishChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets it produce the root's layout parameters without
    // adding the root. Adding happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_send_finish_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendFinishChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run checkbox, cover, delete, install, name. If both the cover and the name are
      // absent, only the cover's id is reported, because the break happens at the first miss.
      id = R.id.cb_fragment_send_finish_child_item_check;
      // findChildViewById searches below rootView and yields null when no view carries the id,
      // which the check turns into a break.
      CheckBox cbFragmentSendFinishChildItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbFragmentSendFinishChildItemCheck == null) {
        break missingId;
      }

      id = R.id.iv_fragment_send_finish_child_item_cover;
      ImageView ivFragmentSendFinishChildItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentSendFinishChildItemCover == null) {
        break missingId;
      }

      id = R.id.iv_fragment_send_finish_child_item_del;
      ImageView ivFragmentSendFinishChildItemDel = ViewBindings.findChildViewById(rootView, id);
      if (ivFragmentSendFinishChildItemDel == null) {
        break missingId;
      }

      id = R.id.tv_fragment_send_finish_child_item_install;
      TextView tvFragmentSendFinishChildItemInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentSendFinishChildItemInstall == null) {
        break missingId;
      }

      id = R.id.tv_fragment_send_finish_child_item_name;
      TextView tvFragmentSendFinishChildItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentSendFinishChildItemName == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a FrameLayout. Any other root type
      // fails here with ClassCastException, even after all the lookups have passed.
      return new FragmentSendFinishChildItemBinding((FrameLayout) rootView,
          cbFragmentSendFinishChildItemCheck, ivFragmentSendFinishChildItemCover,
          ivFragmentSendFinishChildItemDel, tvFragmentSendFinishChildItemInstall,
          tvFragmentSendFinishChildItemName);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which makes the
    // error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
