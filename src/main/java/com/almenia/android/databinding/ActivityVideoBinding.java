/*
 * Binds the activity_video layout to typed fields: a RelativeLayout root holding a back button, a
 * FrameLayout and an ExoPlayer PlayerView. The inflate overloads inflate the layout and delegate
 * to bind, which builds the binding only when all three children are found by id.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.almenia.android.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivityAiVideoBack;

  @NonNull
  public final FrameLayout topLay;

  @NonNull
  public final PlayerView videoView;

  private ActivityVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActivityAiVideoBack, @NonNull FrameLayout topLay,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.ivActivityAiVideoBack = ivActivityAiVideoBack;
    this.topLay = topLay;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching is done by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If any of the three lookups returns null, the break skips construction and leaves id holding
    // that view's id for the error message.
    missingId: {
      id = R.id.iv_activity_ai_video_back;
      ImageView ivActivityAiVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAiVideoBack == null) {
        break missingId;
      }

      id = R.id.top_lay;
      FrameLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or ClassCastException is thrown.
      return new ActivityVideoBinding((RelativeLayout) rootView, ivActivityAiVideoBack, topLay,
          videoView);
    }
    // Resolves the id to its resource name, so the exception reports which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
