/*
 * Wraps the dlg_video_ad layout. inflate builds the views from the layout and always finishes in
 * bind. bind finds each required child by id, casts the root, and passes the views to the private
 * constructor, which exposes them as final fields. A layout missing any listed id fails at
 * creation, not on later use. The root must be a DialogCardLayout, and the root field and
 * flVideoAdRoot refer to the same object.
 */
package com.almenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.base.widget.DialogCardLayout;
import com.almenia.android.R;

public final class DlgVideoAdBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set once, from the view given to bind.
   */
  @NonNull
  private final DialogCardLayout rootView;

  @NonNull
  public final FrameLayout flVideoAdMain;

  /**
   * bind does not look this up by id. It stores the root view itself here, so this field and
   * getRoot return the same DialogCardLayout.
   */
  @NonNull
  public final DialogCardLayout flVideoAdRoot;

  @NonNull
  public final ImageView ivVideoAd;

  @NonNull
  public final ImageView ivVideoAdLoading;

  @NonNull
  public final ImageView ivVideoAdLogo;

  @NonNull
  public final ImageView ivVideoAdSkip;

  @NonNull
  public final TextView tvVideoAdTitle;

  @NonNull
  public final VideoView vvVideoAd;

  /**
   * Private, so bind is the only caller, and it calls this only after every view has been found.
   * It stores the references without checking them again.
   */
  private DlgVideoAdBinding(@NonNull DialogCardLayout rootView, @NonNull FrameLayout flVideoAdMain,
      @NonNull DialogCardLayout flVideoAdRoot, @NonNull ImageView ivVideoAd,
      @NonNull ImageView ivVideoAdLoading, @NonNull ImageView ivVideoAdLogo,
      @NonNull ImageView ivVideoAdSkip, @NonNull TextView tvVideoAdTitle,
      @NonNull VideoView vvVideoAd) {
    this.rootView = rootView;
    this.flVideoAdMain = flVideoAdMain;
    this.flVideoAdRoot = flVideoAdRoot;
    this.ivVideoAd = ivVideoAd;
    this.ivVideoAdLoading = ivVideoAdLoading;
    this.ivVideoAdLogo = ivVideoAdLogo;
    this.ivVideoAdSkip = ivVideoAdSkip;
    this.tvVideoAdTitle = tvVideoAdTitle;
    this.vvVideoAd = vvVideoAd;
  }

  @Override
  @NonNull
  public DialogCardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params that suit that parent, but does not
    // attach it. Attaching happens next, and only if asked; in that case parent must not be null.
    View root = inflater.inflate(R.layout.dlg_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgVideoAdBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out to the code after this block, so the return inside runs only
    // when all seven children are present. The lookups run in a fixed order: if
    // iv_video_ad_loading and vv_video_ad are both absent, the error names iv_video_ad_loading.
    missingId: {
      id = R.id.fl_video_ad_main;
      // The generic lookup casts to the declared type. A view with the right id but the wrong
      // class throws ClassCastException instead of taking the missing-id path.
      FrameLayout flVideoAdMain = ViewBindings.findChildViewById(rootView, id);
      if (flVideoAdMain == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a DialogCardLayout, before the
      // remaining ids are checked.
      DialogCardLayout flVideoAdRoot = (DialogCardLayout) rootView;

      id = R.id.iv_video_ad;
      ImageView ivVideoAd = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAd == null) {
        break missingId;
      }

      id = R.id.iv_video_ad_loading;
      ImageView ivVideoAdLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdLoading == null) {
        break missingId;
      }

      id = R.id.iv_video_ad_logo;
      ImageView ivVideoAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdLogo == null) {
        break missingId;
      }

      id = R.id.iv_video_ad_skip;
      ImageView ivVideoAdSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdSkip == null) {
        break missingId;
      }

      id = R.id.tv_video_ad_title;
      TextView tvVideoAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdTitle == null) {
        break missingId;
      }

      id = R.id.vv_video_ad;
      VideoView vvVideoAd = ViewBindings.findChildViewById(rootView, id);
      if (vvVideoAd == null) {
        break missingId;
      }

      return new DlgVideoAdBinding((DialogCardLayout) rootView, flVideoAdMain, flVideoAdRoot, ivVideoAd,
          ivVideoAdLoading, ivVideoAdLogo, ivVideoAdSkip, tvVideoAdTitle, vvVideoAd);
    }
    // id still holds the lookup that failed. getResourceName turns it into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
