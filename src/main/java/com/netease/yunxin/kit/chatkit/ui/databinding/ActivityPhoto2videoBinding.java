/*
 * Binds the photo-to-video activity layout to typed fields for its two image views, two text
 * buttons and one input box. As in the other bindings, inflate creates the tree and calls bind,
 * and bind looks up every required view before calling the private constructor. A lookup that
 * comes back empty aborts the bind with an exception, so a caller never gets a binding that is
 * only partly filled.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ActivityPhoto2videoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMerge;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final TextView btnRandom;

  @NonNull
  public final EditText etInputDes;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public static ActivityPhoto2videoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoto2videoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to the inflater with attach set to false, so its layout params
    // apply before the optional addView below.
    View root = inflater.inflate(R.layout.activity_photo2video, parent, false);
    // When this is true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActivityPhoto2videoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnMerge,
      @NonNull TextView btnPreview, @NonNull TextView btnRandom, @NonNull EditText etInputDes,
      @NonNull ImageView ivAddPhoto) {
    this.rootView = rootView;
    this.btnMerge = btnMerge;
    this.btnPreview = btnPreview;
    this.btnRandom = btnRandom;
    this.etInputDes = etInputDes;
    this.ivAddPhoto = ivAddPhoto;
  }

  @NonNull
  public static ActivityPhoto2videoBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order, and id is reassigned before each one. If btn_merge
    // and btn_preview both resolve but btn_random does not, the break leaves id at
    // R.id.btn_random, and that name is reported.
    missingId: {
      id = R.id.btn_merge;
      ImageView btnMerge = ViewBindings.findChildViewById(rootView, id);
      if (btnMerge == null) {
        break missingId;
      }

      id = R.id.btn_preview;
      TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_random;
      TextView btnRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.et_input_des;
      EditText etInputDes = ViewBindings.findChildViewById(rootView, id);
      if (etInputDes == null) {
        break missingId;
      }

      id = R.id.iv_add_photo;
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root has another type fails with
      // ClassCastException.
      return new ActivityPhoto2videoBinding((LinearLayout) rootView, btnMerge, btnPreview,
          btnRandom, etInputDes, ivAddPhoto);
    }
    // Control gets here only after a break, and the resource name of the unresolved id becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
