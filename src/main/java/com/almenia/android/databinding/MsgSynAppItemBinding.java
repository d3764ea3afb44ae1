/*
 * Inflates or wraps the msg_syn_app_item layout and keeps references to its FrameLayout root, a
 * RoundedImageView cover, two check ImageViews and a name TextView. Both inflate overloads funnel
 * into bind. bind requires all four children to be present before it calls the private
 * constructor, so no field is ever null.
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

import com.lib.base.widget.roundedimageview.RoundedImageView;
import com.almenia.android.R;

public final class MsgSynAppItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivMsgSynAppItemCover;

  @NonNull
  public final ImageView ivMsgSynAppItemShowContentCheck;

  @NonNull
  public final ImageView ivMsgSynAppItemSynCheck;

  @NonNull
  public final TextView tvMsgSynAppItemName;

  private MsgSynAppItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivMsgSynAppItemCover,
      @NonNull ImageView ivMsgSynAppItemShowContentCheck,
      @NonNull ImageView ivMsgSynAppItemSynCheck, @NonNull TextView tvMsgSynAppItemName) {
    this.rootView = rootView;
    this.ivMsgSynAppItemCover = ivMsgSynAppItemCover;
    this.ivMsgSynAppItemShowContentCheck = ivMsgSynAppItemShowContentCheck;
    this.ivMsgSynAppItemSynCheck = ivMsgSynAppItemSynCheck;
    this.tvMsgSynAppItemName = tvMsgSynAppItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSynAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSynAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added in a separate step when
    // attachToParent is true. In that case a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.msg_syn_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSynAppItemBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in a fixed order: cover, show-content check, sync check, then name. The
    // first null lookup exits the block. If the first three succeed and the name is missing, id
    // still holds tv_msg_syn_app_item_name, and that is the name the exception reports.
    missingId: {
      id = R.id.iv_msg_syn_app_item_cover;
      // The view with this ID must be a RoundedImageView, since the generic lookup's result is
      // cast on assignment and a plain ImageView would throw ClassCastException.
      RoundedImageView ivMsgSynAppItemCover = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgSynAppItemCover == null) {
        break missingId;
      }

      id = R.id.iv_msg_syn_app_item_show_content_check;
      ImageView ivMsgSynAppItemShowContentCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgSynAppItemShowContentCheck == null) {
        break missingId;
      }

      id = R.id.iv_msg_syn_app_item_syn_check;
      ImageView ivMsgSynAppItemSynCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgSynAppItemSynCheck == null) {
        break missingId;
      }

      id = R.id.tv_msg_syn_app_item_name;
      TextView tvMsgSynAppItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSynAppItemName == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new MsgSynAppItemBinding((FrameLayout) rootView, ivMsgSynAppItemCover,
          ivMsgSynAppItemShowContentCheck, ivMsgSynAppItemSynCheck, tvMsgSynAppItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
