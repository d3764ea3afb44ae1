/*
 * Inflates the web page layout variant whose content area is a plain LinearLayout, and binds the
 * same title bar views: back and close icons, title text, two top-right actions, and the title
 * container. Both inflate overloads hand the unattached root to bind. bind verifies all seven
 * child IDs in declaration order and throws naming the first one missing, so every field of a
 * built binding is non-null. The FrameLayout root is kept privately and exposed only through
 * getRoot.
 */
package com.almenia.android.databinding;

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

import com.almenia.android.R;

public final class FragmentAgentwebKefuBinding implements ViewBinding {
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
  public final LinearLayout vgContent;

  @NonNull
  public final FrameLayout vgTitle;

  @NonNull
  public static FragmentAgentwebKefuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgentwebKefuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching and makes it return this layout's root;
    // parent supplies layout params only. Attaching afterwards with addView needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_agentweb_kefu, parent, false);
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

  private FragmentAgentwebKefuBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnClose, @NonNull TextView tvTitle, @NonNull TextView tvTopRightClose,
      @NonNull TextView tvTopRightRefresh, @NonNull LinearLayout vgContent,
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
  public static FragmentAgentwebKefuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first miss, so only one missing ID is ever reported; with btn_close
      // and vg_title both absent, the message names btn_close.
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
      // The LinearLayout type comes from this declaration; a view under vg_content of any other
      // class throws ClassCastException here rather than being reported as missing.
      LinearLayout vgContent = ViewBindings.findChildViewById(rootView, id);
      if (vgContent == null) {
        break missingId;
      }

      id = R.id.vg_title;
      FrameLayout vgTitle = ViewBindings.findChildViewById(rootView, id);
      if (vgTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; it is only reached once all seven
      // child views have been found.
      return new FragmentAgentwebKefuBinding((FrameLayout) rootView, btnBack, btnClose, tvTitle,
          tvTopRightClose, tvTopRightRefresh, vgContent, vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
