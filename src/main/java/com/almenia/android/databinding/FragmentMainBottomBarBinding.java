/*
 * Binds the bottom bar layout's views into typed, final fields, either by inflating the layout
 * resource or by wrapping a view tree that already exists. Both inflate overloads end in bind,
 * which looks up each required child by id in a fixed order and then either builds the binding or
 * throws for the first id it cannot find. The root LinearLayout is used as is rather than searched
 * for, so it backs both getRoot and llMainBottom. Once built, every field is non-null, so callers
 * can use the views without further checks.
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

public final class FragmentMainBottomBarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object as llMainBottom.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHomeInformation;

  @NonNull
  public final FrameLayout flMime;

  @NonNull
  public final FrameLayout flQuickDownload;

  @NonNull
  public final FrameLayout flToolsBox;

  @NonNull
  public final FrameLayout flYunPhone;

  @NonNull
  public final ImageView ivHomeInformation;

  @NonNull
  public final ImageView ivMime;

  @NonNull
  public final ImageView ivQuickDownload;

  @NonNull
  public final ImageView ivToolsBox;

  @NonNull
  public final ImageView ivYunPhone;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final LinearLayout llMainBottom;

  @NonNull
  public final TextView tvHomeInformation;

  @NonNull
  public final TextView tvMime;

  @NonNull
  public final TextView tvQuickDownload;

  @NonNull
  public final TextView tvToolsBox;

  @NonNull
  public final TextView tvYunPhone;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentMainBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHomeInformation, @NonNull FrameLayout flMime,
      @NonNull FrameLayout flQuickDownload, @NonNull FrameLayout flToolsBox,
      @NonNull FrameLayout flYunPhone, @NonNull ImageView ivHomeInformation,
      @NonNull ImageView ivMime, @NonNull ImageView ivQuickDownload, @NonNull ImageView ivToolsBox,
      @NonNull ImageView ivYunPhone, @NonNull LinearLayout llMainBottom,
      @NonNull TextView tvHomeInformation, @NonNull TextView tvMime,
      @NonNull TextView tvQuickDownload, @NonNull TextView tvToolsBox,
      @NonNull TextView tvYunPhone) {
    this.rootView = rootView;
    this.flHomeInformation = flHomeInformation;
    this.flMime = flMime;
    this.flQuickDownload = flQuickDownload;
    this.flToolsBox = flToolsBox;
    this.flYunPhone = flYunPhone;
    this.ivHomeInformation = ivHomeInformation;
    this.ivMime = ivMime;
    this.ivQuickDownload = ivQuickDownload;
    this.ivToolsBox = ivToolsBox;
    this.ivYunPhone = ivYunPhone;
    this.llMainBottom = llMainBottom;
    this.tvHomeInformation = tvHomeInformation;
    this.tvMime = tvMime;
    this.tvQuickDownload = tvQuickDownload;
    this.tvToolsBox = tvToolsBox;
    this.tvYunPhone = tvYunPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentMainBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentMainBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout params from
    // the parent without adding the view; the optional add happens next, before bind runs.
    View root = inflater.inflate(R.layout.fragment_main_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block is a single exit for failures: any null lookup breaks out past the return
    // and falls through to the exception below, with id still set to the failing identifier, and
    // no later lookups run.
    missingId: {
      id = R.id.fl_home_information;
      // The generic result is cast to FrameLayout on assignment, so a view of another class under
      // this id throws ClassCastException instead of taking the missing-view path.
      FrameLayout flHomeInformation = ViewBindings.findChildViewById(rootView, id);
      if (flHomeInformation == null) {
        break missingId;
      }

      id = R.id.fl_mime;
      FrameLayout flMime = ViewBindings.findChildViewById(rootView, id);
      if (flMime == null) {
        break missingId;
      }

      id = R.id.fl_quick_download;
      FrameLayout flQuickDownload = ViewBindings.findChildViewById(rootView, id);
      if (flQuickDownload == null) {
        break missingId;
      }

      id = R.id.fl_tools_box;
      FrameLayout flToolsBox = ViewBindings.findChildViewById(rootView, id);
      if (flToolsBox == null) {
        break missingId;
      }

      id = R.id.fl_yun_phone;
      FrameLayout flYunPhone = ViewBindings.findChildViewById(rootView, id);
      if (flYunPhone == null) {
        break missingId;
      }

      id = R.id.iv_home_information;
      ImageView ivHomeInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeInformation == null) {
        break missingId;
      }

      id = R.id.iv_mime;
      ImageView ivMime = ViewBindings.findChildViewById(rootView, id);
      if (ivMime == null) {
        break missingId;
      }

      id = R.id.iv_quick_download;
      ImageView ivQuickDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickDownload == null) {
        break missingId;
      }

      id = R.id.iv_tools_box;
      ImageView ivToolsBox = ViewBindings.findChildViewById(rootView, id);
      if (ivToolsBox == null) {
        break missingId;
      }

      id = R.id.iv_yun_phone;
      ImageView ivYunPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivYunPhone == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the child search only looks below the
      // root; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llMainBottom = (LinearLayout) rootView;

      id = R.id.tv_home_information;
      TextView tvHomeInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeInformation == null) {
        break missingId;
      }

      id = R.id.tv_mime;
      TextView tvMime = ViewBindings.findChildViewById(rootView, id);
      if (tvMime == null) {
        break missingId;
      }

      id = R.id.tv_quick_download;
      TextView tvQuickDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickDownload == null) {
        break missingId;
      }

      id = R.id.tv_tools_box;
      TextView tvToolsBox = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsBox == null) {
        break missingId;
      }

      id = R.id.tv_yun_phone;
      TextView tvYunPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvYunPhone == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups have succeeded, so every constructor argument
      // is non-null.
      return new FragmentMainBottomBarBinding((LinearLayout) rootView, flHomeInformation, flMime,
          flQuickDownload, flToolsBox, flYunPhone, ivHomeInformation, ivMime, ivQuickDownload,
          ivToolsBox, ivYunPhone, llMainBottom, tvHomeInformation, tvMime, tvQuickDownload,
          tvToolsBox, tvYunPhone);
    }
    // getResourceName turns the numeric id into its resource name, so a layout without tv_mime
    // produces a message naming tv_mime.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return true on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
