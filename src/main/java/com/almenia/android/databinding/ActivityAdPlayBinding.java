/*
 * Holds typed references to the views of the activity_ad_play layout, so callers reach them
 * without doing their own lookups. A caller either inflates the layout through an inflate
 * overload, which passes the new root to bind, or passes a root it already has straight to bind.
 * bind looks up ten views by id in a fixed order. It either builds the holder through the private
 * constructor or throws, naming the first id it could not find. Every field is final and set once,
 * so a holder stays tied to the one view tree it was bound to.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class ActivityAdPlayBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind casts it to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnFull;

  @NonNull
  public final ImageView btnPlayControl;

  @NonNull
  public final ImageView btnVoiceControl;

  @NonNull
  public final RecyclerView recyclerVideoBottom;

  @NonNull
  public final RecyclerView recyclerVideoRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final RelativeLayout viewContainer;

  @NonNull
  public final RelativeLayout viewControl;

  /**
   * Private, so instances come only from bind once every lookup has found a view. Nothing here
   * checks for null.
   */
  private ActivityAdPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnFull, @NonNull ImageView btnPlayControl,
      @NonNull ImageView btnVoiceControl, @NonNull RecyclerView recyclerVideoBottom,
      @NonNull RecyclerView recyclerVideoRight, @NonNull TextView tvTitle,
      @NonNull VideoView videoView, @NonNull RelativeLayout viewContainer,
      @NonNull RelativeLayout viewControl) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFull = btnFull;
    this.btnPlayControl = btnPlayControl;
    this.btnVoiceControl = btnVoiceControl;
    this.recyclerVideoBottom = recyclerVideoBottom;
    this.recyclerVideoRight = recyclerVideoRight;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
    this.viewContainer = viewContainer;
    this.viewControl = viewControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, so LayoutInflater
    // returns the layout's own root rather than parent. parent still supplies the layout params.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_ad_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block skips the constructor call and lands on the error path below, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_full;
      ImageView btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      id = R.id.btn_play_control;
      ImageView btnPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayControl == null) {
        break missingId;
      }

      id = R.id.btn_voice_control;
      ImageView btnVoiceControl = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceControl == null) {
        break missingId;
      }

      id = R.id.recycler_video_bottom;
      RecyclerView recyclerVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideoBottom == null) {
        break missingId;
      }

      id = R.id.recycler_video_right;
      RecyclerView recyclerVideoRight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideoRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_container;
      RelativeLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.view_control;
      RelativeLayout viewControl = ViewBindings.findChildViewById(rootView, id);
      if (viewControl == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityAdPlayBinding((RelativeLayout) rootView, btnBack, btnFull, btnPlayControl,
          btnVoiceControl, recyclerVideoBottom, recyclerVideoRight, tvTitle, videoView,
          viewContainer, viewControl);
    }
    // Example: if btn_back and btn_full are found but btn_play_control is not, id is
    // R.id.btn_play_control and the message ends with its resource name in package:id/entry form.
    // Views after the first missing one are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
