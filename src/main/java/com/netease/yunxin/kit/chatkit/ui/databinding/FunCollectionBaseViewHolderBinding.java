/*
 * Binds the children of the fun_collection_base_view_holder layout to typed public fields, so
 * callers read views without repeated id lookups. Both inflate overloads build the view tree and
 * end in bind, and bind can also take a root that was inflated elsewhere. bind checks each
 * required child by id and only then calls the private constructor, which just stores the
 * references. The root is held twice, as rootView and as fileBaseRoot, so both fields point at the
 * same ConstraintLayout.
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

public final class FunCollectionBaseViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conversationNameTv;

  @NonNull
  public final View dividerLine;

  /**
   * Not a separate child: bind fills it from a cast of the root itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fileBaseRoot;

  @NonNull
  public final ImageView ivMoreAction;

  @NonNull
  public final ContactAvatarView messageAvatar;

  @NonNull
  public final LinearLayout messageBody;

  @NonNull
  public final LongClickableFrameLayout messageContainer;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView userNameTv;

  private FunCollectionBaseViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conversationNameTv, @NonNull View dividerLine,
      @NonNull ConstraintLayout fileBaseRoot, @NonNull ImageView ivMoreAction,
      @NonNull ContactAvatarView messageAvatar, @NonNull LinearLayout messageBody,
      @NonNull LongClickableFrameLayout messageContainer, @NonNull TextView timeTv,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.conversationNameTv = conversationNameTv;
    this.dividerLine = dividerLine;
    this.fileBaseRoot = fileBaseRoot;
    this.ivMoreAction = ivMoreAction;
    this.messageAvatar = messageAvatar;
    this.messageBody = messageBody;
    this.messageContainer = messageContainer;
    this.timeTv = timeTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunCollectionBaseViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root's layout_ attributes are not turned into layout params,
    // so whoever adds the root later must supply its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunCollectionBaseViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that suit parent,
    // and attaching stays under the caller's control. When attachToParent is true, parent is
    // dereferenced below and must be non-null.
    View root = inflater.inflate(R.layout.fun_collection_base_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunCollectionBaseViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in the order below, so when several views are absent only the first one is
    // reported; with both timeTv and userNameTv missing, the message names timeTv.
    missingId: {
      id = R.id.conversationNameTv;
      TextView conversationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (conversationNameTv == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // No lookup is needed here because this is the root; the cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      ConstraintLayout fileBaseRoot = (ConstraintLayout) rootView;

      id = R.id.iv_more_action;
      ImageView ivMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.messageAvatar;
      ContactAvatarView messageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageAvatar == null) {
        break missingId;
      }

      id = R.id.messageBody;
      LinearLayout messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LongClickableFrameLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only after all eight child lookups returned non-null, which is what lets every
      // public field be marked @NonNull.
      return new FunCollectionBaseViewHolderBinding((ConstraintLayout) rootView, conversationNameTv,
          dividerLine, fileBaseRoot, ivMoreAction, messageAvatar, messageBody, messageContainer,
          timeTv, userNameTv);
    }
    // Turns the numeric id held at the break into its resource name so the message is readable; an
    // id unknown to these resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
