/*
 * Binds the views of the R.layout.activity_ai_hetu layout to typed fields, holding eleven child
 * views, among them a CropImageView and the custom SingleTouchView and VerticalDragView types.
 * inflate creates the tree and passes its root to bind. bind looks up all eleven ids in order and
 * builds the binding only if every one is found; otherwise it throws, naming the first missing id.
 * Fields are final and set once, and the binding holds no other state.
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

import com.almenia.android.R;
import com.almenia.android.ui.function.ai.pic.view.SingleTouchView;
import com.almenia.android.ui.function.ai.pic.view.VerticalDragView;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Construction goes only through the private constructor called from bind, so no field is ever
 * null for a returned binding.
 */
public final class ActivityAiHetuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VerticalDragView bottomCut;

  @NonNull
  public final CropImageView civActivityAiHetu;

  /**
   * A FrameLayout child inside the layout, separate from the root FrameLayout kept in rootView.
   */
  @NonNull
  public final FrameLayout flActivityAiHetuPic;

  @NonNull
  public final ImageView ivActivityAiHetuAddPic;

  @NonNull
  public final ImageView ivActivityAiHetuBack;

  @NonNull
  public final ImageView ivActivityAiHetuPicDitu;

  @NonNull
  public final SingleTouchView stvAiHetuPic;

  @NonNull
  public final VerticalDragView topCut;

  @NonNull
  public final TextView tvActivityAiHetuBtn;

  @NonNull
  public final TextView tvActivityAiHetuHuifu;

  @NonNull
  public final TextView tvActivityAiHetuTip;

  private ActivityAiHetuBinding(@NonNull FrameLayout rootView,
      @NonNull VerticalDragView bottomCut, @NonNull CropImageView civActivityAiHetu,
      @NonNull FrameLayout flActivityAiHetuPic, @NonNull ImageView ivActivityAiHetuAddPic,
      @NonNull ImageView ivActivityAiHetuBack, @NonNull ImageView ivActivityAiHetuPicDitu,
      @NonNull SingleTouchView stvAiHetuPic, @NonNull VerticalDragView topCut,
      @NonNull TextView tvActivityAiHetuBtn, @NonNull TextView tvActivityAiHetuHuifu,
      @NonNull TextView tvActivityAiHetuTip) {
    this.rootView = rootView;
    this.bottomCut = bottomCut;
    this.civActivityAiHetu = civActivityAiHetu;
    this.flActivityAiHetuPic = flActivityAiHetuPic;
    this.ivActivityAiHetuAddPic = ivActivityAiHetuAddPic;
    this.ivActivityAiHetuBack = ivActivityAiHetuBack;
    this.ivActivityAiHetuPicDitu = ivActivityAiHetuPicDitu;
    this.stvAiHetuPic = stvAiHetuPic;
    this.topCut = topCut;
    this.tvActivityAiHetuBtn = tvActivityAiHetuBtn;
    this.tvActivityAiHetuHuifu = tvActivityAiHetuHuifu;
    this.tvActivityAiHetuTip = tvActivityAiHetuTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, which contains every bound view.
    return rootView;
  }

  @NonNull
  public static ActivityAiHetuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the tree is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiHetuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root instead of
    // the parent, while the parent still shapes its layout params. Any attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_ai_hetu, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiHetuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go in a fixed order. The first null breaks out of this block, so later ids are never
    // searched and id names the failing view.
    missingId: {
      id = R.id.bottom_cut;
      VerticalDragView bottomCut = ViewBindings.findChildViewById(rootView, id);
      if (bottomCut == null) {
        break missingId;
      }

      id = R.id.civ_activity_ai_hetu;
      // If the layout declares a different class at this id, assigning the generic lookup's result
      // fails with a ClassCastException rather than the missing-view error.
      CropImageView civActivityAiHetu = ViewBindings.findChildViewById(rootView, id);
      if (civActivityAiHetu == null) {
        break missingId;
      }

      id = R.id.fl_activity_ai_hetu_pic;
      FrameLayout flActivityAiHetuPic = ViewBindings.findChildViewById(rootView, id);
      if (flActivityAiHetuPic == null) {
        break missingId;
      }

      id = R.id.iv_activity_ai_hetu_add_pic;
      ImageView ivActivityAiHetuAddPic = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAiHetuAddPic == null) {
        break missingId;
      }

      id = R.id.iv_activity_ai_hetu_back;
      ImageView ivActivityAiHetuBack = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAiHetuBack == null) {
        break missingId;
      }

      id = R.id.iv_activity_ai_hetu_pic_ditu;
      ImageView ivActivityAiHetuPicDitu = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityAiHetuPicDitu == null) {
        break missingId;
      }

      id = R.id.stv_ai_hetu_pic;
      SingleTouchView stvAiHetuPic = ViewBindings.findChildViewById(rootView, id);
      if (stvAiHetuPic == null) {
        break missingId;
      }

      id = R.id.top_cut;
      VerticalDragView topCut = ViewBindings.findChildViewById(rootView, id);
      if (topCut == null) {
        break missingId;
      }

      id = R.id.tv_activity_ai_hetu_btn;
      TextView tvActivityAiHetuBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAiHetuBtn == null) {
        break missingId;
      }

      id = R.id.tv_activity_ai_hetu_huifu;
      TextView tvActivityAiHetuHuifu = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAiHetuHuifu == null) {
        break missingId;
      }

      id = R.id.tv_activity_ai_hetu_tip;
      TextView tvActivityAiHetuTip = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityAiHetuTip == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eleven lookups succeed, so a root of
      // another type passes every check and then fails here with a ClassCastException.
      return new ActivityAiHetuBinding((FrameLayout) rootView, bottomCut, civActivityAiHetu,
          flActivityAiHetuPic, ivActivityAiHetuAddPic, ivActivityAiHetuBack, ivActivityAiHetuPicDitu,
          stvAiHetuPic, topCut, tvActivityAiHetuBtn, tvActivityAiHetuHuifu, tvActivityAiHetuTip);
    }
    // Example: with tv_activity_ai_hetu_huifu absent, the first nine lookups succeed and the tenth
    // breaks out. The message is the fixed prefix followed by that view's resource name, and
    // tv_activity_ai_hetu_tip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
