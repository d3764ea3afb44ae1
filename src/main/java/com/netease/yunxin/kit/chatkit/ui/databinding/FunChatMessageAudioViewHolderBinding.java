/*
 * Binds the audio message item layout, whose RelativeLayout root holds an animation ImageView and
 * two TextViews. bind looks up the three children by ID and reuses the root itself as container,
 * so container and getRoot return the same object. Any missing child ends binding with an
 * exception naming its ID.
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

public final class FunChatMessageAudioViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animation;

  /**
   * This is the same object as rootView, not a separate child, so changes applied through
   * container affect the whole item.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public static FunChatMessageAudioViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatMessageAudioViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the view that bind receives.
    View root = inflater.inflate(R.layout.fun_chat_message_audio_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private FunChatMessageAudioViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animation, @NonNull RelativeLayout container,
      @NonNull TextView messageText, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.animation = animation;
    this.container = container;
    this.messageText = messageText;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FunChatMessageAudioViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // The container is the root view itself, so it needs no lookup or null check, and the cast
      // assumes the root is a RelativeLayout.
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

      // The root is passed twice, as rootView and as container, both cast to RelativeLayout.
      return new FunChatMessageAudioViewHolderBinding((RelativeLayout) rootView, animation,
          container, messageText, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
