/*
 * Binds R.layout.collection_base_view_holder, whose ConstraintLayout root holds three text views,
 * a divider, an image view, a ContactAvatarView, a LinearLayout and a LongClickableFrameLayout.
 * The root is exposed twice: as rootView through getRoot and as fileBaseRoot. Both inflate methods
 * funnel into bind, which resolves eight children by ID in a fixed order and constructs the
 * binding only when all are present. The first absent ID ends the block and is reported in a
 * NullPointerException.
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

public final class CollectionBaseViewHolderBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView conversationNameTv;

  @NonNull public final View dividerLine;

  /**
   * Same object as rootView, obtained by casting the root rather than by lookup.
   */
  @NonNull public final ConstraintLayout fileBaseRoot;

  @NonNull public final ImageView ivMoreAction;

  @NonNull public final ContactAvatarView messageAvatar;

  @NonNull public final LinearLayout messageBody;

  @NonNull public final LongClickableFrameLayout messageContainer;

  @NonNull public final TextView timeTv;

  @NonNull public final TextView userNameTv;

  @NonNull
  public static CollectionBaseViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionBaseViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself. With true, the inflater would return parent
    // instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.collection_base_view_holder, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private CollectionBaseViewHolderBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static CollectionBaseViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.conversationNameTv;
      TextView conversationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (conversationNameTv == null) {
        break missingId;
      }

      id = R.id.divider_line;
      // Declared as a plain View, so a widget of any type carrying this ID satisfies the lookup.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      // This cast runs after two lookups. A root that is not a ConstraintLayout but still has
      // conversationNameTv and divider_line throws ClassCastException here, before the remaining
      // IDs are checked.
      ConstraintLayout fileBaseRoot = (ConstraintLayout) rootView;

      id = R.id.iv_more_action;
      ImageView ivMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.messageAvatar;
      // The generic lookup casts on assignment. A view with this ID that is not a
      // ContactAvatarView throws ClassCastException instead of being treated as missing.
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

      // Arguments follow constructor order rather than the view tree, and all eight lookups must
      // have succeeded to reach this line.
      return new CollectionBaseViewHolderBinding((ConstraintLayout) rootView, conversationNameTv,
          dividerLine, fileBaseRoot, ivMoreAction, messageAvatar, messageBody, messageContainer,
          timeTv, userNameTv);
    }
    // id is the ID whose lookup failed. For example, the message ends in id/timeTv when the time
    // view is absent but the six views checked before it exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
