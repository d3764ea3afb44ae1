/*
 * Holds the views of normal_chat_message_audio_view_holder: a RelativeLayout root with an
 * ImageView named animation and two TextViews, messageText and tvTime. inflate builds the layout
 * and calls bind. bind finds animation, then messageText, then tvTime by id and throws on the
 * first one absent. The container field is the root itself, so getRoot() and container give the
 * same object.
 */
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

public final class NormalChatMessageAudioViewHolderBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView animation;

  /**
   * Set from the root by cast, not by lookup, so it never triggers the missing-view exception.
   */
  @NonNull public final RelativeLayout container;

  @NonNull public final TextView messageText;

  @NonNull public final TextView tvTime;

  private NormalChatMessageAudioViewHolderBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView animation,
      @NonNull RelativeLayout container,
      @NonNull TextView messageText,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.animation = animation;
    this.container = container;
    this.messageText = messageText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalChatMessageAudioViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalChatMessageAudioViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.normal_chat_message_audio_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalChatMessageAudioViewHolderBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to report it.
    int id;
    missingId:
    {
      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // Placed after the animation lookup, so a missing animation is reported before a root of the
      // wrong type causes a ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts act on one object.
      return new NormalChatMessageAudioViewHolderBinding(
          (RelativeLayout) rootView, animation, container, messageText, tvTime);
    }
    // For example, with animation present and messageText absent, id was last set to
    // R.id.messageText, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
