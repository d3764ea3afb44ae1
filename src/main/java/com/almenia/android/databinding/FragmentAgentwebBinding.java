/*
 * Inflates the web page fragment layout and binds its title bar: back and close icons, the title
 * text, two top-right text actions, and the title container, along with a WebContentLayout content
 * area. Callers either inflate through one of the overloads or call bind on an existing view; both
 * paths end in bind. It checks all seven child views in declaration order and throws on the first
 * one absent, so no field is null afterwards. getRoot returns the FrameLayout that was bound.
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

import com.lib.base.widget.WebContentLayout;
import com.almenia.android.R;

public final class FragmentAgentwebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopRightClose;

  @NonNull
  public final TextView tvTopRightRefresh;

  @NonNull
  public final WebContentLayout vgContent;

  @NonNull
  public final FrameLayout vgTitle;

  @NonNull
  public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentwebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind requires; parent only lends
    // layout params. Attaching is then done with addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_agentweb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentAgentwebBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClose, @NonNull TextView tvTitle, @NonNull TextView tvTopRightClose,
      @NonNull TextView tvTopRightRefresh, @NonNull WebContentLayout vgContent,
      @NonNull FrameLayout vgTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.tvTopRightClose = tvTopRightClose;
    this.tvTopRightRefresh = tvTopRightRefresh;
    this.vgContent = vgContent;
    this.vgTitle = vgTitle;
  }

  @NonNull
  public static FragmentAgentwebBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still holds the ID that failed;
      // if tv_title and vg_content are both missing, the message names tv_title.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_right_close;
      TextView tvTopRightClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightClose == null) {
        break missingId;
      }

      id = R.id.tv_top_right_refresh;
      TextView tvTopRightRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightRefresh == null) {
        break missingId;
      }

      id = R.id.vg_content;
      // The result type of findChildViewById is inferred from the variable, so a view of another
      // class under vg_content fails here with ClassCastException rather than with the
      // missing-view message.
      WebContentLayout vgContent = ViewBindings.findChildViewById(rootView, id);
      if (vgContent == null) {
        break missingId;
      }

      id = R.id.vg_title;
      FrameLayout vgTitle = ViewBindings.findChildViewById(rootView, id);
      if (vgTitle == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point; the root cast to FrameLayout is the last
      // check, and a different root type throws ClassCastException.
      return new FragmentAgentwebBinding((FrameLayout) rootView, btnBack, btnClose, tvTitle,
          tvTopRightClose, tvTopRightRefresh, vgContent, vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
