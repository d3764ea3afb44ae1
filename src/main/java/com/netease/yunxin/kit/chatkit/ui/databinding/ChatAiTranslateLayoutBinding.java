/*
 * Binds a translation panel layout to typed fields: a top frame, a close icon, a Lottie loading
 * animation and several text views for the language, tip, operation and result. inflate creates
 * the tree and passes it to bind, and bind resolves all eight required children before calling the
 * private constructor. The first lookup that fails stops the bind with an exception naming that
 * view, so the constructor only ever receives non-null views. Once built, the binding gives fixed
 * references that callers can show, hide or fill as the panel changes state.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatAiTranslateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiCloseIv;

  @NonNull
  public final TextView aiLanguageTv;

  @NonNull
  public final LottieAnimationView aiLoadingLv;

  @NonNull
  public final TextView aiOperateResultTv;

  @NonNull
  public final TextView aiOperateTv;

  @NonNull
  public final TextView aiResultTv;

  @NonNull
  public final TextView aiTipTv;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public static ChatAiTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent yields a detached root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAiTranslateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false builds the root's layout params from that
    // parent and leaves the attach to the next step.
    View root = inflater.inflate(R.layout.chat_ai_translate_layout, parent, false);
    // A non-null parent is required here, because addView is called on it when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ChatAiTranslateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aiCloseIv, @NonNull TextView aiLanguageTv,
      @NonNull LottieAnimationView aiLoadingLv, @NonNull TextView aiOperateResultTv,
      @NonNull TextView aiOperateTv, @NonNull TextView aiResultTv, @NonNull TextView aiTipTv,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.aiCloseIv = aiCloseIv;
    this.aiLanguageTv = aiLanguageTv;
    this.aiLoadingLv = aiLoadingLv;
    this.aiOperateResultTv = aiOperateResultTv;
    this.aiOperateTv = aiOperateTv;
    this.aiResultTv = aiResultTv;
    this.aiTipTv = aiTipTv;
    this.topLayout = topLayout;
  }

  @NonNull
  public static ChatAiTranslateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in a fixed order, from aiCloseIv through topLayout, and id is
    // reassigned before each one. If both aiTipTv and topLayout are absent, the break happens at
    // aiTipTv, so only that id is reported and topLayout is never searched.
    missingId: {
      id = R.id.aiCloseIv;
      ImageView aiCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (aiCloseIv == null) {
        break missingId;
      }

      id = R.id.aiLanguageTv;
      TextView aiLanguageTv = ViewBindings.findChildViewById(rootView, id);
      if (aiLanguageTv == null) {
        break missingId;
      }

      id = R.id.aiLoadingLv;
      // The found view has to be a LottieAnimationView, since the result is assigned to that type.
      LottieAnimationView aiLoadingLv = ViewBindings.findChildViewById(rootView, id);
      if (aiLoadingLv == null) {
        break missingId;
      }

      id = R.id.aiOperateResultTv;
      TextView aiOperateResultTv = ViewBindings.findChildViewById(rootView, id);
      if (aiOperateResultTv == null) {
        break missingId;
      }

      id = R.id.aiOperateTv;
      TextView aiOperateTv = ViewBindings.findChildViewById(rootView, id);
      if (aiOperateTv == null) {
        break missingId;
      }

      id = R.id.aiResultTv;
      TextView aiResultTv = ViewBindings.findChildViewById(rootView, id);
      if (aiResultTv == null) {
        break missingId;
      }

      id = R.id.aiTipTv;
      TextView aiTipTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTipTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type throws
      // ClassCastException here, even after every child has been found.
      return new ChatAiTranslateLayoutBinding((LinearLayout) rootView, aiCloseIv, aiLanguageTv,
          aiLoadingLv, aiOperateResultTv, aiOperateTv, aiResultTv, aiTipTv, topLayout);
    }
    // This runs only after a break, and id still holds the view that failed, so its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
