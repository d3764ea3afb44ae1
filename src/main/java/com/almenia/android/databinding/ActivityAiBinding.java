/*
 * Gives typed access to the six views of the activity_ai layout, whose root must be a FrameLayout.
 * The inflate overloads build the view tree and pass its root to bind. bind finds each view by id
 * in turn and either returns a holder with every reference set or throws, naming the first id it
 * could not find.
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

public final class ActivityAiBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivActivityAiBack;

  @NonNull
  public final ImageView ivAiBuy;

  @NonNull
  public final ImageView ivAiChat;

  @NonNull
  public final ImageView ivAiPic;

  @NonNull
  public final ImageView ivAiSecretChat;

  @NonNull
  public final TextView tvAiToast;

  private ActivityAiBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivActivityAiBack,
      @NonNull ImageView ivAiBuy, @NonNull ImageView ivAiChat, @NonNull ImageView ivAiPic,
      @NonNull ImageView ivAiSecretChat, @NonNull TextView tvAiToast) {
    this.rootView = rootView;
    this.ivActivityAiBack = ivActivityAiBack;
    this.ivAiBuy = ivAiBuy;
    this.ivAiChat = ivAiChat;
    this.ivAiPic = ivAiPic;
    this.ivAiSecretChat = ivAiSecretChat;
    this.tvAiToast = tvAiToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the result is the layout's own top view and not
    // parent. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null jumps out of this block with id left at that
    // lookup.
    missingId: {
      id = R.id.iv_activity_ai_back;
      ImageView ivActivityAiBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAiBack == null) {
        break missingId;
      }

      id = R.id.iv_ai_buy;
      ImageView ivAiBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivAiBuy == null) {
        break missingId;
      }

      id = R.id.iv_ai_chat;
      ImageView ivAiChat = ViewBindings.findChildViewById(rootView, id);
      if (ivAiChat == null) {
        break missingId;
      }

      id = R.id.iv_ai_pic;
      ImageView ivAiPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAiPic == null) {
        break missingId;
      }

      id = R.id.iv_ai_secret_chat;
      ImageView ivAiSecretChat = ViewBindings.findChildViewById(rootView, id);
      if (ivAiSecretChat == null) {
        break missingId;
      }

      id = R.id.tv_ai_toast;
      TextView tvAiToast = ViewBindings.findChildViewById(rootView, id);
      if (tvAiToast == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityAiBinding((FrameLayout) rootView, ivActivityAiBack, ivAiBuy, ivAiChat,
          ivAiPic, ivAiSecretChat, tvAiToast);
    }
    // For example, if the first five views are found but tv_ai_toast is not, the message ends with
    // the resource name of R.id.tv_ai_toast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
