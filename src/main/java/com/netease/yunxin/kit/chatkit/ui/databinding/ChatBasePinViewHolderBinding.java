/*
 * Inflates the base pin item layout and exposes its root plus eight views as final fields. Every
 * inflate path ends in bind, which checks seven children one id at a time in a fixed order and
 * constructs the holder only when all are found. The first absent id ends the search and is
 * reported by resource name in a NullPointerException. fileBaseRoot is not looked up but taken
 * from the root view, so it and getRoot() share one object.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.ContactAvatarView;
import com.netease.yunxin.kit.common.ui.widgets.LongClickableFrameLayout;

/**
 * Provides static methods to inflate/bind views for ChatBasePinViewHolderBinding.
 */
public final class ChatBasePinViewHolderBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final View dividerLine;

  /**
   * Same ConstraintLayout as rootView; bind assigns the cast root here rather than searching for a
   * child.
   */
  @NonNull public final ConstraintLayout fileBaseRoot;

  @NonNull public final ImageView ivMoreAction;

  @NonNull public final ContactAvatarView messageAvatar;

  @NonNull public final LinearLayout messageBody;

  @NonNull public final LongClickableFrameLayout messageContainer;

  @NonNull public final TextView otherUsername;

  @NonNull public final TextView tvTime;

  /**
   * Inflate a new instance of ChatBasePinViewHolderBinding without attaching it to a view hierarchy.
   *
   * @param inflater LayoutInflater to use.
   */
  @NonNull
  public static ChatBasePinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of ChatBasePinViewHolderBinding.
   *
   * @param inflater LayoutInflater to use.
   * @param parent Parent to attach to.
   * @param attachToParent Whether to attach to the parent.
   */
  @NonNull
  public static ChatBasePinViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument overload reaches here with a null parent and attachToParent false, so
    // addView is never called on a null parent.
    View root = inflater.inflate(R.layout.chat_base_pin_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    // Returns the root captured at bind time; no new inflation or lookup happens here.
    return rootView;
  }

  private ChatBasePinViewHolderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View dividerLine,
      @NonNull ConstraintLayout fileBaseRoot,
      @NonNull ImageView ivMoreAction,
      @NonNull ContactAvatarView messageAvatar,
      @NonNull LinearLayout messageBody,
      @NonNull LongClickableFrameLayout messageContainer,
      @NonNull TextView otherUsername,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.fileBaseRoot = fileBaseRoot;
    this.ivMoreAction = ivMoreAction;
    this.messageAvatar = messageAvatar;
    this.messageBody = messageBody;
    this.messageContainer = messageContainer;
    this.otherUsername = otherUsername;
    this.tvTime = tvTime;
  }

  /**
   * Bind the provided the View to a new instance of ChatBasePinViewHolderBinding.
   */
  @NonNull
  public static ChatBasePinViewHolderBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.divider_line;
      // findChildViewById searches below the root and returns the found view through an unchecked
      // generic cast. A view with this id but another class therefore fails with
      // ClassCastException rather than returning null.
      View dividerLine = ViewBindings.findChildViewById(view, id);
      if (dividerLine == null) {
        break missingId;
      }

      // This cast sits between lookups: if the root is not a ConstraintLayout it throws
      // ClassCastException even though dividerLine was found.
      ConstraintLayout fileBaseRoot = (ConstraintLayout) view;

      id = R.id.iv_more_action;
      ImageView ivMoreAction = ViewBindings.findChildViewById(view, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.message_avatar;
      ContactAvatarView messageAvatar = ViewBindings.findChildViewById(view, id);
      if (messageAvatar == null) {
        break missingId;
      }

      id = R.id.messageBody;
      LinearLayout messageBody = ViewBindings.findChildViewById(view, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LongClickableFrameLayout messageContainer = ViewBindings.findChildViewById(view, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.otherUsername;
      TextView otherUsername = ViewBindings.findChildViewById(view, id);
      if (otherUsername == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(view, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast root goes in twice, as rootView and as fileBaseRoot.
      return new ChatBasePinViewHolderBinding((ConstraintLayout) view, dividerLine, fileBaseRoot,
          ivMoreAction, messageAvatar, messageBody, messageContainer, otherUsername, tvTime);
    }
    // id still holds the value assigned just before the failed lookup. For example, a missing
    // otherUsername leaves id at R.id.otherUsername, whose resource name goes into the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
