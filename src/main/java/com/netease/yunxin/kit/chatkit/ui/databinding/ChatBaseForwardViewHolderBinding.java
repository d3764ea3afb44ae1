/*
 * Inflates the forward message item layout and keeps typed references to its root and five child
 * views, so callers need no findViewById calls. Both inflate overloads end in bind, which looks up
 * each required child by id in a fixed order. It builds the holder only when every lookup
 * succeeds, and otherwise throws NullPointerException with the missing id's resource name. The
 * root ConstraintLayout is stored twice, as rootView and as baseRoot. All references are final and
 * set once in the private constructor.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Provides static methods to inflate/bind views for ChatBaseForwardViewHolderBinding.
 */
public final class ChatBaseForwardViewHolderBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * This is not a child lookup: bind passes the inflated root itself here, so baseRoot and
   * getRoot() return the same object.
   */
  @NonNull public final ConstraintLayout baseRoot;

  @NonNull public final LongClickableFrameLayout messageContainer;

  @NonNull public final LongClickableFrameLayout msgBgLayout;

  @NonNull public final TextView tvTime;

  @NonNull public final ContactAvatarView userAvatar;

  @NonNull public final TextView username;

  /**
   * Inflate a new instance of ChatBaseForwardViewHolderBinding without attaching it to a view hierarchy.
   *
   * @param inflater LayoutInflater to use.
   */
  @NonNull
  public static ChatBaseForwardViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of ChatBaseForwardViewHolderBinding.
   *
   * @param inflater LayoutInflater to use.
   * @param parent Parent to attach to.
   * @param attachToParent Whether to attach to the parent.
   */
  @NonNull
  public static ChatBaseForwardViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params without adding it.
    // The add happens below only when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_base_forward_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attached, the view is already in parent before bind checks its children, so a missing
    // id throws after the add.
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ChatBaseForwardViewHolderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseRoot,
      @NonNull LongClickableFrameLayout messageContainer,
      @NonNull LongClickableFrameLayout msgBgLayout,
      @NonNull TextView tvTime,
      @NonNull ContactAvatarView userAvatar,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.baseRoot = baseRoot;
    this.messageContainer = messageContainer;
    this.msgBgLayout = msgBgLayout;
    this.tvTime = tvTime;
    this.userAvatar = userAvatar;
    this.username = username;
  }

  /**
   * Bind the provided the View to a new instance of ChatBaseForwardViewHolderBinding.
   */
  @NonNull
  public static ChatBaseForwardViewHolderBinding bind(@NonNull View view) {
    // Holds the id being looked up; after any break it is the one that was not found.
    int id;
    missingId: {
      // The root is cast, not searched for, so a layout whose root is not a ConstraintLayout fails
      // with ClassCastException instead of the missing-view error.
      ConstraintLayout baseRoot = (ConstraintLayout) view;

      id = R.id.messageContainer;
      LongClickableFrameLayout messageContainer = ViewBindings.findChildViewById(view, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.msgBgLayout;
      LongClickableFrameLayout msgBgLayout = ViewBindings.findChildViewById(view, id);
      if (msgBgLayout == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(view, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ContactAvatarView userAvatar = ViewBindings.findChildViewById(view, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(view, id);
      if (username == null) {
        break missingId;
      }

      return new ChatBaseForwardViewHolderBinding(baseRoot, baseRoot,
          messageContainer, msgBgLayout, tvTime, userAvatar, username);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
