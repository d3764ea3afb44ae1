/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes five of its children as
 * typed fields: a text view, three image views and a circular progress indicator. Both inflate
 * methods build the view tree from R.layout.chat_thumbnail_pin_view_holder and hand its root to
 * bind, which is also the entry point when the tree already exists. bind looks up each child by ID
 * beneath that root and builds the holder only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.netease.yunxin.kit.chatkit.ui.R;

/**
 * Only bind calls the private constructor, and only after all lookups succeed, so every public
 * field of a live instance is non-null.
 */
public final class ChatThumbnailPinViewHolderBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView duration;

  @NonNull public final AppCompatImageView playIcon;

  @NonNull public final CircularProgressIndicator progressBar;

  @NonNull public final AppCompatImageView progressBarInsideIcon;

  @NonNull public final AppCompatImageView thumbnail;

  @NonNull
  public static ChatThumbnailPinViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatThumbnailPinViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. The parent then only supplies
    // layout params, and inflate returns the new root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.chat_thumbnail_pin_view_holder, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ChatThumbnailPinViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duration, @NonNull AppCompatImageView playIcon,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull AppCompatImageView progressBarInsideIcon, @NonNull AppCompatImageView thumbnail) {
    this.rootView = rootView;
    this.duration = duration;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.progressBarInsideIcon = progressBarInsideIcon;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static ChatThumbnailPinViewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // IDs are checked in a fixed order, so when several are absent the error names the earliest
      // one in this sequence.
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_inside_icon;
      AppCompatImageView progressBarInsideIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInsideIcon == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root that is not a
      // ConstraintLayout, even when all five IDs were found.
      return new ChatThumbnailPinViewHolderBinding((ConstraintLayout) rootView, duration, playIcon,
          progressBar, progressBarInsideIcon, thumbnail);
    }
    // id still holds the ID whose lookup returned null. getResourceName renders it as a resource
    // name, so a missing thumbnail gives a message ending in id/thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
