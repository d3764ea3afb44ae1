/*
 * Binds the dlg_game_more_item layout: a LinearLayout root holding a cover image and two text
 * views, which are resolved once so callers can reach them as fields. Both inflate overloads
 * finish in bind, which stops with an exception if any of the three children is absent.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.almenia.android.R;

public final class DlgGameMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAiFreeTip;

  @NonNull
  public final TextView tvName;

  private DlgGameMoreItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvAiFreeTip, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvAiFreeTip = tvAiFreeTip;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgGameMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgGameMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dlg_game_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgGameMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivCover, tvAiFreeTip, tvName, and id is set before each one. The
    // exception therefore names the first missing child, even when later ones are absent too.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvAiFreeTip;
      TextView tvAiFreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiFreeTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose top element is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new DlgGameMoreItemBinding((LinearLayout) rootView, ivCover, tvAiFreeTip, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
