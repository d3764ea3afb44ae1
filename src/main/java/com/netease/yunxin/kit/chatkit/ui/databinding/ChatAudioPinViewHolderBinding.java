package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

/**
 * Provides static methods to inflate/bind views for ChatAudioPinViewHolderBinding.
 */
public final class ChatAudioPinViewHolderBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView animation;

  @NonNull public final RelativeLayout container;

  @NonNull public final TextView tvTime;

  /**
   * Inflate a new instance of ChatAudioPinViewHolderBinding without attaching it to a view hierarchy.
   *
   * @param inflater LayoutInflater to use.
   */
  @NonNull
  public static ChatAudioPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater ignores the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of ChatAudioPinViewHolderBinding.
   *
   * @param inflater LayoutInflater to use.
   * @param parent Parent to attach to.
   * @param attachToParent Whether to attach to the parent.
   */
  @NonNull
  public static ChatAudioPinViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens separately so bind always receives
    // the inflated root. True with a null parent throws in addView.
    View root = inflater.inflate(R.layout.chat_audio_pin_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ChatAudioPinViewHolderBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView animation,
      @NonNull RelativeLayout container,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.animation = animation;
    this.container = container;
    this.tvTime = tvTime;
  }

  /**
   * Bind the provided the View to a new instance of ChatAudioPinViewHolderBinding.
   */
  @NonNull
  public static ChatAudioPinViewHolderBinding bind(@NonNull View view) {
    int id;
    // id is set before each lookup so the error path below reports the resource name of the first
    // view not found.
    missingId: {
      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(view, id);
      if (animation == null) {
        break missingId;
      }

      // The container is the root itself rather than a child lookup, so it needs no null check and
      // is the same object getRoot() returns.
      RelativeLayout container = (RelativeLayout) view;

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(view, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ChatAudioPinViewHolderBinding((RelativeLayout) view, animation, container, tvTime);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
