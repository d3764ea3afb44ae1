/*
 * Binds an audio item layout whose RelativeLayout root holds an animation image view and a time
 * text view. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * two children, throws if either is missing, and exposes the root twice, through getRoot and
 * through the container field.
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

public final class FunCollectionAudioViewHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animation;

  @NonNull
  public final TextView audioTimeTv;

  /**
   * The same object as rootView. It is never looked up by id, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout container;

  private FunCollectionAudioViewHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView animation, @NonNull TextView audioTimeTv,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.animation = animation;
    this.audioTimeTv = audioTimeTv;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunCollectionAudioViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunCollectionAudioViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets the parent's layout params. A
    // true attachToParent requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fun_collection_audio_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunCollectionAudioViewHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.audioTimeTv;
      TextView audioTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (audioTimeTv == null) {
        break missingId;
      }

      // The root itself serves as container, so this line only casts and adds no lookup. A root of
      // another type throws ClassCastException here, after both children were found.
      RelativeLayout container = (RelativeLayout) rootView;

      return new FunCollectionAudioViewHolderBinding((RelativeLayout) rootView, animation,
          audioTimeTv, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
